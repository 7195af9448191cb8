/*
 * Connects TouZiLiCaiActivity to its layout. bind looks up each view id in source through the
 * finder, casts the view to the matching field type and stores it on target. It also attaches
 * click forwarders that call target.onClick with the clicked view. unbind is meant to run after
 * bind, when the views should be released; it nulls the fourteen view fields. A missing id or a
 * view of the wrong type makes bind fail, and the quoted field or method description is what the
 * failure names.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.custview.MyGridView;

/**
 * T is bounded to the activity so bind can write its package-private view fields directly and call
 * its onClick method.
 */
public class TouZiLiCaiActivity$$ViewBinder<T extends com.fensano.pocketmoneystrategy.ui.TouZiLiCaiActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so every field
        // assigned below is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.tbBaoZhengJin, "field 'tbBaoZhengJin'");
        target.tbBaoZhengJin = finder.castView(view, R.id.tbBaoZhengJin, "field 'tbBaoZhengJin'");
        // tvWeiShiYong is both a field and a click source, so its description names the field and
        // the onClick method together.
        view = finder.findRequiredView(source, R.id.tvWeiShiYong, "field 'tvWeiShiYong' and method 'onClick'");
        target.tvWeiShiYong = finder.castView(view, R.id.tvWeiShiYong, "field 'tvWeiShiYong'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
        // onClick, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYiShiYong, "field 'tvYiShiYong' and method 'onClick'");
        target.tvYiShiYong = finder.castView(view, R.id.tvYiShiYong, "field 'tvYiShiYong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.etNumber, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.etpwd, "field 'etpwd'");
        target.etpwd = finder.castView(view, R.id.etpwd, "field 'etpwd'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.llzq, "field 'llzq'");
        target.llzq = finder.castView(view, R.id.llzq, "field 'llzq'");
        view = finder.findRequiredView(source, R.id.llzq1, "field 'llzq1'");
        target.llzq1 = finder.castView(view, R.id.llzq1, "field 'llzq1'");
        // rlBack, rlShare, tvChongZhi and tvComment get no field; each view is looked up only to
        // attach the forwarder, so the activity reaches them only through the View passed to
        // onClick.
        view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChongZhi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvComment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Takes the same target that was bound; until the next bind, any read of these fields sees
     * null.
     */
    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners set in bind stay on the views and keep their
        // reference to target.
        target.tvMoney = null;
        target.etMoney = null;
        target.gridview = null;
        target.tbBaoZhengJin = null;
        target.tvWeiShiYong = null;
        target.tvYiShiYong = null;
        target.tvnull = null;
        target.listview = null;
        target.etName = null;
        target.etNumber = null;
        target.etpwd = null;
        target.scrollView = null;
        target.llzq = null;
        target.llzq1 = null;
    }
}
