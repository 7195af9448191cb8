/*
 * Binds BankManagerActivity's views and click handlers, as generated for ButterKnife. bind looks
 * each id up in source through the Finder, stores rlAdd, tvName, tvNumber and llHave into the
 * target's fields, and sends clicks on rlAdd, llHave, rlBack and imgDelete to target.onClick.
 * findRequiredView fails with the quoted description when a view is missing, so the layout must
 * hold all six ids. unbind only nulls the four fields; the listeners stay on the views.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class BankManagerActivity$$ViewBinder<T extends BankManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = finder.castView(view, R.id.rlAdd, "field 'rlAdd'");
    // DebouncingOnClickListener lets a rapid run of clicks reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.llHave, "field 'llHave' and method 'onClick'");
    target.llHave = finder.castView(view, R.id.llHave, "field 'llHave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBack and imgDelete get handlers but no field, so the activity cannot reach them directly.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgDelete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; views without a field need nothing here.
   */
  @Override
  public void unbind(T target) {
    target.rlAdd = null;
    target.tvName = null;
    target.tvNumber = null;
    target.llHave = null;
  }
}
