/*
 * Builds the "my" menu grid. Icons come from the caller's list of drawable resource ids and labels
 * come from NAMES, matched by position. show(realType) stores the real-name state and rebinds, so
 * only the first label can change.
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

import java.util.List;

public class WoDeAdapter extends BaseAdapter {

	/**
	 * Labels pair with icons by index, so the icon list may hold at most nine entries; a longer
	 * list makes NAMES[position] throw ArrayIndexOutOfBoundsException.
	 */
	private static final String[] NAMES = {"实名认证", "我的策略", "投资理财", "我的红包", "我的积分", "我的彩票", "资金明细", "银行卡", "签到"};
	private Context context;
	private List<Integer> list;
	/**
	 * Defaults to 0. Any value other than 2 or 3 keeps the first label "实名认证".
	 */
	private int realType;
	public WoDeAdapter(Context context, List<Integer> list) {
		this.context = context;
		this.list = list;
	}

	public void show(int realType) {
		this.realType = realType;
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wode, null);
		}
		((ImageView) convertView.findViewById(R.id.img)).setImageResource(list.get(position));
		String name = NAMES[position];
		// The first entry tells the real-name state: 2 under review, 3 verified.
		if (position == 0 && realType == 2) {
			name = "认证中";
		} else if (position == 0 && realType == 3) {
			name = "已认证";
		}
		((TextView) convertView.findViewById(R.id.tv)).setText(name);
		return convertView;
	}
}
