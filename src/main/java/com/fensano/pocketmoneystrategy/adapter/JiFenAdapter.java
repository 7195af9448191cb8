package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.JiFenBean;

import java.util.List;

/**
 * Lists point records, one row per entry, recycling row views through a ViewHolder held in each
 * view's tag. Each row shows a fixed icon, a signed point amount chosen by the record's type, a
 * description and a time string.
 */
public class JiFenAdapter extends BaseAdapter {

	private Context context;
	private List<JiFenBean.InteListBean> list;
	public JiFenAdapter(Context context, List<JiFenBean.InteListBean> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.qiandaolistadapter_layout, null);
			h = new ViewHolder();
			h.img = (ImageView) convertView.findViewById(R.id.img);
			h.tvtime = (TextView) convertView.findViewById(R.id.tvtime);
			h.tvjifen = (TextView) convertView.findViewById(R.id.tvjifen);
			h.tvTime = (TextView) convertView.findViewById(R.id.tvtime);
			h.tv = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// The icon is set on every bind, and every row gets the same resource.
		h.img.setImageResource(R.mipmap.jifenjia);
		// Types 1, 3, 4, 5 and 6 prefix the number with "+", and type 2 with "-". For example,
		// type 2 with number 10 shows "-10". Any other type leaves tvjifen with whatever text the
		// recycled row already had.
		if (list.get(position).getType()==1){
			h.tvjifen.setText("+"+list.get(position).getNumber());
		}else if (list.get(position).getType()==2){
			h.tvjifen.setText("-"+list.get(position).getNumber());
		}else if (list.get(position).getType()==3){
			h.tvjifen.setText("+"+list.get(position).getNumber());
		}else if (list.get(position).getType()==4){
			h.tvjifen.setText("+"+list.get(position).getNumber());
		}else if (list.get(position).getType()==5){
			h.tvjifen.setText("+"+list.get(position).getNumber());
		}else if (list.get(position).getType()==6){
			h.tvjifen.setText("+"+list.get(position).getNumber());
		}
		// The description and time are shown as the record supplies them, with no formatting.
		h.tv.setText(list.get(position).getValue());
		h.tvTime.setText(list.get(position).getTime_ty());
		return convertView;
	}
	static class ViewHolder {
		TextView tvtime,tvjifen,tvTime,tv;
		ImageView img;
	}

}
