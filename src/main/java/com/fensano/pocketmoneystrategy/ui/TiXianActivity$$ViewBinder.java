/*
 * Connects a TiXianActivity to its layout for ButterKnife. bind looks up four required views in
 * the source and casts each into the matching activity field. It then puts debouncing click
 * listeners on three more views, all forwarding to the activity's single onClick, which tells them
 * apart by view id. unbind nulls those four fields and leaves the listeners on their views.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails during bind instead
        // of leaving the field null. The quoted text only names the member for that failure.
        view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.TvTiXianMoney, "field 'TvTiXianMoney'");
        target.TvTiXianMoney = finder.castView(view, R.id.TvTiXianMoney, "field 'TvTiXianMoney'");
        view = finder.findRequiredView(source, R.id.TvTiXianState, "field 'TvTiXianState'");
        target.TvTiXianState = finder.castView(view, R.id.TvTiXianState, "field 'TvTiXianState'");
        // These three views are kept in no field; they are looked up only to receive a listener,
        // so the local variable is reused.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlYinLian, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvComment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields bind set; the click listeners are not detached here.
     */
    @Override
    public void unbind(T target) {
        target.etMoney = null;
        target.rl = null;
        target.TvTiXianMoney = null;
        target.TvTiXianState = null;
    }
}
