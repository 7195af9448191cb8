/*
 * Wires MyRedBoxActivity's bound fields and its onClick handler to views found by id in the given
 * source. bind casts five views into their fields. It attaches debouncing listeners to
 * tvWeiShiYong, tvYiShiYong and rlBack, and each listener forwards to onClick, where the view id
 * selects the action. unbind nulls those five fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class MyRedBoxActivity$$ViewBinder<T extends MyRedBoxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvShouHongBao, "field 'tvShouHongBao'");
        target.tvShouHongBao = finder.castView(view, R.id.tvShouHongBao, "field 'tvShouHongBao'");
        view = finder.findRequiredView(source, R.id.tvHongBaoYuE, "field 'tvHongBaoYuE'");
        target.tvHongBaoYuE = finder.castView(view, R.id.tvHongBaoYuE, "field 'tvHongBaoYuE'");
        // Both tab views share one onClick target; the activity tells them apart only by view id.
        view = finder.findRequiredView(source, R.id.tvWeiShiYong, "field 'tvWeiShiYong' and method 'onClick'");
        target.tvWeiShiYong = finder.castView(view, R.id.tvWeiShiYong, "field 'tvWeiShiYong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYiShiYong, "field 'tvYiShiYong' and method 'onClick'");
        target.tvYiShiYong = finder.castView(view, R.id.tvYiShiYong, "field 'tvYiShiYong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        // The activity has no rlBack field, so this view is looked up only to attach the listener.
        // The lookup is still required, so a layout without rlBack fails binding. For the same
        // reason, unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvShouHongBao = null;
        target.tvHongBaoYuE = null;
        target.tvWeiShiYong = null;
        target.tvYiShiYong = null;
        target.listItem = null;
    }
}
