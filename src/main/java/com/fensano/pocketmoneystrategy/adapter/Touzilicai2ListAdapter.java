/*
 * Lists the holdings of one account. The stock name and code are stacked on two lines of a single
 * TextView, and the share count is followed by "股". A ViewHolder kept in the row's tag avoids
 * repeated lookups when rows are recycled.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.ZQ2Bean;

import java.util.ArrayList;

/**
 * Holdings of one entrusted account: stock name, code and number of shares.
 */
public class Touzilicai2ListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ZQ2Bean.SecuritBean> list;

    public Touzilicai2ListAdapter(Context context, ArrayList<ZQ2Bean.SecuritBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_touzilicai2_list, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZQ2Bean.SecuritBean bean = list.get(position);
        // "\n" splits the name and the code over two lines of the same TextView, so the layout
        // must allow at least two lines for the code to be visible.
        holder.tvName.setText(bean.getProd_name() + "\n" + bean.getProd_code());
        holder.tvNumber.setText(bean.getShares_number() + "股");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvNumber;
    }
}
