/*
 * Binds each entry of the given list to a ListView row. A row view is inflated only once and then
 * recycled, with its child views cached in a ViewHolder stored as the view's tag. Each entry's
 * state selects which of two sub-layouts the row shows.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.CaiPiaoBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

public class CaiPiaoAdapter extends BaseAdapter {

	private Context context;
	private List<CaiPiaoBean.LotterBean> list;
	/**
	 * The list is kept as passed, not copied, so later changes to it appear only after the adapter
	 * is told to refresh.
	 */
	public CaiPiaoAdapter(Context context, List<CaiPiaoBean.LotterBean> list) {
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
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// views are looked up once. Otherwise the lookups are skipped by reading the holder from
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.caipiaoadapter_layout, null);
			h = new ViewHolder();
			h.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
			h.tvName = (TextView) convertView.findViewById(R.id.tvName);
			h.tvPuTongHao = (TextView) convertView.findViewById(R.id.tvPuTongHao);
			h.tvTeBieHao = (TextView) convertView.findViewById(R.id.tvTeBieHao);
			h.tvti = (TextView) convertView.findViewById(R.id.tvti);
			h.rlyou = (RelativeLayout) convertView.findViewById(R.id.rlyou);
			h.rlwu = (RelativeLayout) convertView.findViewById(R.id.rlwu);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
		}
		// State 1 shows only rlwu with a date. Any other state shows rlyou with name, numbers and
		// stage code. Both branches set both visibilities because a recycled row may still carry
		// the other state's layout.
		if (list.get(position).getState()==1){
			h.rlyou.setVisibility(View.GONE);
			h.rlwu.setVisibility(View.VISIBLE);
			h.tvti.setText(DateUtils.paserTime(list.get(position).getTime()+"","yyyy.MM.dd"));
		}else{
			h.rlyou.setVisibility(View.VISIBLE);
			h.rlwu.setVisibility(View.GONE);
			h.tvName.setText(list.get(position).getCname());
			h.tvPuTongHao.setText(list.get(position).getLottery());
			String s = DateUtils.paserTime(list.get(position).getDeliver_time()+"","yyyy/MM/dd");
			h.tvNumber.setText(list.get(position).getStage_code()+"  "+s);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tvName,tvNumber,tvPuTongHao,tvTeBieHao,tvti;
		RelativeLayout rlwu,rlyou;
	}

}
