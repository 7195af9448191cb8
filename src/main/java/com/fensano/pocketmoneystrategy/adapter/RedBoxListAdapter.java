package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;

import java.util.List;

/**
 * Shows one row per list entry, recycling row views through a ViewHolder in each view's tag. The
 * look of a row comes only from the adapter-wide state, not from the entry. State 0 selects one
 * set of backgrounds, a label and colours, and any other value selects the alternative set.
 * Calling show changes that state for every row at once.
 */
public class RedBoxListAdapter extends BaseAdapter {

	private Context context;
	private int state;
	private List<String> list;
	/**
	 * The state passed here styles every row until show replaces it.
	 */
	public RedBoxListAdapter(Context context, List<String> list, int state) {
		this.state = state;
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
		ViewHolder h;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.redboxlistadapter_layout, null);
			h = new ViewHolder();
			h.rl1 = (RelativeLayout) convertView.findViewById(R.id.rl1);
			h.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			h.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
			h.tvFuHao = (TextView) convertView.findViewById(R.id.tvFuHao);
			h.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
			h.tvTiaojian = (TextView) convertView.findViewById(R.id.tvTiaojian);
			h.v2 = convertView.findViewById(R.id.v2);
			h.tvShijian = (TextView) convertView.findViewById(R.id.tvShijian);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// Each branch sets every styled view, so a recycled row never keeps the other state's
		// backgrounds or colours. The newlines between the label's characters stack them
		// vertically, one per line.
		if (state==0){
			h.rl1.setBackgroundResource(R.mipmap.lijiweishiyong);
			h.tv1.setText("未\n使\n用");
			h.tv1.setTextColor(context.getResources().getColor(R.color.f7f7f7));
			h.ll2.setBackgroundResource(R.mipmap.manjian);
			h.tvFuHao.setTextColor(context.getResources().getColor(R.color.e9af20));
			h.tvMoney.setTextColor(context.getResources().getColor(R.color.e9af20));
			h.tvTiaojian.setTextColor(context.getResources().getColor(R.color.e9af20));
			h.tvShijian.setTextColor(context.getResources().getColor(R.color.e9af20));
			// The view v2 switches between two drawable backgrounds together with the text
			// colours.
			h.v2.setBackgroundResource(R.drawable.xuxian);
		}else{
			h.rl1.setBackgroundResource(R.mipmap.lijishiyong);
			h.tv1.setText("已\n使\n用");
			h.tv1.setTextColor(context.getResources().getColor(R.color.a5a5a5));
			h.ll2.setBackgroundResource(R.mipmap.manjian22);
			h.tvFuHao.setTextColor(context.getResources().getColor(R.color.a5a5a5));
			h.tvMoney.setTextColor(context.getResources().getColor(R.color.a5a5a5));
			h.tvTiaojian.setTextColor(context.getResources().getColor(R.color.a5a5a5));
			h.tvShijian.setTextColor(context.getResources().getColor(R.color.a5a5a5));
			h.v2.setBackgroundResource(R.drawable.xuxian_huise);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv1,tvFuHao,tvMoney,tvTiaojian,tvShijian;
		RelativeLayout rl1;
		LinearLayout ll2;
		View v2;
	}

	/**
	 * Because every row reads this one field, changing it and calling notifyDataSetChanged
	 * restyles all visible rows together.
	 */
	public void show(int state1) {
		state = state1;
		this.notifyDataSetChanged();
	}
}
