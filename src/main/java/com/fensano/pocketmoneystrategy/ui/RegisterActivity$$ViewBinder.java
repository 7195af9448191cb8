/*
 * Connects RegisterActivity's layout views to its fields and click handling, and later drops those
 * field references. bind looks up each view by id in source through the Finder, casts it into the
 * matching field of target, and on clickable views installs a DebouncingOnClickListener that
 * forwards to target.onClick, where a switch on the view id picks the action. unbind clears the
 * same fields, so it belongs after bind once the views are no longer used.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the inflated layout; the description
   * string names the binding in the error ButterKnife reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is first stored in its field and then given a listener, so a lookup failure
    // stops binding before any listener for that view is attached.
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap on rlBack
    // cannot reach onClick twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs get a field but no listener; RegisterActivity only reads or clears their text.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.rlDeleteUserName, "field 'rlDeleteUserName' and method 'onClick'");
    target.rlDeleteUserName = finder.castView(view, R.id.rlDeleteUserName, "field 'rlDeleteUserName'");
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
    view = finder.findRequiredView(source, R.id.etYaoqingma, "field 'etYaoqingma'");
    target.etYaoqingma = finder.castView(view, R.id.etYaoqingma, "field 'etYaoqingma'");
    // imgYan is only a field; its icon is changed from the rlLook click, not by its own clicks.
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
    // rlyaoqingma is bound for its click alone and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rlyaoqingma, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all twelve fields set in bind; the listeners stay on the views, and any later use of
   * these fields in target throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.etUserName = null;
    target.rlDeleteUserName = null;
    target.etCode = null;
    target.rlDeleteCode = null;
    target.tvCode = null;
    target.etPassWord = null;
    target.etYaoqingma = null;
    target.imgYan = null;
    target.rlLook = null;
    target.rlDeletePassWord = null;
    target.tvLogin = null;
  }
}
