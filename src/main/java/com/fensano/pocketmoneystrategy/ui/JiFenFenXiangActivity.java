/*
 * Shares a page link carrying the signed-in user's uid to a QQ or WeChat chat, depending on which
 * button is tapped. Both share paths build the link with url(). The QQ path goes through
 * BaseApplication.mTencent with listener, and onActivityResult sends the returned result back to
 * that same listener. Only a completed QQ share calls GetAppSharePage, which posts the token and
 * uid and reacts to the server's return_code; nothing in this class reports a WeChat share.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.wxapi.WxConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Share for points: shares the app's share page to QQ or WeChat; a completed QQ share is reported
 * with GetAppSharePage, as in TouZiLiCaiActivity.
 */
public class JiFenFenXiangActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jifen_fenxiang);
        findViewById(R.id.rlBack).setOnClickListener(this);
        findViewById(R.id.tvQQ).setOnClickListener(this);
        findViewById(R.id.tvWX).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the link from API.HTTP and the stored uid, so a uid of 42 gives API.HTTP +
     * "fenxiang.html?uid=42"; the uid is read on every call, so the link follows the current
     * session.
     */
    private String url() {
        return API.HTTP + "fenxiang.html?uid=" + BaseApplication.getSP().getUid();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvQQ:
                // The QQ share is described entirely by these Bundle keys; targetUrl is the same
                // link the WeChat path sends, and listener receives the outcome.
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", "零钱策略");
                params.putString("summary", "零钱策略上线了!!快快来注册吧!!");
                params.putString("targetUrl", url());
                BaseApplication.mTencent.shareToQQ(this, params, listener);
                break;
            case R.id.tvWX:
                // A fresh IWXAPI is created and registered on every tap; when WeChat is missing,
                // the method returns with a toast before any message is built.
                IWXAPI api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
                api.registerApp(WxConstants.APP_ID);
                if (!api.isWXAppInstalled()) {
                    showToast("未安装微信");
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "零钱策略";
                msg.description = "零钱策略上线了!!快快来注册吧!!";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                // WXSceneSession sends the page to a chat; this request carries no callback here,
                // so the WeChat path never reaches GetAppSharePage.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
        }
    }

    /**
     * Shared by shareToQQ and onActivityResult, so one object handles the outcome however it
     * arrives; only onComplete contacts the server, while error and cancel just show a toast.
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
            GetAppSharePage();
        }

        @Override
        public void onError(UiError uiError) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with these two request codes are handed to Tencent.onActivityResultData
        // along with listener; every result, these included, still reaches the superclass
        // afterwards.
        if (requestCode == 10104 || requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void GetAppSharePage() {
        BaseApplication.apiService.GetAppSharePage(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Starting at "0001" means a 200 response whose body has no readable
                        // return_code is handled like an expired session and sends the user to
                        // login.
                        String code = "0001";
                        try {
                            code = new JSONObject(response.body()).getString("return_code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The HTTP status is checked first, so a non-200 reply shows its status
                        // and ignores any parsed code; a successful code shows nothing, because
                        // the listener already showed the success toast.
                        if (response.code() != 200) {
                            showToast("服务器繁忙" + response.code());
                        } else if ("0001".equals(code)) {
                            showToast("账户失效,请重新登录");
                            // Clears the stored session and finishes the tracked screens before
                            // opening LoginActivity from the application context.
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            showToast("账号已冻结");
                        } else if (!ResultCode.SUCCESS.equals(code)) {
                            showToast("服务器繁忙");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showToast("服务器繁忙");
                    }
                });
    }
}
