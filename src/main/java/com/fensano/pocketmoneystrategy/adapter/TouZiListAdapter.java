/*
 * Shows investment-news rows. The user name and the account name are joined by two spaces in one
 * TextView, and the amount is followed by "元" in another. A ViewHolder kept in the row's tag
 * avoids repeated view lookups when the list reuses rows.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.ShouYeBean;

import java.util.List;

/**
 * Investment news on the home page: who entrusted which account with how much.
 */
public class TouZiListAdapter extends BaseAdapter {

    private Context context;
    private List<ShouYeBean.SecurShaListBean> list;

    public TouZiListAdapter(Context context, List<ShouYeBean.SecurShaListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_touzi_list, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShouYeBean.SecurShaListBean bean = list.get(position);
        // With user "A" and account "B" the row reads "A  B". Concatenation prints a null name as
        // the text "null" and does not fail.
        holder.tvName.setText(bean.getUsername() + "  " + bean.getSecurities_name());
        // The amount is shown in its default string form with no rounding, so 1000 shows "1000元".
        holder.tvMoney.setText(bean.getMoney() + "元");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvMoney;
    }
}
