/*
 * Connects the activity's annotated view fields and click handler to its inflated layout, and
 * detaches them again. bind looks up each required view by id in the source and casts it into the
 * matching field of the target. For the back row and the tvLiJiDianMai text, it also attaches a
 * click listener that forwards to the target's onViewClicked. unbind later nulls all fifteen
 * fields so the activity no longer holds those views. bind must run once the layout is in place,
 * because every lookup is of a required view.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class XuanGuCeLueActivity$$ViewBinder<T extends XuanGuCeLueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // The listener is attached to the view just found, before view is reassigned.
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgTouXiang, "field 'imgTouXiang'");
    target.imgTouXiang = finder.castView(view, R.id.imgTouXiang, "field 'imgTouXiang'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.jcv2, "field 'jcv2'");
    target.jcv2 = finder.castView(view, R.id.jcv2, "field 'jcv2'");
    view = finder.findRequiredView(source, R.id.llzhong, "field 'llzhong'");
    target.llzhong = finder.castView(view, R.id.llzhong, "field 'llzhong'");
    view = finder.findRequiredView(source, R.id.lll, "field 'lll'");
    target.lll = finder.castView(view, R.id.lll, "field 'lll'");
    view = finder.findRequiredView(source, R.id.ii, "field 'ii'");
    target.ii = finder.castView(view, R.id.ii, "field 'ii'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.listyou, "field 'listyou'");
    target.listyou = finder.castView(view, R.id.listyou, "field 'listyou'");
    view = finder.findRequiredView(source, R.id.tvLiJiDianMai, "field 'tvLiJiDianMai' and method 'onViewClicked'");
    target.tvLiJiDianMai = finder.castView(view, R.id.tvLiJiDianMai, "field 'tvLiJiDianMai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvcangwei, "field 'tvcangwei'");
    target.tvcangwei = finder.castView(view, R.id.tvcangwei, "field 'tvcangwei'");
    view = finder.findRequiredView(source, R.id.tvtitlename, "field 'tvtitlename'");
    target.tvtitlename = finder.castView(view, R.id.tvtitlename, "field 'tvtitlename'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.activity_xuan_gu_ce_lue, "field 'activityXuanGuCeLue'");
    target.activityXuanGuCeLue = finder.castView(view, R.id.activity_xuan_gu_ce_lue, "field 'activityXuanGuCeLue'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.imgTouXiang = null;
    target.iv = null;
    target.iv1 = null;
    target.jcv2 = null;
    target.llzhong = null;
    target.lll = null;
    target.ii = null;
    target.mylist = null;
    target.listyou = null;
    target.tvLiJiDianMai = null;
    target.tvcangwei = null;
    target.tvtitlename = null;
    target.tv_title = null;
    target.activityXuanGuCeLue = null;
  }
}
