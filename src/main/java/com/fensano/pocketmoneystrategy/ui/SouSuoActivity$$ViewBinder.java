/*
 * Connects SouSuoActivity's annotated fields and click handler to the inflated layout. bind looks
 * up each id through the finder, casts the view into the matching target field, and attaches click
 * listeners for tvDelete, rlBack and tvSouSuo; all three forward to the single target.onClick,
 * which tells them apart by view id. unbind later clears the six view fields, and the listeners
 * stay on the views.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class SouSuoActivity$$ViewBinder<T extends SouSuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted description if the id is absent
        // from the layout, so each listed view must exist.
        view = finder.findRequiredView(source, R.id.etInfo, "field 'etInfo'");
        target.etInfo = finder.castView(view, R.id.etInfo, "field 'etInfo'");
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been processed, so a fast double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_item1, "field 'listitem1'");
        target.listitem1 = finder.castView(view, R.id.list_item1, "field 'listitem1'");
        view = finder.findRequiredView(source, R.id.llShow, "field 'llShow'");
        target.llShow = finder.castView(view, R.id.llShow, "field 'llShow'");
        // rlBack and tvSouSuo get only a listener and no field, which is why unbind does not touch
        // them.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSouSuo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.etInfo = null;
        target.tvnull = null;
        target.listItem = null;
        target.tvDelete = null;
        target.listitem1 = null;
        target.llShow = null;
    }
}
