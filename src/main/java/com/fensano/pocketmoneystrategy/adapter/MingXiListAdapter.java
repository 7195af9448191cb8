package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.ZiJinBean;
import com.fensano.pocketmoneystrategy.utils.DateUtils;

import java.util.List;

/**
 * Lists balance records, one row per entry, recycling row views through a ViewHolder in each
 * view's tag. The record's balance type picks the icon, the amount prefix, the info text and
 * whether tvtype shows. The date is formatted the same way for every type.
 */
public class MingXiListAdapter extends BaseAdapter {

	private Context context;
	private int state;
	private List<ZiJinBean.BalanceListBean> list;
    public MingXiListAdapter(Context context,List<ZiJinBean.BalanceListBean> list) {
        this.context = context;
		this.state = state;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.mingxilistadapter_layout, null);
			h = new ViewHolder();
            h.img = (ImageView) convertView.findViewById(R.id.img);
            h.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
			h.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
			h.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
			h.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
        }
	// Type 1 shows "￥" plus the amount and a payment-method label taken from balance_value. Type 2
	// shows "￥" plus the amount, a fixed bank-card label, and a visible tvtype. Types 3 and 4 show
	// "+" or "-" before the amount, with balance_value as the info text. Any other type changes
	// none of these views, so a recycled row keeps its previous content.
	switch (list.get(position).getBalance_type()){
		case 1:
			h.img.setImageResource(R.mipmap.chongzh1);
			h.tvNumber.setText("￥"+list.get(position).getMoney());
			h.tvInfo.setText("支付方式:"+list.get(position).getBalance_value());
			// INVISIBLE rather than GONE keeps tvtype's space in the layout, so rows line up
			// whether or not it is shown.
			h.tvtype.setVisibility(View.INVISIBLE);
			break;
		case 2:
			h.img.setImageResource(R.mipmap.tixian1);
			h.tvNumber.setText("￥"+list.get(position).getMoney());
			h.tvInfo.setText("提现方式:"+"银行卡");
			h.tvtype.setVisibility(View.VISIBLE);
			break;
		case 3:
			h.img.setImageResource(R.mipmap.jifenjia);
			h.tvNumber.setText("+"+list.get(position).getMoney());
			h.tvInfo.setText(list.get(position).getBalance_value());
			h.tvtype.setVisibility(View.INVISIBLE);
			break;
		case 4:
			h.img.setImageResource(R.mipmap.jifenjian);
			h.tvNumber.setText("-"+list.get(position).getMoney());
			h.tvInfo.setText(list.get(position).getBalance_value());
			h.tvtype.setVisibility(View.INVISIBLE);
			break;
	}
	// The balance time is turned into a string and formatted as yyyy/MM/dd for every type,
	// including types not handled by the switch.
	h.tvTime.setText(DateUtils.paserTime(list.get(position).getBalance_time()+"","yyyy/MM/dd"));
        return convertView;
    }

	static class ViewHolder {
		TextView tvInfo,tvNumber,tvTime,tvtype;
		ImageView img;
	}

	/**
	 * Stores the given state and asks the list to rebind all visible rows.
	 */
	public void show(int state1) {
		state = state1;
		this.notifyDataSetChanged();
	}
}
