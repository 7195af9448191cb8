/*
 * Binds ZiJinMingXiActivity's views by resource id and sends their clicks back to the activity.
 * bind uses the Finder to look up each required view in source, casts it into the matching field
 * of target, and gives the five clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. unbind sets the six view fields to null so the target no longer holds its views.
 * bind has to run before the activity reads any of these fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class ZiJinMingXiActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.ZiJinMingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvChongZhi, "field 'tvChongZhi' and method 'onClick'");
    target.tvChongZhi = finder.castView(view, R.id.tvChongZhi, "field 'tvChongZhi'");
    // The debouncing listener ignores a click that comes too soon after another. It then passes
    // the clicked view to onClick, which picks its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTiXian, "field 'tvTiXian' and method 'onClick'");
    target.tvTiXian = finder.castView(view, R.id.tvTiXian, "field 'tvTiXian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShouRu, "field 'tvShouRu' and method 'onClick'");
    target.tvShouRu = finder.castView(view, R.id.tvShouRu, "field 'tvShouRu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZhiChu, "field 'tvZhiChu' and method 'onClick'");
    target.tvZhiChu = finder.castView(view, R.id.tvZhiChu, "field 'tvZhiChu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvnull and listItem are only stored in fields and get no click listener.
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    // rlBack is looked up only to attach its listener. It has no field, so unbind has nothing to
    // clear for it.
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
    // unbind clears exactly the six fields that bind assigned.
    target.tvChongZhi = null;
    target.tvTiXian = null;
    target.tvShouRu = null;
    target.tvZhiChu = null;
    target.tvnull = null;
    target.listItem = null;
  }
}
