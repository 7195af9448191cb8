/*
 * Binds the activity's view fields to views found by resource id and releases them again. bind
 * looks up each required view in the source, casts it into the matching target field, and attaches
 * a click listener to the back row that forwards to onViewClicked; unbind sets the same four
 * fields to null so the activity no longer holds them.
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

public class CeLueTouBiaoActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.CeLueTouBiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description naming the field or method being bound, so every id
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.activity_ce_lue_tou_biao, "field 'activityCeLueTouBiao'");
    target.activityCeLueTouBiao = finder.castView(view, R.id.activity_ce_lue_tou_biao, "field 'activityCeLueTouBiao'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.listItem = null;
    target.tvnull = null;
    target.activityCeLueTouBiao = null;
  }
}
