/*
 * Binds SplashActivity's iv1 image and its activitySplash root layout by id, failing with the
 * quoted description if either is missing from the layout; unbind clears both fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fensano.pocketmoneystrategy.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.activity_splash, "field 'activitySplash'");
    target.activitySplash = finder.castView(view, R.id.activity_splash, "field 'activitySplash'");
  }

  @Override public void unbind(T target) {
    target.iv1 = null;
    target.activitySplash = null;
  }
}
