/*
 * Wires the activity's four view fields and two click handlers from a layout source through
 * ButterKnife's finder, and clears those fields again on unbind. The submit text view and the back
 * area both forward clicks to the same onClick method, which tells them apart by view id.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class ShiMingRenZhengActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.ShiMingRenZhengActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tvtv, "field 'tvtv'");
        target.tvtv = finder.castView(view, R.id.tvtv, "field 'tvtv'");
        // The description string names both the field and the method bound here, so a missing
        // tvComment id produces a lookup error that mentions both uses.
        view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onClick'");
        target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap on
        // submit does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlBack only gets a listener and no field, so unbind has nothing of its own to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four fields are set to null here; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.etName = null;
        target.etCode = null;
        target.tvtv = null;
        target.tvComment = null;
    }
}
