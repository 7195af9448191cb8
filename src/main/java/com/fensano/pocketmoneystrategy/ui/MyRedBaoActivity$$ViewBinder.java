/*
 * Connects MyRedBaoActivity's five annotated view fields and its onViewClicked handler to views in
 * the bound layout. bind finds each view by id through the finder, which fails binding when a
 * required view is absent, and casts it into the target field. For rlBack and tvShouHongBao it
 * also attaches a listener that forwards the click to onViewClicked. unbind nulls the same five
 * fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class MyRedBaoActivity$$ViewBinder<T extends MyRedBaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding broke; the same view then receives the click listener.
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvShouHongBao, "field 'tvShouHongBao' and method 'onViewClicked'");
        target.tvShouHongBao = finder.castView(view, R.id.tvShouHongBao, "field 'tvShouHongBao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        view = finder.findRequiredView(source, R.id.activity_my_red_bao, "field 'activityMyRedBao'");
        target.activityMyRedBao = finder.castView(view, R.id.activity_my_red_bao, "field 'activityMyRedBao'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to the views.
        target.rlBack = null;
        target.tvShouHongBao = null;
        target.tvnull = null;
        target.listItem = null;
        target.activityMyRedBao = null;
    }
}
