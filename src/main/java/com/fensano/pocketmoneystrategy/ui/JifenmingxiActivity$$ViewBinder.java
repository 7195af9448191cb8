/*
 * Connects a JifenmingxiActivity's layout to its four fields. Taps on rlBack and tvnull go to
 * onViewClicked with the tapped view. Each view is looked up by id and cast to its field's type,
 * and unbind sets the fields back to null.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class JifenmingxiActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.JifenmingxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both click targets share one method, so onViewClicked must switch on the view id to tell
    // them apart.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    // onViewClicked has a case only for rlBack, so a tap on tvnull runs the switch with no match
    // and does nothing.
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull' and method 'onViewClicked'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_jifenmingxi, "field 'activityJifenmingxi'");
    target.activityJifenmingxi = finder.castView(view, R.id.activity_jifenmingxi, "field 'activityJifenmingxi'");
  }

  /**
   * Clearing the fields lets the views be released; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.listItem = null;
    target.tvnull = null;
    target.activityJifenmingxi = null;
  }
}
