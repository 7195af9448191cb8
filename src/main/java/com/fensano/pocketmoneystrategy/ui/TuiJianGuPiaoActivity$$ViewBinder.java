/*
 * Connects a TuiJianGuPiaoActivity to its layout. bind looks up each view by id in source through
 * the finder, casts it into the matching field of target, and sends clicks on three of those views
 * to target.onViewClicked. unbind sets the same five fields back to null.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class TuiJianGuPiaoActivity$$ViewBinder<T extends TuiJianGuPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind at once if the id is missing from the layout, so every bound
    // field is non-null afterwards; the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once; the clicked view is passed on so the method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // list_item and tvnull get no click listener here; row clicks are set up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.tvright, "field 'tvright' and method 'onViewClicked'");
    target.tvright = finder.castView(view, R.id.tvright, "field 'tvright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    // The root layout is wired to onViewClicked too, but that method has no case for its id, so
    // clicks on it do nothing.
    view = finder.findRequiredView(source, R.id.activity_tui_jian_gu_piao, "field 'activityTuiJianGuPiao' and method 'onViewClicked'");
    target.activityTuiJianGuPiao = finder.castView(view, R.id.activity_tui_jian_gu_piao, "field 'activityTuiJianGuPiao'");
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
    target.tvright = null;
    target.tvnull = null;
    target.activityTuiJianGuPiao = null;
  }
}
