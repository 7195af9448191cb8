/*
 * Connects the layout of the investment-amount edit screen to its activity's fields and click
 * handler. bind looks up twelve views by ID, casts each into the matching field on target, and
 * relies on findRequiredView to reject any view that is missing, so the layout must contain every
 * listed ID. The back row, the amount box and the submit text each get a DebouncingOnClickListener
 * that passes the clicked view to target.onViewClicked, which then switches on the view's ID.
 * unbind clears the same twelve fields.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class XiuGaiTouZiEActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.XiuGaiTouZiEActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
    // Each listener is an anonymous class that captures the final target, so a tap is forwarded
    // straight to the activity's handler with the tapped view as the argument the handler switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tvtuomoney, "field 'tvtuomoney'");
    target.tvtuomoney = finder.castView(view, R.id.tvtuomoney, "field 'tvtuomoney'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.llzq, "field 'llzq'");
    target.llzq = finder.castView(view, R.id.llzq, "field 'llzq'");
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.llzq1, "field 'llzq1'");
    target.llzq1 = finder.castView(view, R.id.llzq1, "field 'llzq1'");
    view = finder.findRequiredView(source, R.id.tbBaoZhengJin, "field 'tbBaoZhengJin'");
    target.tbBaoZhengJin = finder.castView(view, R.id.tbBaoZhengJin, "field 'tbBaoZhengJin'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.activity_xiu_gai_tou_zi_e, "field 'activityXiuGaiTouZiE'");
    target.activityXiuGaiTouZiE = finder.castView(view, R.id.activity_xiu_gai_tou_zi_e, "field 'activityXiuGaiTouZiE'");
  }

  /**
   * Sets the same twelve fields to null and leaves the three click listeners on their views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textView = null;
    target.tvtuomoney = null;
    target.tvMoney = null;
    target.llzq = null;
    target.etMoney = null;
    target.gridview = null;
    target.llzq1 = null;
    target.tbBaoZhengJin = null;
    target.tvComment = null;
    target.scrollView = null;
    target.activityXiuGaiTouZiE = null;
  }
}
