/*
 * Binds the login screen's views to the matching fields of a LoginActivity after its layout is
 * set. For each view id, bind looks up the view in the source, casts it to the field's type and
 * stores it on the target. The seven clickable views also get a listener that forwards every click
 * to the single target.onClick, which branches on the view id. unbind clears the same twelve
 * fields so the activity no longer holds the views.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fensano.pocketmoneystrategy.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails at bind time rather than
     * leaving a null field. The description string names the field, and the click method where
     * there is one, so that failure points to the right member.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.rlDeleteUserName, "field 'rlDeleteUserName' and method 'onClick'");
        target.rlDeleteUserName = finder.castView(view, R.id.rlDeleteUserName, "field 'rlDeleteUserName'");
        // DebouncingOnClickListener drops a click that comes in while an earlier click on a bound
        // view is still being handled. This keeps a quick double tap, for example on tvLogin, from
        // reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etPassWord, "field 'etPassWord'");
        target.etPassWord = finder.castView(view, R.id.etPassWord, "field 'etPassWord'");
        view = finder.findRequiredView(source, R.id.rlLook, "field 'rlLook' and method 'onClick'");
        target.rlLook = finder.castView(view, R.id.rlLook, "field 'rlLook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlDeletePassWord, "field 'rlDeletePassWord' and method 'onClick'");
        target.rlDeletePassWord = finder.castView(view, R.id.rlDeletePassWord, "field 'rlDeletePassWord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlZhuCe, "field 'rlZhuCe' and method 'onClick'");
        target.rlZhuCe = finder.castView(view, R.id.rlZhuCe, "field 'rlZhuCe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlWangJiMiMa, "field 'rlWangJiMiMa' and method 'onClick'");
        target.rlWangJiMiMa = finder.castView(view, R.id.rlWangJiMiMa, "field 'rlWangJiMiMa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.imgYan, "field 'imgYan'");
        target.imgYan = finder.castView(view, R.id.imgYan, "field 'imgYan'");
        view = finder.findRequiredView(source, R.id.rlMIMA, "field 'rlMIMA' and method 'onClick'");
        target.rlMIMA = finder.castView(view, R.id.rlMIMA, "field 'rlMIMA'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvShow, "field 'tvShow'");
        target.tvShow = finder.castView(view, R.id.tvShow, "field 'tvShow'");
    }

    /**
     * Only the twelve fields set in bind are cleared. The listeners stay attached to the views
     * themselves, so a click after unbind can still reach target.onClick.
     */
    @Override public void unbind(T target) {
        target.etUserName = null;
        target.rlDeleteUserName = null;
        target.etPassWord = null;
        target.rlLook = null;
        target.rlDeletePassWord = null;
        target.rlZhuCe = null;
        target.rlWangJiMiMa = null;
        target.tvLogin = null;
        target.img = null;
        target.imgYan = null;
        target.rlMIMA = null;
        target.tvShow = null;
    }
}
