/*
 * Wires the forgotten-password screen's views and clicks to its activity. bind looks up each
 * required view in source, casts it into the matching field of target, and gives the clickable
 * ones a DebouncingOnClickListener that forwards to target.onClick. unbind later nulls the same
 * fields. bind must run after the layout is inflated, because every lookup is required.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class ForGetPassWordActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.ForGetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each view is stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is missing from the layout, so a renamed id fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.rlDeleteUserName, "field 'rlDeleteUserName' and method 'onClick'");
    target.rlDeleteUserName = finder.castView(view, R.id.rlDeleteUserName, "field 'rlDeleteUserName'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first is
    // handled, so a double tap runs onClick once. Every listener routes to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.rlDeleteCode, "field 'rlDeleteCode' and method 'onClick'");
    target.rlDeleteCode = finder.castView(view, R.id.rlDeleteCode, "field 'rlDeleteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPassWord, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.etPassWord, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.imgYan, "field 'imgYan'");
    target.imgYan = finder.castView(view, R.id.imgYan, "field 'imgYan'");
    view = finder.findRequiredView(source, R.id.rlLook, "field 'rlLook' and method 'onClick'");
    target.rlLook = finder.castView(view, R.id.rlLook, "field 'rlLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDeletePassWord, "field 'rlDeletePassWord' and method 'onClick'");
    target.rlDeletePassWord = finder.castView(view, R.id.rlDeletePassWord, "field 'rlDeletePassWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBack gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields set in bind so target stops holding the views. The listeners
    // installed on the views are not touched here.
    target.etUserName = null;
    target.rlDeleteUserName = null;
    target.etCode = null;
    target.rlDeleteCode = null;
    target.tvCode = null;
    target.etPassWord = null;
    target.imgYan = null;
    target.rlLook = null;
    target.rlDeletePassWord = null;
    target.tvLogin = null;
  }
}
