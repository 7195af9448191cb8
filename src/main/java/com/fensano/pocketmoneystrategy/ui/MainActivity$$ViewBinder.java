/*
 * Connects MainActivity's pager, its five tab labels and its five tab cells to views found in the
 * layout source, and clears those references again on unbind. bind looks up each view by id
 * through the Finder, casts it into the matching field on the target, and gives each of the five
 * rl* cells a debouncing click listener that passes the tapped view on to target.onClick. unbind
 * sets the eleven fields it filled back to null but leaves the click listeners on the views. These
 * fields stay null until bind has run, so no code may read them before that.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class MainActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, so a layout missing any of these
   * ids fails here rather than leaving a field null; the quoted description is what that error
   * names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.tvShouYe, "field 'tvShouYe'");
    target.tvShouYe = finder.castView(view, R.id.tvShouYe, "field 'tvShouYe'");
    view = finder.findRequiredView(source, R.id.rlShouYe, "field 'rlShouYe' and method 'onClick'");
    target.rlShouYe = finder.castView(view, R.id.rlShouYe, "field 'rlShouYe'");
    // The tapped view itself is forwarded, so the single onClick in MainActivity can switch on its
    // id to tell the five cells apart; the debouncing base class suppresses repeat clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJiaoyi, "field 'tvJiaoyi'");
    target.tvJiaoyi = finder.castView(view, R.id.tvJiaoyi, "field 'tvJiaoyi'");
    view = finder.findRequiredView(source, R.id.rlJiaoyi, "field 'rlJiaoyi' and method 'onClick'");
    target.rlJiaoyi = finder.castView(view, R.id.rlJiaoyi, "field 'rlJiaoyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZiXuan, "field 'tvZiXuan'");
    target.tvZiXuan = finder.castView(view, R.id.tvZiXuan, "field 'tvZiXuan'");
    view = finder.findRequiredView(source, R.id.rlZiXuan, "field 'rlZiXuan' and method 'onClick'");
    target.rlZiXuan = finder.castView(view, R.id.rlZiXuan, "field 'rlZiXuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShangCheng, "field 'tvShangCheng'");
    target.tvShangCheng = finder.castView(view, R.id.tvShangCheng, "field 'tvShangCheng'");
    view = finder.findRequiredView(source, R.id.rlShangCheng, "field 'rlShangCheng' and method 'onClick'");
    target.rlShangCheng = finder.castView(view, R.id.rlShangCheng, "field 'rlShangCheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWoDE, "field 'tvWoDE'");
    target.tvWoDE = finder.castView(view, R.id.tvWoDE, "field 'tvWoDE'");
    view = finder.findRequiredView(source, R.id.rlWoDe, "field 'rlWoDe' and method 'onClick'");
    target.rlWoDe = finder.castView(view, R.id.rlWoDe, "field 'rlWoDe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are released here; afterwards any MainActivity code that touches a label or
   * the pager would hit a null reference.
   */
  @Override public void unbind(T target) {
    target.vpPager = null;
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
