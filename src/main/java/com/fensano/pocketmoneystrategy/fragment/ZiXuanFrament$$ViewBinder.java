/*
 * Wires the fragment's layout views into its fields and click handling. bind looks up each
 * required view by id inside source, casts it into the matching field on target, and gives six of
 * them a listener that forwards the tap to target.onClick, which tells them apart by view id.
 * unbind nulls the same twenty fields. bind needs the inflated layout to exist, and unbind undoes
 * only the fields, not the listeners set on the views.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

/**
 * ButterKnife calls bind with the fragment and its root view, and calls unbind when
 * ButterKnife.unbind(this) runs in the fragment's onDestroyView.
 */
public class ZiXuanFrament$$ViewBinder<T extends ZiXuanFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rlSouSuo, "field 'rlSouSuo' and method 'onClick'");
    target.rlSouSuo = finder.castView(view, R.id.rlSouSuo, "field 'rlSouSuo'");
    // DebouncingOnClickListener drops a repeated tap that arrives in quick succession, so one
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit toggle shares the single onClick entry point; that method picks its branch from
    // p0's id.
    view = finder.findRequiredView(source, R.id.tvBianJi, "field 'tvBianJi' and method 'onClick'");
    target.tvBianJi = finder.castView(view, R.id.tvBianJi, "field 'tvBianJi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display fields only receive text and colours from the fragment, so no listener is
    // attached to them.
    view = finder.findRequiredView(source, R.id.tvGuName1, "field 'tvGuName1'");
    target.tvGuName1 = finder.castView(view, R.id.tvGuName1, "field 'tvGuName1'");
    view = finder.findRequiredView(source, R.id.tvZhishu1, "field 'tvZhishu1'");
    target.tvZhishu1 = finder.castView(view, R.id.tvZhishu1, "field 'tvZhishu1'");
    view = finder.findRequiredView(source, R.id.tvNumber1, "field 'tvNumber1'");
    target.tvNumber1 = finder.castView(view, R.id.tvNumber1, "field 'tvNumber1'");
    view = finder.findRequiredView(source, R.id.tvGuName2, "field 'tvGuName2'");
    target.tvGuName2 = finder.castView(view, R.id.tvGuName2, "field 'tvGuName2'");
    view = finder.findRequiredView(source, R.id.tvZhishu2, "field 'tvZhishu2'");
    target.tvZhishu2 = finder.castView(view, R.id.tvZhishu2, "field 'tvZhishu2'");
    view = finder.findRequiredView(source, R.id.tvNumber2, "field 'tvNumber2'");
    target.tvNumber2 = finder.castView(view, R.id.tvNumber2, "field 'tvNumber2'");
    view = finder.findRequiredView(source, R.id.tvGuName3, "field 'tvGuName3'");
    target.tvGuName3 = finder.castView(view, R.id.tvGuName3, "field 'tvGuName3'");
    view = finder.findRequiredView(source, R.id.tvZhishu3, "field 'tvZhishu3'");
    target.tvZhishu3 = finder.castView(view, R.id.tvZhishu3, "field 'tvZhishu3'");
    view = finder.findRequiredView(source, R.id.tvNumber3, "field 'tvNumber3'");
    target.tvNumber3 = finder.castView(view, R.id.tvNumber3, "field 'tvNumber3'");
    // The delete button forwards here too; onClick reads the checked rows when it arrives.
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ListView and the RecyclerView bound below are both filled by the fragment from one
    // shared list.
    view = finder.findRequiredView(source, R.id.list_item1, "field 'listItem1'");
    target.listItem1 = finder.castView(view, R.id.list_item1, "field 'listItem1'");
    view = finder.findRequiredView(source, R.id.llShow, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.llShow, "field 'llShow'");
    view = finder.findRequiredView(source, R.id.llShow1, "field 'llShow1'");
    target.llShow1 = finder.castView(view, R.id.llShow1, "field 'llShow1'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.llShow2, "field 'llShow2'");
    target.llShow2 = finder.castView(view, R.id.llShow2, "field 'llShow2'");
    // The three index tiles also route through onClick, where each branch first checks that its
    // data has been loaded.
    view = finder.findRequiredView(source, R.id.llshangzheng, "field 'llshangzheng' and method 'onClick'");
    target.llshangzheng = finder.castView(view, R.id.llshangzheng, "field 'llshangzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llshenzhen, "field 'llshenzhen' and method 'onClick'");
    target.llshenzhen = finder.castView(view, R.id.llshenzhen, "field 'llshenzhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llchuangye, "field 'llchuangye' and method 'onClick'");
    target.llchuangye = finder.castView(view, R.id.llchuangye, "field 'llchuangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to the destroyed views. The
   * fragment's network callbacks check getView() before touching any of them.
   */
  @Override public void unbind(T target) {
    target.rlSouSuo = null;
    target.tvBianJi = null;
    target.tvGuName1 = null;
    target.tvZhishu1 = null;
    target.tvNumber1 = null;
    target.tvGuName2 = null;
    target.tvZhishu2 = null;
    target.tvNumber2 = null;
    target.tvGuName3 = null;
    target.tvZhishu3 = null;
    target.tvNumber3 = null;
    target.tvDelete = null;
    target.listItem1 = null;
    target.llShow = null;
    target.llShow1 = null;
    target.rv = null;
    target.llShow2 = null;
    target.llshangzheng = null;
    target.llshenzhen = null;
    target.llchuangye = null;
  }
}
