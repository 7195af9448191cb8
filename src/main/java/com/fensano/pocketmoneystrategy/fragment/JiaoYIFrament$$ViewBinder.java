/*
 * Copies the views with ids bar and wv_webview from the source into the target's bar and wvWebview
 * fields, where findRequiredView fails with an error if either id is missing, and unbind later
 * sets both fields back to null.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fensano.pocketmoneystrategy.R;

public class JiaoYIFrament$$ViewBinder<T extends JiaoYIFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
    target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
  }

  @Override public void unbind(T target) {
    target.bar = null;
    target.wvWebview = null;
  }
}
