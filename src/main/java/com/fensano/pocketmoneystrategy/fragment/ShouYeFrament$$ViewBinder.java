/*
 * Wires the home fragment's layout views into its fields and routes their clicks to it. bind looks
 * up each view by id in source through the Finder, casts it to the field's declared type, and
 * stores it on the target. Clickable views also get a DebouncingOnClickListener, and every
 * listener calls the same target.onClick, which tells views apart by id. The fragment's
 * ButterKnife.unbind in onDestroyView leads to unbind, which nulls the same fields so no view
 * outlives its layout. bind must run before the fragment reads any of these fields, and nothing
 * may read them after unbind.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.custview.AutoVerticalScrollTextView;
import com.fensano.pocketmoneystrategy.custview.CircleImageView;
import com.fensano.pocketmoneystrategy.custview.MyListView;
import com.youth.banner.Banner;

/**
 * T is the fragment type or a subclass of it, so the binder can assign the package-private fields
 * declared on ShouYeFrament directly.
 */
public class ShouYeFrament$$ViewBinder<T extends ShouYeFrament> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up and assigns views one by one in a fixed order, so the first missing or mistyped id
   * stops binding and leaves the later fields unset. The description strings are only used to
   * build the error text for such a failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the inflated
    // layout, so every id here must exist in the fragment's layout resource.
    view = finder.findRequiredView(source, R.id.rlKeFu, "field 'rlKeFu' and method 'onClick'");
    // castView converts the found View to the field's type (RelativeLayout here) and reports the
    // field name if the layout element is of another class.
    target.rlKeFu = finder.castView(view, R.id.rlKeFu, "field 'rlKeFu'");
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not start the same screen twice. The view itself is passed on so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSouSuo, "field 'imgSouSuo' and method 'onClick'");
    target.imgSouSuo = finder.castView(view, R.id.imgSouSuo, "field 'imgSouSuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlXiaoXi, "field 'rlXiaoXi' and method 'onClick'");
    target.rlXiaoXi = finder.castView(view, R.id.rlXiaoXi, "field 'rlXiaoXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner only gets a field; its item clicks are handled through the banner's own listener,
    // which the fragment sets in initData.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // Each of the three index cards has a name, a value and a change text view, numbered 1 to 3 to
    // match llshangzheng, llshenzhen and llchuangye further down.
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
    // Each of the six views from here to tvShowXinWen gets a field and a click listener. The three
    // rlXuanGuCeLue cards map to sharList entries 0 to 2 in the fragment's onClick.
    view = finder.findRequiredView(source, R.id.rlCeLueTouBiao, "field 'rlCeLueTouBiao' and method 'onClick'");
    target.rlCeLueTouBiao = finder.castView(view, R.id.rlCeLueTouBiao, "field 'rlCeLueTouBiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDianMaiAGu, "field 'rlDianMaiAGu' and method 'onClick'");
    target.rlDianMaiAGu = finder.castView(view, R.id.rlDianMaiAGu, "field 'rlDianMaiAGu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlXuanGuCeLue1, "field 'rlXuanGuCeLue1' and method 'onClick'");
    target.rlXuanGuCeLue1 = finder.castView(view, R.id.rlXuanGuCeLue1, "field 'rlXuanGuCeLue1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlXuanGuCeLue2, "field 'rlXuanGuCeLue2' and method 'onClick'");
    target.rlXuanGuCeLue2 = finder.castView(view, R.id.rlXuanGuCeLue2, "field 'rlXuanGuCeLue2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlXuanGuCeLue3, "field 'rlXuanGuCeLue3' and method 'onClick'");
    target.rlXuanGuCeLue3 = finder.castView(view, R.id.rlXuanGuCeLue3, "field 'rlXuanGuCeLue3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTuiJianGuPiao, "field 'rlTuiJianGuPiao' and method 'onClick'");
    target.rlTuiJianGuPiao = finder.castView(view, R.id.rlTuiJianGuPiao, "field 'rlTuiJianGuPiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTouZiRen, "field 'tvTouZiRen' and method 'onClick'");
    target.tvTouZiRen = finder.castView(view, R.id.tvTouZiRen, "field 'tvTouZiRen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShowXinWen, "field 'tvShowXinWen' and method 'onClick'");
    target.tvShowXinWen = finder.castView(view, R.id.tvShowXinWen, "field 'tvShowXinWen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vv1 and the other vv fields are declared as plain View, so the looked-up view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.vv1, "field 'vv1'");
    target.vv1 = view;
    view = finder.findRequiredView(source, R.id.vv11, "field 'vv11'");
    target.vv11 = view;
    // The name, profit, product and avatar views for card 1 repeat below for cards 2 and 3. The
    // fragment fills them from the first three sharList entries.
    view = finder.findRequiredView(source, R.id.tvName1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tvName1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tvShouYi1, "field 'tvShouYi1'");
    target.tvShouYi1 = finder.castView(view, R.id.tvShouYi1, "field 'tvShouYi1'");
    view = finder.findRequiredView(source, R.id.tvDiFang1, "field 'tvDiFang1'");
    target.tvDiFang1 = finder.castView(view, R.id.tvDiFang1, "field 'tvDiFang1'");
    view = finder.findRequiredView(source, R.id.imgTouXiang1, "field 'imgTouXiang1'");
    target.imgTouXiang1 = finder.castView(view, R.id.imgTouXiang1, "field 'imgTouXiang1'");
    view = finder.findRequiredView(source, R.id.vv2, "field 'vv2'");
    target.vv2 = view;
    view = finder.findRequiredView(source, R.id.vv22, "field 'vv22'");
    target.vv22 = view;
    view = finder.findRequiredView(source, R.id.tvName2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tvName2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tvShouYi2, "field 'tvShouYi2'");
    target.tvShouYi2 = finder.castView(view, R.id.tvShouYi2, "field 'tvShouYi2'");
    view = finder.findRequiredView(source, R.id.tvDiFang2, "field 'tvDiFang2'");
    target.tvDiFang2 = finder.castView(view, R.id.tvDiFang2, "field 'tvDiFang2'");
    view = finder.findRequiredView(source, R.id.imgTouXiang2, "field 'imgTouXiang2'");
    target.imgTouXiang2 = finder.castView(view, R.id.imgTouXiang2, "field 'imgTouXiang2'");
    view = finder.findRequiredView(source, R.id.vv3, "field 'vv3'");
    target.vv3 = view;
    view = finder.findRequiredView(source, R.id.vv33, "field 'vv33'");
    target.vv33 = view;
    view = finder.findRequiredView(source, R.id.tvName3, "field 'tvName3'");
    target.tvName3 = finder.castView(view, R.id.tvName3, "field 'tvName3'");
    view = finder.findRequiredView(source, R.id.tvShouYi3, "field 'tvShouYi3'");
    target.tvShouYi3 = finder.castView(view, R.id.tvShouYi3, "field 'tvShouYi3'");
    view = finder.findRequiredView(source, R.id.tvDiFang3, "field 'tvDiFang3'");
    target.tvDiFang3 = finder.castView(view, R.id.tvDiFang3, "field 'tvDiFang3'");
    view = finder.findRequiredView(source, R.id.imgTouXiang3, "field 'imgTouXiang3'");
    target.imgTouXiang3 = finder.castView(view, R.id.imgTouXiang3, "field 'imgTouXiang3'");
    // ivciaox has no click listener; the fragment only swaps its image resource depending on
    // newIn.
    view = finder.findRequiredView(source, R.id.ivciaox, "field 'ivciaox'");
    target.ivciaox = finder.castView(view, R.id.ivciaox, "field 'ivciaox'");
    // The two text tabs below switch which adapter the shared listItem shows. Both must be bound
    // before the click handlers change their text colours.
    view = finder.findRequiredView(source, R.id.tvCeLueBangDan, "field 'tvCeLueBangDan' and method 'onClick'");
    target.tvCeLueBangDan = finder.castView(view, R.id.tvCeLueBangDan, "field 'tvCeLueBangDan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTouZiDongTai, "field 'tvTouZiDongTai' and method 'onClick'");
    target.tvTouZiDongTai = finder.castView(view, R.id.tvTouZiDongTai, "field 'tvTouZiDongTai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is list_item while the field is listItem, which is why the name in the error
    // text differs from the resource id.
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    // The three index cards are clickable as whole LinearLayouts. The fragment ignores these taps
    // until a reply has filled its split arrays.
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
    // The last view bound; if any earlier lookup fails, this card stays unbound along with all the
    // others after that point.
    view = finder.findRequiredView(source, R.id.llchuangye, "field 'llchuangye' and method 'onClick'");
    target.llchuangye = finder.castView(view, R.id.llchuangye, "field 'llchuangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order, and leaves the click listeners to go away
   * with the destroyed views. After this call, any fragment code that touches these fields, such
   * as a late network callback or a pending handler message, gets null.
   */
  @Override public void unbind(T target) {
    target.rlKeFu = null;
    target.imgSouSuo = null;
    target.rlXiaoXi = null;
    target.banner = null;
    target.tvGuName1 = null;
    target.tvZhishu1 = null;
    target.tvNumber1 = null;
    target.tvGuName2 = null;
    target.tvZhishu2 = null;
    target.tvNumber2 = null;
    target.tvGuName3 = null;
    target.tvZhishu3 = null;
    target.tvNumber3 = null;
    target.rlCeLueTouBiao = null;
    target.rlDianMaiAGu = null;
    target.rlXuanGuCeLue1 = null;
    target.rlXuanGuCeLue2 = null;
    target.rlXuanGuCeLue3 = null;
    target.rlTuiJianGuPiao = null;
    target.tvTouZiRen = null;
    target.tvShowXinWen = null;
    target.vv1 = null;
    target.vv11 = null;
    target.tvName1 = null;
    target.tvShouYi1 = null;
    target.tvDiFang1 = null;
    target.imgTouXiang1 = null;
    target.vv2 = null;
    target.vv22 = null;
    target.tvName2 = null;
    target.tvShouYi2 = null;
    target.tvDiFang2 = null;
    target.imgTouXiang2 = null;
    target.vv3 = null;
    target.vv33 = null;
    target.tvName3 = null;
    target.tvShouYi3 = null;
    target.tvDiFang3 = null;
    target.imgTouXiang3 = null;
    target.ivciaox = null;
    target.tvCeLueBangDan = null;
    target.tvTouZiDongTai = null;
    target.listItem = null;
    target.llshangzheng = null;
    target.llshenzhen = null;
    // The final field cleared; any new field added to bind needs a matching line here.
    target.llchuangye = null;
  }
}
