/*
 * Connects MessageActivity's message list and empty-state text to their layout views, and sends
 * taps on rlBack through a debouncing listener to the no-argument onClick. unbind clears only
 * those two fields, since rlBack is never stored in a field.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class MessageActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    // rlBack is still looked up as a required view, so a layout without it fails during bind even
    // though no field holds it.
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listItem = null;
    target.tvnull = null;
  }
}
