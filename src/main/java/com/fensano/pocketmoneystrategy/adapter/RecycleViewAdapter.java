/*
 * Binds watchlist items in edit mode to RecyclerView rows, each showing the name over the code and
 * a check image chosen from the bean's check flag. Three click paths leave each row: the check
 * image and the "置顶" text go to the Handler through send(), and the whole row goes to an optional
 * OnItemClickListener. The adapter never changes the beans itself. The handler's owner updates the
 * list and must notify the adapter before the check image redraws.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.bean.ZixuanBean;

import java.util.List;

/**
 * Watchlist rows in edit mode. Tapping the check box sends 10010 and tapping "置顶" sends 10000 to
 * the handler, with the row position in arg1.
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {

    private List<ZixuanBean.OptionBean> list;
    private Handler handler;
    /**
     * Optional; while it is null, taps on the row body are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecycleViewAdapter(List<ZixuanBean.OptionBean> list, Handler handler) {
        this.list = list;
        this.handler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zixuan_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ZixuanBean.OptionBean bean = list.get(position);
        holder.tvName.setText(bean.getProd_name() + "\n" + bean.getProd_code());
        // The check image is set from ischeck() only here, so the picture changes only after the
        // row is rebound.
        holder.imgCheck.setImageResource(bean.ischeck() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time rather than captured at bind time, so
                // the message carries the row's current index after insertions or moves. While a
                // layout is pending it can be RecyclerView.NO_POSITION (-1), and that value is
                // passed on unchanged.
                send(10010, holder.getAdapterPosition());
            }
        });
        holder.tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(10000, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * obtainMessage(what) returns a pooled message already aimed at this handler with what set, so
     * only arg1 needs filling before it is sent.
     */
    private void send(int what, int position) {
        Message msg = handler.obtainMessage(what);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheck;
        TextView tvName;
        TextView tvTop;

        ViewHolder(View itemView) {
            super(itemView);
            imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTop = (TextView) itemView.findViewById(R.id.tvTop);
        }
    }
}
