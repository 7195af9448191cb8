/*
 * Shows each search-history entry as a single row containing only its name.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.SouSuoJiLuBean;

import java.util.ArrayList;

/**
 * Search history: one searched name per row.
 */
public class JiLuListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SouSuoJiLuBean.SharListBean> list;

    public JiLuListAdapter(Context context, ArrayList<SouSuoJiLuBean.SharListBean> list) {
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
        // A row is inflated only when no recycled view is passed in. No holder is kept, so the
        // TextView lookup runs on every bind. setText always overwrites the name left in a reused
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jilu_list, null);
        }
        ((TextView) convertView.findViewById(R.id.tvName)).setText(list.get(position).getName());
        return convertView;
    }
}
