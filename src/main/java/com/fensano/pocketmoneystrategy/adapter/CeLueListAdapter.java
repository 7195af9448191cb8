/*
 * Binds each home-page strategy order to a row showing its rank, the strategist name, the stock as
 * "name(code)" and the return as a signed percentage. getView reuses recycled rows through a
 * ViewHolder stored in the view's tag, so the four view lookups run only when a row is first
 * inflated. The adapter keeps the caller's list itself, so callers change that list and then call
 * notifyDataSetChanged.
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
import com.fensano.pocketmoneystrategy.bean.ShouYeBean;

import java.util.List;

/**
 * Strategy ranking on the home page: rank, strategist, stock and return.
 */
public class CeLueListAdapter extends BaseAdapter {

    private Context context;
    private List<ShouYeBean.OrderListBean> list;

    public CeLueListAdapter(Context context, List<ShouYeBean.OrderListBean> list) {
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
        // The holder is created once for each newly inflated row and stored as its tag, so later
        // reuses of that row skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_celue_list, null);
            holder = new ViewHolder();
            holder.tvRank = (TextView) convertView.findViewById(R.id.tvRank);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvGuPiao = (TextView) convertView.findViewById(R.id.tvGuPiao);
            holder.tvShouYi = (TextView) convertView.findViewById(R.id.tvShouYi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShouYeBean.OrderListBean bean = list.get(position);
        // The rank comes from the list position and not from the bean: position 0 shows "1", so
        // the list must already be in rank order.
        holder.tvRank.setText("" + (position + 1));
        holder.tvName.setText(bean.getUsername());
        holder.tvGuPiao.setText(bean.getProd_name() + "(" + bean.getProd_code() + ")");
        // A negative return prints as it is, because the value carries its own minus sign; zero
        // and positive values get an explicit "+", so 5 shows "+5%" and 0 shows "+0%". Each branch
        // sets its own colour, so a recycled row never keeps the previous row's colour.
        if (bean.getProfit_loss() < 0) {
            holder.tvShouYi.setText(bean.getProfit_loss() + "%");
            holder.tvShouYi.setTextColor(Color.parseColor("#00aa3b"));
        } else {
            holder.tvShouYi.setText("+" + bean.getProfit_loss() + "%");
            holder.tvShouYi.setTextColor(Color.parseColor("#fc4242"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvRank;
        TextView tvName;
        TextView tvGuPiao;
        TextView tvShouYi;
    }
}
