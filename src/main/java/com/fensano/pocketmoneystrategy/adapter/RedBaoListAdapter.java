/*
 * Lists red packets. Each row shows the description, the amount prefixed with "￥", and the date
 * formatted "yyyy/MM/dd" by DateUtils from the time value's string form. A recycled row is reused
 * when one is passed in, but no holder is kept, so every bind repeats the three view lookups.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.RedBaoBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class RedBaoListAdapter extends BaseAdapter {

	private Context context;
	private List<RedBaoBean.RedBean> list;
	public RedBaoListAdapter(Context context, List<RedBaoBean.RedBean> list) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_redbao, null);
		}
		// The amount is joined to "￥" by string concatenation, so a money value of 5 shows "￥5" in
		// its default string form.
		RedBaoBean.RedBean b = list.get(position);
		((TextView) convertView.findViewById(R.id.tvInfo)).setText(b.getValue());
		((TextView) convertView.findViewById(R.id.tvMoney)).setText("￥" + b.getMoney());
		((TextView) convertView.findViewById(R.id.tvTime)).setText(DateUtils.paserTime(b.getTime() + "", "yyyy/MM/dd"));
		return convertView;
	}
}
