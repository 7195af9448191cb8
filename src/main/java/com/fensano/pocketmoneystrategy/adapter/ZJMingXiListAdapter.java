/*
 * Binds JinemingxiBean.SecurNBean records to rows showing two amounts, from getMoney and getBond,
 * plus a status text and a date. Rows reuse a ViewHolder kept in the view's tag. States 1 and 3
 * take the date from getSn_time and state 2 from getAdmin_tine, formatted by DateUtils.paserTime
 * with the yyyy/MM/dd pattern. show stores a state value and triggers a rebind.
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
import com.fensano.pocketmoneystrategy.bean.JinemingxiBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class ZJMingXiListAdapter extends BaseAdapter {

    private Context context;
    private List<JinemingxiBean.SecurNBean> list;
    /**
     * Formatted date of the row being bound; as a field it is shared by all getView calls and is
     * set inside the state branches.
     */
    private String s;
    /**
     * Value last passed to show.
     */
    private int state;

    public ZJMingXiListAdapter(Context context, List<JinemingxiBean.SecurNBean> list) {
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

        // Inflates the row and caches its views only when no recycled view is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zijinmingxilistadapter_laout, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvtuoguanjin = (TextView) convertView.findViewById(R.id.tvtuoguanjin);
            holder.tvbaozhengjin = (TextView) convertView.findViewById(R.id.tvbaozhengjin);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns each amount, whatever its type, into its string form for the
        // TextView.
        holder.tvtuoguanjin.setText(list.get(position).getMoney() + "");
        holder.tvbaozhengjin.setText(list.get(position).getBond() + "");
        // State 2 is the only branch that reads getAdmin_tine; states 1 and 3 both read getSn_time
        // and differ only in the status text.
        if (list.get(position).getState() == 1) {
            s = DateUtils.paserTime(list.get(position).getSn_time() + "", "yyyy/MM/dd");
            holder.tvtype.setText("审核中");
        } else if (list.get(position).getState() == 2) {
            s = DateUtils.paserTime(list.get(position).getAdmin_tine() + "", "yyyy/MM/dd");
            holder.tvtype.setText("审核成功");
        } else if (list.get(position).getState() == 3) {
            s = DateUtils.paserTime(list.get(position).getSn_time() + "", "yyyy/MM/dd");
            holder.tvtype.setText("审核失败");
        }
        // Set after the branches so the date chosen above is written in one place.
        holder.tvTime.setText(s);
        return convertView;
    }

    public void show(int state) {
        // Stores the state and asks the list to rebind its rows.
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Holds the views found on inflation so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView img;
        TextView tvtuoguanjin;
        TextView tvbaozhengjin;
        TextView tvTime;
        TextView tvtype;
    }
}
