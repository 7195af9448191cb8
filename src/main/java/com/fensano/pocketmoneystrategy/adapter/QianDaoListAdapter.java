/*
 * Lists sign-in records. Each row shows the fixed label "签到", the points earned as "+" followed by
 * the number, and the date formatted "yyyy/MM/dd" by DateUtils from the time value's string form.
 * No holder is kept, so the three view lookups repeat on every bind.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.QianDaoBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class QianDaoListAdapter extends BaseAdapter {

	private Context context;
	private List<QianDaoBean.SignListBean> list;
	public QianDaoListAdapter(Context context, List<QianDaoBean.SignListBean> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.qiandaolistadapter_layout, null);
		}
		// Only the points and the date come from the bean; a record with number 10 shows "+10",
		// and the label is the same on every row.
		QianDaoBean.SignListBean b = list.get(position);
		((TextView) convertView.findViewById(R.id.tv)).setText("签到");
		((TextView) convertView.findViewById(R.id.tvjifen)).setText("+" + b.getNumber());
		((TextView) convertView.findViewById(R.id.tvtime)).setText(DateUtils.paserTime(b.getTime() + "", "yyyy/MM/dd"));
		return convertView;
	}
}
