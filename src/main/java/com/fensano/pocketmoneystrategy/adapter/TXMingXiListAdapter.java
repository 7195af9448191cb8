/*
 * Binds a list of TixianJlBean.WithBBean records to rows of an adapter-backed list. Each row shows
 * the amount with a ￥ prefix, a fixed label, a status text and a date. getView inflates the row
 * layout only when no recycled view is passed in, and caches the child views in a ViewHolder
 * stored as the view's tag, so later calls only rebind data. The record's state picks both the
 * status text and which of its three timestamps is shown. show stores a state value and calls
 * notifyDataSetChanged, so the host widget rebinds its visible rows.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.TixianJlBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class TXMingXiListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, so changes the caller makes to it are seen the next
     * time the adapter is asked for rows.
     */
    private List<TixianJlBean.WithBBean> list;
    private int state;
    /**
     * Timestamp chosen for the row currently being bound; the state branches in getView overwrite
     * it before it is formatted.
     */
    private int balance_time;

    public TXMingXiListAdapter(Context context, List<TixianJlBean.WithBBean> list) {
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
        // Uses the position as the row id, so an id follows the slot rather than the record when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mingxilistadapter_layout, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.img.setImageResource(R.mipmap.tixian1);
        holder.tvNumber.setText("￥" + list.get(position).getMoney());
        holder.tvInfo.setText("提现方式:银行卡");
        holder.tvtype.setVisibility(View.VISIBLE);
        // State 1 uses getTime, states 2 and 3 use getShtime, and states 4 and 5 use getFktime;
        // for example, a record with state 4 shows the date from its getFktime value.
        if (list.get(position).getState() == 1) {
            holder.tvtype.setText("审核中");
            balance_time = list.get(position).getTime();
        } else if (list.get(position).getState() == 2) {
            holder.tvtype.setText("审核成功");
            balance_time = list.get(position).getShtime();
        } else if (list.get(position).getState() == 3) {
            holder.tvtype.setText("审核失败");
            balance_time = list.get(position).getShtime();
        } else if (list.get(position).getState() == 4) {
            holder.tvtype.setText("提现成功");
            balance_time = list.get(position).getFktime();
        } else if (list.get(position).getState() == 5) {
            holder.tvtype.setText("提现失败");
            balance_time = list.get(position).getFktime();
        }

        // The timestamp is turned into a String by concatenation with "" before
        // DateUtils.paserTime formats it with the yyyy/MM/dd pattern.
        holder.tvTime.setText(DateUtils.paserTime(balance_time + "", "yyyy/MM/dd"));

        return convertView;
    }

    /**
     * notifyDataSetChanged makes the attached view query getCount and getView again, so rows are
     * rebound after the state is stored.
     */
    public void show(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    static class ViewHolder {
        ImageView img;
        TextView tvNumber;
        TextView tvInfo;
        TextView tvTime;
        TextView tvtype;
    }
}
