/*
 * ButterKnife view binder for WXPayEntryActivity. bind looks up four views in the activity's
 * layout and stores them in its fields, and unbind clears those fields again.
 */
package com.fensano.pocketmoneystrategy.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensano.pocketmoneystrategy.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.llShow1, "field 'llShow1'");
    target.llShow1 = finder.castView(view, R.id.llShow1, "field 'llShow1'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tvCZ, "field 'tvCZ'");
    target.tvCZ = finder.castView(view, R.id.tvCZ, "field 'tvCZ'");
  }

  /**
   * Nulling the fields releases the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llShow1 = null;
    target.tvState = null;
    target.img = null;
    target.tvCZ = null;
  }
}
