/*
 * Builds one table row per holding: the stock name, its code, and a percentage column. A
 * ViewHolder in the row's tag keeps view lookups to the first inflation. The bean type is the same
 * one the legend adapter uses, so one list can feed both views.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.XuangucelueBean;

import java.util.List;

/**
 * Holdings table under the chart: stock, code and position share.
 */
public class XuanGuCeLueBootemListAdapter extends BaseAdapter {

    private Context context;
    private List<XuangucelueBean.SecusharListBean> list;

    public XuanGuCeLueBootemListAdapter(Context context, List<XuangucelueBean.SecusharListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xuangu_celue_bootem, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tvCode);
            holder.tvCangWei = (TextView) convertView.findViewById(R.id.tvCangWei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        XuangucelueBean.SecusharListBean bean = list.get(position);
        holder.tvName.setText(bean.getProd_name());
        holder.tvCode.setText(bean.getProd_code());
        // The third column shows getProfit_loss_money() followed by "%", so 25 shows "25%". The
        // value is not scaled here, so it must already be a percentage.
        holder.tvCangWei.setText(bean.getProfit_loss_money() + "%");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvCode;
        TextView tvCangWei;
    }
}
