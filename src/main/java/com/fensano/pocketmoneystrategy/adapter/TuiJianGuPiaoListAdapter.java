/*
 * Adapts an ArrayList of TuiJianBean.StrateRecoBean entries into rows. Each row has a product
 * name, a code-plus-profit line colored by sign, a content text, a marker shown or hidden by
 * state, and up to five star views. Rows reuse a ViewHolder stored in the view tag, so view
 * lookups happen only when a row is inflated. Profit arrives as a string with a trailing percent
 * sign, and the sign of its numeric part decides the color. getR_index, from 1 to 5, sets how many
 * of the five star layouts are visible, counting from the first.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.TuiJianBean;

import java.util.ArrayList;

public class TuiJianGuPiaoListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference; rows reflect its contents each time getView runs.
     */
    private ArrayList<TuiJianBean.StrateRecoBean> list;

    public TuiJianGuPiaoListAdapter(Context context, ArrayList<TuiJianBean.StrateRecoBean> list) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the row and resolves all nine views only when no recycled view is passed in;
        // otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tuijiangupiaolistadapter_layout, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvlilv = (TextView) convertView.findViewById(R.id.tvlilv);
            holder.tvtuijianliyou = (TextView) convertView.findViewById(R.id.tvtuijianliyou);
            holder.tvjx = (TextView) convertView.findViewById(R.id.tvjx);
            holder.rlxing1 = (RelativeLayout) convertView.findViewById(R.id.rlxing1);
            holder.rlxing2 = (RelativeLayout) convertView.findViewById(R.id.rlxing2);
            holder.rlxing3 = (RelativeLayout) convertView.findViewById(R.id.rlxing3);
            holder.rlxing4 = (RelativeLayout) convertView.findViewById(R.id.rlxing4);
            holder.rlxing5 = (RelativeLayout) convertView.findViewById(R.id.rlxing5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // profit ends with a percent sign, strip it before parsing
        String lirun = list.get(position).getProfit();
        // For "-1.25%" newLi is "-1.25", which parses to a negative value and takes the green
        // color; "3.10%" or "0%" is not negative and takes the red one. An empty profit string
        // makes substring throw, and a non-numeric remainder makes parseDouble throw
        // NumberFormatException.
        String newLi = lirun.substring(0, lirun.length() - 1);
        if (Double.parseDouble(newLi) < 0) {
            // The label keeps the original profit string with its percent sign, e.g. code "X" and
            // profit "3.10%" give "X(3.10%)"; only the color differs between the two branches.
            holder.tvlilv.setText(list.get(position).getProd_code() + "(" + lirun + ")");
            holder.tvlilv.setTextColor(Color.parseColor("#00aa3b"));
        } else {
            holder.tvlilv.setText(list.get(position).getProd_code() + "(" + lirun + ")");
            holder.tvlilv.setTextColor(Color.parseColor("#fc4242"));
        }
        holder.tvtuijianliyou.setText(list.get(position).getContent());
        holder.tvName.setText(list.get(position).getProd_name());
        // tvjx is made INVISIBLE, which keeps its layout space, when state is 1, and is shown for
        // any other state value.
        if (list.get(position).getState() == 1) {
            holder.tvjx.setVisibility(View.INVISIBLE);
        } else {
            holder.tvjx.setVisibility(View.VISIBLE);
        }
        // Each branch sets all five star views, so a recycled row drops its previous rating. For
        // example, r_index 3 shows rlxing1 to rlxing3 and hides rlxing4 and rlxing5. INVISIBLE
        // keeps the hidden stars' layout space.
        if (list.get(position).getR_index() == 1) {
            holder.rlxing1.setVisibility(View.VISIBLE);
            holder.rlxing2.setVisibility(View.INVISIBLE);
            holder.rlxing3.setVisibility(View.INVISIBLE);
            holder.rlxing4.setVisibility(View.INVISIBLE);
            holder.rlxing5.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getR_index() == 2) {
            holder.rlxing1.setVisibility(View.VISIBLE);
            holder.rlxing2.setVisibility(View.VISIBLE);
            holder.rlxing3.setVisibility(View.INVISIBLE);
            holder.rlxing4.setVisibility(View.INVISIBLE);
            holder.rlxing5.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getR_index() == 3) {
            holder.rlxing1.setVisibility(View.VISIBLE);
            holder.rlxing2.setVisibility(View.VISIBLE);
            holder.rlxing3.setVisibility(View.VISIBLE);
            holder.rlxing4.setVisibility(View.INVISIBLE);
            holder.rlxing5.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getR_index() == 4) {
            holder.rlxing1.setVisibility(View.VISIBLE);
            holder.rlxing2.setVisibility(View.VISIBLE);
            holder.rlxing3.setVisibility(View.VISIBLE);
            holder.rlxing4.setVisibility(View.VISIBLE);
            holder.rlxing5.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getR_index() == 5) {
            holder.rlxing1.setVisibility(View.VISIBLE);
            holder.rlxing2.setVisibility(View.VISIBLE);
            holder.rlxing3.setVisibility(View.VISIBLE);
            holder.rlxing4.setVisibility(View.VISIBLE);
            holder.rlxing5.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's views so getView only rebinds data on a recycled row.
     */
    static class ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvlilv;
        TextView tvtuijianliyou;
        TextView tvjx;
        RelativeLayout rlxing1;
        RelativeLayout rlxing2;
        RelativeLayout rlxing3;
        RelativeLayout rlxing4;
        RelativeLayout rlxing5;
    }
}
