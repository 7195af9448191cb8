/*
 * Builds one legend row per holding: a colour swatch taken from the bean's getSezhi() value, and
 * the name followed by getProfit_loss_money() with "%". It shares its bean type with the holdings
 * table adapter, so the same list can drive both. Rows reuse a ViewHolder kept in the view tag.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.XuangucelueBean;

import java.util.List;

/**
 * Chart legend: each holding's colour, name and share of the position.
 */
public class XuanGuCeLueListAdapter extends BaseAdapter {

    private Context context;
    private List<XuangucelueBean.SecusharListBean> list;

    public XuanGuCeLueListAdapter(Context context, List<XuangucelueBean.SecusharListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xuangu_celue_list, null);
            holder = new ViewHolder();
            holder.vColor = convertView.findViewById(R.id.vColor);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        XuangucelueBean.SecusharListBean bean = list.get(position);
        // getSezhi() must be hex colour digits without "#", for example "3366cc" becomes
        // "#3366cc". Color.parseColor throws IllegalArgumentException for anything it cannot
        // parse, and that includes a null value, which becomes "#null".
        holder.vColor.setBackgroundColor(Color.parseColor("#" + bean.getSezhi()));
        holder.tvName.setText(bean.getProd_name() + " " + bean.getProfit_loss_money() + "%");
        return convertView;
    }

    static class ViewHolder {
        View vColor;
        TextView tvName;
    }
}
