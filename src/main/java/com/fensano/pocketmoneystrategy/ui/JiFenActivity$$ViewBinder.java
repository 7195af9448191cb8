/*
 * Connects a JiFenActivity's layout to its fields and sends clicks on four views to its onClick
 * method, using ButterKnife's Finder. bind looks up each view by id and casts it to the field's
 * type. Clickable views also get a DebouncingOnClickListener. tvWeiShiYong and tvYiShiYong are
 * stored and clickable, rlShare and rlBack are click-only, and the other four are plain fields.
 * unbind clears the six fields so the activity stops holding the views.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class JiFenActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.JiFenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in the error it raises when the layout has
    // no view with this id, so a renamed id fails here at bind time.
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvWeiShiYong, "field 'tvWeiShiYong' and method 'onClick'");
    target.tvWeiShiYong = finder.castView(view, R.id.tvWeiShiYong, "field 'tvWeiShiYong'");
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvYiShiYong, "field 'tvYiShiYong' and method 'onClick'");
    target.tvYiShiYong = finder.castView(view, R.id.tvYiShiYong, "field 'tvYiShiYong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // rlShare has no field in the activity, so only the listener is attached, and onClick tells it
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which still refer to the
   * activity through target.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvWeiShiYong = null;
    target.tvYiShiYong = null;
    target.tvnull = null;
    target.listItem = null;
    target.img = null;
  }
}
