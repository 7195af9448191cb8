/*
 * Shows a web page inside a fragment, with a progress bar that follows page loading, Back-key
 * navigation through page history, and tel: links handed to the dialer. After initView sets up the
 * WebView, it asks the server for a recommendation when a user id is stored. The reply's
 * return_code decides which page loads, or which toast, logout or error follows. getInstance hands
 * out one shared instance. The bound bar and wvWebview fields are usable only until onDestroyView,
 * where ButterKnife.unbind clears them.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.base.BaseFragment;
import com.fensano.pocketmoneystrategy.bean.TuiJianBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JiaoYIFrament extends BaseFragment {

    /**
     * Cached instance handed out by getInstance; the first call creates it, and the shown code
     * never clears it, so every later caller gets the same fragment.
     */
    private static JiaoYIFrament dingFangFrament;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.wv_webview)
    WebView wvWebview;
    private TuiJianBean tuiJianBean;
    /**
     * Set in initView and never reset here; until then lazyLoad does nothing, even when visible.
     */
    private boolean isPrepared = false;

    public static JiaoYIFrament getInstance() {
        if (dingFangFrament == null) {
            dingFangFrament = new JiaoYIFrament();
        }
        return dingFangFrament;
    }

    @Override
    protected void initView() {
        isPrepared = true;

        // 支持App内部javascript交互
        WebSettings webSettings = wvWebview.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        //设置是否显示WebView的缩放工具条
        webSettings.setDisplayZoomControls(false);
        //设置是否使用内置的缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放

        // 设置WebView缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is handled only while BaseApplication.isxianshen is 1; with any other
                // value the bar is left alone and the super call is skipped as well. At 100 the
                // bar is hidden and the wait dialog closed; a value such as 40 makes a hidden bar
                // visible again and sets it to 40, so a new load after a finished one brings the
                // bar back.
                if (BaseApplication.isxianshen == 1) {
                    if (newProgress == 100) {
                        bar.setVisibility(View.GONE);
                        hideWaitDialog();
                    } else {
                        if (View.GONE == bar.getVisibility()) {
                            bar.setVisibility(View.VISIBLE);
                        }
                        bar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });

        wvWebview.setOnKeyListener(new View.OnKeyListener()

        {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Back is handled, so one press goes one page back; with
                // no history, false lets the host handle Back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && wvWebview.canGoBack()) { // 表示按返回键
                        wvWebview.goBack(); // 后退
                        return true;    // 已处理
                    }
                }
                return false;
            }
        });

        // Returning true keeps every link inside this WebView; a URL containing tel: anywhere,
        // such as tel:123, opens the dialer with that number instead.
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当开始打电话时，不执行，直接跳转
                if (url.indexOf("tel:") < 0) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                }
                return true;
            }
        });

        // With a uid of -1 no request is sent, so this fragment loads nothing into the WebView.
        if (BaseApplication.getSP().getUid() != -1) {
            GetOrderRecommend();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);
        // Resets BaseApplication.recLenint to 0 each time the fragment is both prepared and
        // visible.
        if (isPrepared && isVisible) {
            BaseApplication.recLenint = 0;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("交易===========销毁");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("交易===========隐藏");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_layout2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bar and wvWebview are null, which is why the network callback checks getView
        // before touching them.
        ButterKnife.unbind(this);
    }


    // 推荐股票
    private void GetOrderRecommend() {
        // Sends the stored token and the uid as a string; the reply arrives asynchronously and may
        // come after the view is destroyed.
        BaseApplication.apiService.GetOrderRecommend(BaseApplication.getSP().getToken(),"" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("推荐股票 URL" + call.request().url().toString());
                LogUtils.e("推荐股票 成功" + response.body());
                // A reply that comes after the view was destroyed (and unbound) is dropped.
                if (getView() == null) {
                    return;
                }
                // A non-200 status shows the status in the toast, e.g. busy followed by 500, and
                // the body is not parsed.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // Starts empty, so a body that is not JSON or has no return_code matches none
                    // of the codes below and ends in the final busy toast.
                    String returnCode = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        returnCode = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(returnCode)) {
                        // The body is parsed a second time into TuiJianBean, and the page opens
                        // with uid, token, and the first StrateReco entry's prod_code and
                        // prod_name as query parameters.
                        tuiJianBean = new Gson().fromJson(response.body().toString(), TuiJianBean.class);
                        wvWebview.loadUrl(API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + tuiJianBean.getStrateReco().get(0).getProd_code() + "&name=" + tuiJianBean.getStrateReco().get(0).getProd_name());
                    } else if ("0001".equals(returnCode)) {

                        // 0001 ends the session: stored data is cleared, all activities are
                        // finished, then login is started from this fragment's activity.
                        ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else if ("0008".equals(returnCode)) {
                        ToastUtils.showInfo(getActivity(), "账号已冻结");
                    } else if ("0009".equals(returnCode)) {
                        // 0009 opens the same page with a fixed code and name in place of a
                        // recommendation.
                        wvWebview.loadUrl(API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=000001.SS&name=上证指数");
                    } else if ("0010".equals(returnCode)) {
                        ToastUtils.showInfo(getActivity(), "未实名");
                    } else {
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no response arrives; shows the busy toast and hides the wait
                // dialog.
                ToastUtils.showInfo(getActivity(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
