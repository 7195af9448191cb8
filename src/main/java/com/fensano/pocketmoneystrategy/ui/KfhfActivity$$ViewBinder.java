/*
 * Connects a KfhfActivity's layout to its three fields and sends taps on rlBack to onViewClicked,
 * which takes no argument. Views are looked up by id and cast to the field types, and unbind nulls
 * the fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class KfhfActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.KfhfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The target method takes no view, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.activity_kfhf, "field 'activityKfhf'");
    target.activityKfhf = finder.castView(view, R.id.activity_kfhf, "field 'activityKfhf'");
  }

  /**
   * Only the fields are cleared; the back listener remains attached to its view.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.mylist = null;
    target.activityKfhf = null;
  }
}
