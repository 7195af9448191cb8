/*
 * Wires the views in MyInfoActivity's layout to its fields and routes clicks on four of them to
 * onViewClicked. bind looks up each required view by id, casts it into the matching field and, for
 * rlBack, rlOut, lltouxiang and llnicheng, installs a debouncing listener that forwards the
 * clicked view. unbind later nulls every field that bind filled, so the activity stops holding
 * those views. bind has to run after the layout is inflated, or the lookups fail.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the text argument names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlOut, "field 'rlOut' and method 'onViewClicked'");
    target.rlOut = finder.castView(view, R.id.rlOut, "field 'rlOut'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.lltouxiang, "field 'lltouxiang' and method 'onViewClicked'");
    target.lltouxiang = finder.castView(view, R.id.lltouxiang, "field 'lltouxiang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNiCheng, "field 'tvNiCheng'");
    target.tvNiCheng = finder.castView(view, R.id.tvNiCheng, "field 'tvNiCheng'");
    view = finder.findRequiredView(source, R.id.llnicheng, "field 'llnicheng' and method 'onViewClicked'");
    target.llnicheng = finder.castView(view, R.id.llnicheng, "field 'llnicheng'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_info, "field 'activityMyInfo'");
    target.activityMyInfo = finder.castView(view, R.id.activity_my_info, "field 'activityMyInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields that bind set, in the same order.
    target.rlBack = null;
    target.rlOut = null;
    target.imgHead = null;
    target.lltouxiang = null;
    target.tvNiCheng = null;
    target.llnicheng = null;
    target.activityMyInfo = null;
  }
}
