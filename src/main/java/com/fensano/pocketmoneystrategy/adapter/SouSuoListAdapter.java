/*
 * Shows search results as a name and a code, each row with an add button that reports the tapped
 * row to the Handler as message 10086. Rows reuse a ViewHolder kept in the view tag. The click
 * listener is replaced on every bind, so a recycled row always reports the position it was last
 * bound to. The handler's owner reads arg1 as an index into the same list it passed in.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.GpSearchBean;

import java.util.ArrayList;

/**
 * Search results. The add button sends 10086 with the row position in arg1 to the handler.
 */
public class SouSuoListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GpSearchBean.SharListBean> list;
    private Handler handler;

    public SouSuoListAdapter(Context context, ArrayList<GpSearchBean.SharListBean> list, int state, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sousuo_list, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tvCode);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tvAdd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is looked up again for each field; both values come from the same bean at this
        // position.
        holder.tvName.setText(list.get(position).getName());
        holder.tvCode.setText(list.get(position).getCode());
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage(10086) returns a message aimed at this handler, and arg1 holds the
                // final position captured when this row was bound.
                Message msg = handler.obtainMessage(10086);
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvCode;
        TextView tvAdd;
    }
}
