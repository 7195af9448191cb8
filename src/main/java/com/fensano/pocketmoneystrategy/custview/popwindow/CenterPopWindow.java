/*
 * Wraps a layout in a full-screen PopupWindow that is centred and shown as soon as it is
 * constructed. Callers then reach child views by id through getView, which caches each lookup, and
 * wire them up with the chainable setters for text, click listeners, list adapters and item
 * listeners. The window is focusable and is set to close on outside touch.
 */
package com.fensano.pocketmoneystrategy.custview.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CenterPopWindow extends PopupWindow {
    private SparseArray<View> mViews;
    private ViewGroup mConvertView;
    private int layoutId;

    /**
     * Needs a Context that can host a window, because the constructor calls showAtLocation before
     * it returns.
     */
    public CenterPopWindow(Context mContext, int layoutId) {
        this.layoutId = layoutId;
        mViews = new SparseArray<View>();

        // With a null root the attach flag has no effect, so the inflated root comes back
        // unattached and loses the layout parameters its XML declares.
        mConvertView = (ViewGroup) LayoutInflater.from(mContext).inflate(layoutId, null, true);
        setContentView(mConvertView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Tags the content view with this window, so code that holds only the view can get back to
        // the popup.
        mConvertView.setTag(this);


        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new BitmapDrawable());
        // Anchors to its own content view with centre gravity and zero offsets; with MATCH_PARENT
        // sizes the popup covers the whole window.
        showAtLocation(mConvertView, Gravity.CENTER, 0, 0);
    }

    public void dismissPopupWindow() {
        dismiss();
    }

    public View getConvertView() {
        return mConvertView;
    }

    private void isClosePop() {
        if(isShowing()){
            dismiss();
        }

    }

    /**
     * 通过控件的Id获取对应的控件，如果没有则加入views
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, which looks the same as a missing entry, so the
        // next call runs findViewById again.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     */
    public CenterPopWindow setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public void setOnClickListener(int viewId, View.OnClickListener li) {
        View view = getView(viewId);
        view.setOnClickListener(li);
    }

    /**
     * 为ListView设置adapter
     */
    public CenterPopWindow setListAdapter(int viewId, BaseAdapter adapter) {
        ListView listView = getView(viewId);
        listView.setAdapter(adapter);
        return this;
    }


    /**
     * 为ListView设置监听器
     */
    public void setItemListener(int viewId, AdapterView.OnItemClickListener li) {
        ListView listView = getView(viewId);
        listView.setOnItemClickListener(li);
    }
}
