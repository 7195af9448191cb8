/*
 * Base class for fragments. onCreateView inflates getLayoutRes(), binds ButterKnife fields, then
 * calls initView and then initData, so initData can rely on the views initView set up.
 * setUserVisibleHint records visibility in isVisible and calls lazyLoad every time the fragment
 * becomes visible, whether or not onCreateView has run yet. The wait dialog helpers share one
 * ProgressDialog field.
 */
package com.fensano.pocketmoneystrategy.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding must come before initView so that the annotated view fields are already filled
        // when subclasses use them.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void lazyLoad();

    /**
     * The dialog is created on first use and then reused. One that is already showing is dismissed
     * before the new message is shown. It cannot be cancelled by back or by a touch outside, so
     * only hideWaitDialog closes it.
     */
    protected void showWaitDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    protected void hideWaitDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showWaitDialog build a new dialog for the current
            // activity.
            mProgressDialog = null;
        }
    }
}
