/*
 * Adapts ZixuanBean.OptionBean entries into rows showing a two-character tag, the name and code, a
 * current price and a signed percentage change. Rows reuse a ViewHolder stored in the view tag.
 * The price and change arrive as strings and are parsed as doubles. A zero price shows a
 * placeholder, and the sign of the change sets its prefix and color.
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
import com.fensano.pocketmoneystrategy.bean.ZixuanBean;
import com.fensano.pocketmoneystrategy.utils.StringUtils;

import java.util.List;

public class ZiXuan1ListAdapter
           extends BaseAdapter
{
    private Context context;
    /**
     * Holds the caller's list by reference; every bind reads the entry at the requested position.
     */
    private  List<ZixuanBean.OptionBean> list;

    public ZiXuan1ListAdapter(Context context,List<ZixuanBean.OptionBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount(){
        return list.size();
    }
    @Override
    public Object getItem(int position){
        return list.get(position);
    }
    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and looks up its four text views only when the list supplies no
        // recycled view.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.zixuan1listadapter_layout,null);
            holder = new ViewHolder();
            holder.tvBiaoZhi = (TextView) convertView.findViewById(R.id.tvBiaoZhi);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // last two characters of the product code serve as the market tag
        String biaozhi = list.get(position).getProd_code();
        // For a code "ABC.XY" the tag is "XY"; a code shorter than two characters makes substring
        // throw.
        holder.tvBiaoZhi.setText(biaozhi.substring(biaozhi.length()-2,biaozhi.length()));
        // The newline puts the name and the code on separate lines of the same TextView.
        holder.tvName.setText(list.get(position).getProd_name() + "\n" +list.get(position).getProd_code());

        // parseDouble throws on a null or non-numeric string; a value such as "0.00" counts as
        // zero and shows the placeholder instead of the number.
        if (Double.parseDouble(list.get(position).getCurrent_money()) != 0){
            holder.tvMoney.setText(list.get(position).getCurrent_money());
        }else {
            holder.tvMoney.setText("_.__");
        }
        holder.tvNumber.setText(list.get(position).getUp_money());
        // The change is formatted by StringUtils.moneyDouble with the #0.00 pattern and given a %
        // suffix. For example, -1.234 shows in green with no added sign, 2.5 gets a + prefix and
        // red, and exactly 0 shows a placeholder in gray.
        double downMoney = Double.parseDouble(list.get(position).getDown_money());
        if (downMoney < 0){
            holder.tvNumber.setText(StringUtils.moneyDouble(downMoney,"#0.00")+"%");
            holder.tvNumber.setTextColor(Color.parseColor("#00aa3b"));
        }else if (downMoney > 0){
            holder.tvNumber.setText("+" + StringUtils.moneyDouble(downMoney,"#0.00") +"%");
            holder.tvNumber.setTextColor(Color.parseColor("#fc4242"));
        }else {
            holder.tvNumber.setText("_.__%");
            holder.tvNumber.setTextColor(Color.parseColor("#979c9d"));
        }
        return convertView;
    }

    /**
     * Caches the row's text views for reuse when a view is recycled.
     */
    static class ViewHolder{
        TextView tvBiaoZhi;
        TextView tvName;
        TextView tvMoney;
        TextView tvNumber;

    }
}
