/*
 * Binds QianDaoActivity's three view fields by id, failing when any is absent. Clicks on rlBack
 * and on the root layout activity_qian_dao go through debouncing listeners to onViewClicked.
 * unbind nulls those three fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class QianDaoActivity$$ViewBinder<T extends QianDaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        // The root layout also gets a click listener, so taps on empty areas reach onViewClicked,
        // whose switch has no case for this id.
        view = finder.findRequiredView(source, R.id.activity_qian_dao, "field 'activityQianDao' and method 'onViewClicked'");
        target.activityQianDao = finder.castView(view, R.id.activity_qian_dao, "field 'activityQianDao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.listItem = null;
        target.activityQianDao = null;
    }
}
