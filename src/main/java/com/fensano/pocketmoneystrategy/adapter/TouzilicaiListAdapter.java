/*
 * Adapts a list of ZhengquanBean.SecurBean records into rows showing a name:value line, a status
 * image and a date. Rows are recycled through a ViewHolder kept in the view's tag, so findViewById
 * runs only when a row is first inflated. The record's state, from 1 to 6, chooses the status
 * image. State 2 takes its date from getState_time, and the other states use getTime. Each date is
 * formatted by DateUtils.paserTime with the yyyy.MM.dd pattern and given a fixed label prefix.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.ZhengquanBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class TouzilicaiListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference; getCount and getItem read it directly on every call.
     */
    private List<ZhengquanBean.SecurBean> list;

    public TouzilicaiListAdapter(Context context, List<ZhengquanBean.SecurBean> list) {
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
        // Uses the position as the row id, so an id follows the slot rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflates a new row and looks up its views only when the list passes no recycled view;
        // otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.touzilicailistadapter_layout, null);
            holder = new ViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.imgtype = (ImageView) convertView.findViewById(R.id.imgtype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Joins getSecurities_name and getSecurities with a colon, e.g. name "A" and value "123"
        // give "A:123".
        holder.tvName.setText(list.get(position).getSecurities_name() + ":" + list.get(position).getSecurities());

        // Only state 2 reads getState_time; states 1 and 3 to 6 read getTime. Every branch sets
        // both the image and the time text, so a recycled row takes on the new item's values in
        // all six cases.
        if (list.get(position).getState() == 1) {
            holder.imgtype.setImageResource(R.mipmap.shenhez);
            String time = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
        } else if (list.get(position).getState() == 2) {
            holder.imgtype.setImageResource(R.mipmap.yishenhe);
            String time = DateUtils.paserTime(list.get(position).getState_time() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
        } else if (list.get(position).getState() == 3) {
            String time = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
            holder.imgtype.setImageResource(R.mipmap.shenheshib);
        } else if (list.get(position).getState() == 4) {
            String time = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
            holder.imgtype.setImageResource(R.mipmap.quxiaozhong);
        } else if (list.get(position).getState() == 5) {
            String time = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
            holder.imgtype.setImageResource(R.mipmap.quxiaocg);
        } else if (list.get(position).getState() == 6) {
            String time = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy.MM.dd");
            holder.tvTime.setText("托管日期:" + time);
            holder.imgtype.setImageResource(R.mipmap.quxiaosb);
        }

        return convertView;
    }

    /**
     * Holds the child views looked up when a row is inflated, for reuse on later binds of the same
     * view.
     */
    static class ViewHolder {
        RelativeLayout rlBack;
        TextView tvName;
        TextView tvTime;
        TextView tvCount;
        ImageView imgtype;
    }
}
