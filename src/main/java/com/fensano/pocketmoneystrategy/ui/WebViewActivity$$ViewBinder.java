/*
 * Connects WebViewActivity's view fields to the views in its layout, and connects the bottom-row
 * containers to its click handler. bind() runs once the layout is in place. For each view it looks
 * the id up in source, casts the view to the field's type and stores it on the target. For the
 * back button and the five bottom-row containers it also attaches a listener that forwards taps to
 * target.onClick. unbind() later clears the same fields, so the activity no longer holds the views
 * once the binding is released.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fensano.pocketmoneystrategy.R;

/**
 * The type parameter lets the same binder serve WebViewActivity or any subclass of it. It writes
 * the target's package-private fields directly, so it must stay in the same package as the
 * activity.
 */
public class WebViewActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.WebViewActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * The finder hides how views are located in source. findRequiredView fails with an exception
	 * as soon as an id is absent, so every id listed here must exist in the layout passed to bind.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string only appears in the error message when the view is missing. Here
		// it says this view both fills a field and receives the click handler.
		view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // DebouncingOnClickListener drops extra taps that arrive before the previous one has been
    // handled, so one quick double tap gives a single onClick call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged, so onClick can tell the sources apart by
          // switching on view.getId().
          target.onClick(p0);
        }
      });
    // This view only fills a field and gets no click listener, like every lookup whose description
    // names no method.
    view = finder.findRequiredView(source, R.id.rlop, "field 'rlop'");
    target.rlop = finder.castView(view, R.id.rlop, "field 'rlop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlRight, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rlRight, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
    target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
    view = finder.findRequiredView(source, R.id.activity_web_view, "field 'activityWebView'");
    target.activityWebView = finder.castView(view, R.id.activity_web_view, "field 'activityWebView'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tvShouYe, "field 'tvShouYe'");
    target.tvShouYe = finder.castView(view, R.id.tvShouYe, "field 'tvShouYe'");
    // Each of the five bottom-row containers follows the same pattern as the back button. Its
    // label TextView is bound just before it, and onClick reads and toggles that label's enabled
    // state.
    view = finder.findRequiredView(source, R.id.rlShouYe, "field 'rlShouYe' and method 'onClick'");
    target.rlShouYe = finder.castView(view, R.id.rlShouYe, "field 'rlShouYe'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvJiaoyi, "field 'tvJiaoyi'");
    target.tvJiaoyi = finder.castView(view, R.id.tvJiaoyi, "field 'tvJiaoyi'");
    view = finder.findRequiredView(source, R.id.rlJiaoyi, "field 'rlJiaoyi' and method 'onClick'");
    target.rlJiaoyi = finder.castView(view, R.id.rlJiaoyi, "field 'rlJiaoyi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvZiXuan, "field 'tvZiXuan'");
    target.tvZiXuan = finder.castView(view, R.id.tvZiXuan, "field 'tvZiXuan'");
    view = finder.findRequiredView(source, R.id.rlZiXuan, "field 'rlZiXuan' and method 'onClick'");
    target.rlZiXuan = finder.castView(view, R.id.rlZiXuan, "field 'rlZiXuan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvShangCheng, "field 'tvShangCheng'");
    target.tvShangCheng = finder.castView(view, R.id.tvShangCheng, "field 'tvShangCheng'");
    view = finder.findRequiredView(source, R.id.rlShangCheng, "field 'rlShangCheng' and method 'onClick'");
    target.rlShangCheng = finder.castView(view, R.id.rlShangCheng, "field 'rlShangCheng'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvWoDE, "field 'tvWoDE'");
    target.tvWoDE = finder.castView(view, R.id.tvWoDE, "field 'tvWoDE'");
    view = finder.findRequiredView(source, R.id.rlWoDe, "field 'rlWoDe' and method 'onClick'");
    target.rlWoDe = finder.castView(view, R.id.rlWoDe, "field 'rlWoDe'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
	}

	/**
	 * Clears every field that bind assigned, in the same order, so views are not kept reachable
	 * through the activity after unbinding.
	 */
	@Override public void unbind(T target) {
    // Only the field references are dropped. The click listeners stay attached to the views
    // themselves.
    target.rlBack = null;
    target.rlop = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.bar = null;
    target.wvWebview = null;
    target.activityWebView = null;
    target.ll = null;
    target.tvShouYe = null;
    target.rlShouYe = null;
    target.tvJiaoyi = null;
    target.rlJiaoyi = null;
    target.tvZiXuan = null;
    target.rlZiXuan = null;
    target.tvShangCheng = null;
    target.rlShangCheng = null;
    target.tvWoDE = null;
    target.rlWoDe = null;
	}
}
