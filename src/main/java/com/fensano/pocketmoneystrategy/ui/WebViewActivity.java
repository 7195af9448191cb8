/*
 * Shows a web page inside the app with a title bar, a progress bar and a hidden row of five
 * navigation tabs. initView reads three Intent extras: a title, a url and a mode flag named stae.
 * It picks the header text from these, configures the WebView and installs the handlers for page
 * progress, links and the back key. initData then loads the url, and only in modes "1" and "3"
 * does it expose this activity to page scripts as "wjj". The field st changes once, when the first
 * page finishes, and from then on the progress handler keeps rlop hidden.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rlop)
    RelativeLayout rlop;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlRight)
    RelativeLayout rlRight;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.wv_webview)
    WebView wvWebview;
    @Bind(R.id.activity_web_view)
    LinearLayout activityWebView;
    @Bind(R.id.tvShouYe)
    TextView tvShouYe;
    @Bind(R.id.rlShouYe)
    RelativeLayout rlShouYe;
    @Bind(R.id.tvJiaoyi)
    TextView tvJiaoyi;
    @Bind(R.id.rlJiaoyi)
    RelativeLayout rlJiaoyi;
    @Bind(R.id.tvZiXuan)
    TextView tvZiXuan;
    @Bind(R.id.rlZiXuan)
    RelativeLayout rlZiXuan;
    @Bind(R.id.tvShangCheng)
    TextView tvShangCheng;
    @Bind(R.id.rlShangCheng)
    RelativeLayout rlShangCheng;
    @Bind(R.id.tvWoDE)
    TextView tvWoDE;
    @Bind(R.id.rlWoDe)
    RelativeLayout rlWoDe;
    @Bind(R.id.ll)
    LinearLayout ll;
    private String title;//标题
    private String url;//网址
    /**
     * Holds the "stae" extra. Only "1" and "3" are treated specially, and any other value,
     * including null, takes the default path.
     */
    private String stae;//判断
    private Intent intent;

    /**
     * 加载视图
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks every id up in the
        // view just inflated.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // The tab row starts hidden and is shown only when a followed link contains "&suibian".
        ll.setVisibility(View.GONE);
        //标题
        title = getIntent().getStringExtra("title");

        //跳转界面需要的网址
        url = getIntent().getStringExtra("url");
        //页面类型
        stae = getIntent().getStringExtra("stae");
        //根据不同的界面显示不同的数据
        if ("1".equals(stae)) {
            rlop.setVisibility(View.GONE);
            tvTitle.setText("T+1点买A股");
        } else if ("3".equals(stae)) {
            rlop.setVisibility(View.GONE);
            tvTitle.setText("我的策略标");
        } else {
            rlop.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        //处理webview 设置属性值
        settings = wvWebview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        //打开js支持
        settings.setJavaScriptEnabled(true);
        //设置支持本地缓存
        settings.setAppCacheEnabled(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDefaultFontSize(30);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes the WebView fetch every page from the network instead of using
        // cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setBlockNetworkImage(false);


        //在当前WebView中打开链接
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //加载网页时展示进度条
        wvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is complete, so both the bar and rlop are hidden whatever the
                // mode.
                if (newProgress == 100) {
                    // st never returns to "1", so later page loads never make rlop visible again.
                    st = "2";
                    bar.setVisibility(View.GONE);
                    rlop.setVisibility(View.GONE);
                    // Sets the shared static field on BaseApplication to 1 each time a page
                    // completes.
                    BaseApplication.recLenint = 1;
                } else {
                    // The bar is shown again when a new load starts after an earlier one
                    // completed. While st is still "1", rlop is shown even in modes "1" and "3",
                    // which hid it in initView.
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                        if ("1".equals(st)) {
                            rlop.setVisibility(View.VISIBLE);
                        }

                    }
                    if ("1".equals(st)) {
                        rlop.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //点击返回按钮和相关操作，
        wvWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                /**
                 *APP中点击返回按钮时网页可以返回，因此我们可以用onKey方法来进行监听
                 */
                boolean isBack = false;
                // Only ACTION_DOWN is examined, so one back press triggers at most one goBack, not
                // a second one on key up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && wvWebview.canGoBack()) {
                        wvWebview.goBack();
                        isBack = true;
                    }
                }
                // Returning false when there is no history leaves the back key to the activity's
                // normal handling.
                return isBack;
            }
        });
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing "tel:" are not loaded. Because true is still returned, tapping
                // them does nothing at all.
                if (url.indexOf("tel:") < 0) {
                    view.loadUrl(url);
                }
                // The tab row's visibility follows the latest followed link. For example, a link
                // ending in "?a=1&suibian" shows the row, and the next link without that text
                // hides it again.
                if (url.indexOf("&suibian") != -1) {
                    ll.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);
                }
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Repeats the cache mode set in initView and needs settings, which initView assigns.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if ("1".equals(stae)) {
            wvWebview.loadUrl(url);
            // back() is the only method here marked @JavascriptInterface, so page scripts can call
            // wjj.back() to close this screen.
            wvWebview.addJavascriptInterface(this, "wjj");

        } else if ("3".equals(stae)) {
            wvWebview.loadUrl(url);
            wvWebview.addJavascriptInterface(this, "wjj");

        } else {
            wvWebview.loadUrl("http://" + url);
        }

    }

    /**
     * Starts as "1" and becomes "2" when the first page finishes loading, which is how the
     * progress handler tells the first load apart from later ones.
     */
    private String st = "1";
    private WebSettings settings;

    /**
     * Each tab pairs a container with a label TextView, and the label's enabled state marks the
     * selected tab.
     */
    @OnClick({R.id.rlBack, R.id.rlShouYe, R.id.rlJiaoyi, R.id.rlZiXuan, R.id.rlShangCheng, R.id.rlWoDe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                // Both finish() and back() end this activity.
                back();
                break;
            case R.id.rlShouYe:
                // A tab that is already enabled ignores taps, so repeated taps do not launch
                // MainActivity again.
                if (!tvShouYe.isEnabled()) {
                    tvShouYe.setEnabled(true);
                    tvJiaoyi.setEnabled(false);
                    tvZiXuan.setEnabled(false);
                    tvShangCheng.setEnabled(false);
                    tvWoDE.setEnabled(false);
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    // Each tab sends its position as a string in the "ints" extra, "0" through "4"
                    // from left to right.
                    intent.putExtra("ints", "0");
                    startActivity(intent);
                }
                break;
            case R.id.rlJiaoyi:
                if (!tvJiaoyi.isEnabled()) {
                    tvShouYe.setEnabled(false);
                    tvJiaoyi.setEnabled(true);
                    tvZiXuan.setEnabled(false);
                    tvShangCheng.setEnabled(false);
                    tvWoDE.setEnabled(false);
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("ints", "1");
                    startActivity(intent);
                }
                break;
            case R.id.rlZiXuan:
                if (!tvZiXuan.isEnabled()) {
                    tvShouYe.setEnabled(false);
                    tvJiaoyi.setEnabled(false);
                    tvZiXuan.setEnabled(true);
                    tvShangCheng.setEnabled(false);
                    tvWoDE.setEnabled(false);
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("ints", "2");
                    startActivity(intent);
                }
                break;
            case R.id.rlShangCheng:
                if (!tvShangCheng.isEnabled()) {
                    tvShouYe.setEnabled(false);
                    tvJiaoyi.setEnabled(false);
                    tvZiXuan.setEnabled(false);
                    tvShangCheng.setEnabled(true);
                    tvWoDE.setEnabled(false);
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("ints", "3");
                    startActivity(intent);
                }
                break;
            case R.id.rlWoDe:
                if (!tvWoDE.isEnabled()) {
                    tvShouYe.setEnabled(false);
                    tvJiaoyi.setEnabled(false);
                    tvZiXuan.setEnabled(false);
                    tvShangCheng.setEnabled(false);
                    tvWoDE.setEnabled(true);
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("ints", "4");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 关闭页面，也供网页中的JS调用
     */
    @JavascriptInterface
    public void back() {
        finish();
    }


}
