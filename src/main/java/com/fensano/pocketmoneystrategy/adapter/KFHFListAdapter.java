/*
 * Lists support questions with their replies. Each row shows the question and, only when the
 * bean's check flag is set, a reply line prefixed with "客服回复: ". A tap does not change the bean
 * here: the row position goes to the screen's Handler, which does the toggling and the refresh.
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
import com.fensano.pocketmoneystrategy.bean.WentiBena;

import java.util.List;

public class KFHFListAdapter extends BaseAdapter {

	private Context context;
	private List<WentiBena.ProblBean> list;
	private Handler handler;
	public KFHFListAdapter(Context context, List<WentiBena.ProblBean> list, Handler handler) {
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_kfhf, null);
		}
		WentiBena.ProblBean b = list.get(position);
		((TextView) convertView.findViewById(R.id.tvWenTi)).setText(b.getProblem());
		TextView tvHuiFu = (TextView) convertView.findViewById(R.id.tvHuiFu);
		tvHuiFu.setText("客服回复: " + b.getContent());
		// Visibility is set in both directions on every bind, because a recycled row may come from
		// an item that was open.
		tvHuiFu.setVisibility(b.ischeck() ? View.VISIBLE : View.GONE);
		// The screen's handler opens or closes the row and refreshes the list.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Message.obtain() takes a pooled message and its what stays 0, so the handler
				// tells taps apart only by arg1. position is final, so the listener captures the
				// row it was bound to, and each rebind installs a new listener.
				Message msg = Message.obtain();
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}
}
