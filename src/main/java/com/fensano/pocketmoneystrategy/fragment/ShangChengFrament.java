/*
 * Shows the shop page in a WebView with the same progress bar, Back-key history and tel: handling
 * as JiaoYIFrament, but without a server request first. initView configures the WebView and its
 * listeners, then initData loads the shop home page with the stored uid and token as query
 * parameters. initData therefore relies on wvWebview being bound and already set up. getInstance
 * returns one shared instance, and onDestroyView unbinds the views.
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

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.base.BaseFragment;
import com.fensano.pocketmoneystrategy.constant.API;

public class ShangChengFrament extends BaseFragment {

    /**
     * Holds the instance getInstance creates on first use; the shown code never clears it.
     */
    private static ShangChengFrament dingFangFrament;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.wv_webview)
    WebView wvWebview;

    public static ShangChengFrament getInstance() {
        if (dingFangFrament == null) {
            dingFangFrament = new ShangChengFrament();
        }
        return dingFangFrament;
    }

    @Override
    protected void initView() {
        //启用支持javascript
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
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
                // Handled only when BaseApplication.isxianshen is 1; at 100 the bar is hidden, and
                // below that a hidden bar is shown again and set, e.g. to 30. Unlike
                // JiaoYIFrament, no wait dialog is closed here.
                if (BaseApplication.isxianshen == 1) {
                    if (newProgress == 100) {
                        bar.setVisibility(View.GONE);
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
                // Consumes key-down Back only while the WebView has history; otherwise false lets
                // the host handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && wvWebview.canGoBack()) { // 表示按返回键
                        wvWebview.goBack(); // 后退
                        return true;    // 已处理
                    }
                }
                return false;
            }
        });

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
    }

    @Override
    protected void initData() {
        // uid and token are read each time this runs, so the page opens with whatever is stored at
        // that moment.
        wvWebview.loadUrl(API.HTTP +"App-shop/home.html?uid="+BaseApplication.getSP().getUid()+"&token="+BaseApplication.getSP().getToken());
    }

    /**
     * Does nothing; the page is loaded in initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_layout4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls bar and wvWebview through the view binder, so the fragment keeps no reference to
        // the destroyed views.
        ButterKnife.unbind(this);
    }
}
