package com.fensano.pocketmoneystrategy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.CelueTouBiaoBean;

import java.util.ArrayList;

/**
 * Shows one row per order in the list, recycling row views through a ViewHolder kept in each
 * view's tag. Each row shows the product name and code, a masked buyer label, and the total income
 * as a signed percentage coloured by its sign.
 */
public class CeLueTouBiaoListAdapter extends BaseAdapter {

	private Context context;
	private int state;
	private ArrayList<CelueTouBiaoBean.OrderSharesOptBean> list;
    public CeLueTouBiaoListAdapter(Context context,ArrayList<CelueTouBiaoBean.OrderSharesOptBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.celuetoubiaolistadapter_layout, null);
			h = new ViewHolder();
            h.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            h.tvName = (TextView) convertView.findViewById(R.id.tvName);
			h.tvBianhao = (TextView) convertView.findViewById(R.id.tvBianhao);
			h.tvContext = (TextView) convertView.findViewById(R.id.tvContext);
			h.tvbuyName = (TextView) convertView.findViewById(R.id.tvbuyName);
			convertView.setTag(h);
		} else {
			h = (ViewHolder) convertView.getTag();
        }
		// Negative values keep their own minus sign, so -3.5 shows "-3.5%". Zero and positive
		// values get a "+" prefix, so 2.0 shows "+2.0%". Concatenating a double always adds at
		// least one decimal digit. Each branch also sets its own colour, so a recycled row never
		// keeps the other sign's colour.
		double total_income = list.get(position).getTotal_income();
		if(total_income<0){
			h.tvNumber.setText(total_income + "%");
			h.tvNumber.setTextColor(Color.parseColor("#00aa3b"));
		}else {
			h.tvNumber.setText("+" + total_income + "%");
			h.tvNumber.setTextColor(Color.parseColor("#fc4242"));
		}
		h.tvName.setText(list.get(position).getProd_name());
		// The username is placed after a fixed buyer label and followed by "**".
		h.tvbuyName.setText("购买人:"+list.get(position).getUsername()+"**");
		h.tvBianhao.setText(list.get(position).getProd_code());
        return convertView;
    }
	static class ViewHolder {
		TextView tvName,tvNumber,tvBianhao,tvContext,tvbuyName;
	}

	/**
	 * Stores the given state and asks the list to rebind all visible rows.
	 */
	public void show(int state1) {
		state = state1;
		this.notifyDataSetChanged();
	}
}
