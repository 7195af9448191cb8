/*
 * Wires the views of TouziLicai2Activity to its fields and to its click handler. bind looks up
 * each view by id in the source and casts it into the matching field. For rlBack, rlShare, ll and
 * tvquxiao it also attaches a listener that forwards to onViewClicked, and unbind clears the
 * fields again. bind must run after the layout is set, since every lookup is required.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class TouziLicai2Activity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.TouziLicai2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each id here must
    // exist in the layout the target has set.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvtile, "field 'tvtile'");
    target.tvtile = finder.castView(view, R.id.tvtile, "field 'tvtile'");
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvbzj, "field 'tvbzj'");
    target.tvbzj = finder.castView(view, R.id.tvbzj, "field 'tvbzj'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.activity_touzi_licai2, "field 'activityTouziLicai2'");
    target.activityTouziLicai2 = finder.castView(view, R.id.activity_touzi_licai2, "field 'activityTouziLicai2'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvquxiao only gets the click handler and has no field on the target, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tvquxiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay on their views and still hold the
    // target.
    target.rlBack = null;
    target.tvtile = null;
    target.rlShare = null;
    target.tvMoney = null;
    target.tvbzj = null;
    target.tvnull = null;
    target.listItem = null;
    target.activityTouziLicai2 = null;
    target.ll = null;
  }
}
