/*
 * Shows preset amount strings in a grid and highlights at most one cell. The selected index lives
 * in the adapter. show() stores it and calls notifyDataSetChanged, so every visible cell is
 * rebound with the new highlight state.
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

import java.util.List;

/**
 * Preset amounts grid. show(position) highlights one cell; -1 clears the highlight.
 */
public class MoneyAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at -1, which matches no position, so no cell is highlighted until show() is called
     * with a real index.
     */
    private int selected = -1;

    public MoneyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void show(int position) {
        selected = position;
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money_grid, null);
        }
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
        tvMoney.setText(list.get(position));
        // Both branches set the background and the text colour, so a recycled cell that was
        // highlighted is reset. With selected = 2, only the third cell gets the highlight
        // background and white text.
        if (position == selected) {
            tvMoney.setBackgroundColor(Color.parseColor("#eaaf23"));
            tvMoney.setTextColor(Color.WHITE);
        } else {
            tvMoney.setBackgroundColor(Color.parseColor("#f2f2f2"));
            tvMoney.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
