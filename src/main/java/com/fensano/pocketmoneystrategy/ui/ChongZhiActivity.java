/*
 * Takes a whole-number amount and builds an order number from the user id, the current time in
 * seconds and that amount. It then asks the server for a WeChat prepay order. On success the
 * reply's JSON fields are copied into a PayReq and sent through the WeChat SDK, and the payment
 * result is not handled on this screen. Any other return_code ends in a toast, and 0001 also signs
 * the user out.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.wxapi.WxConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Top-up: PaymentWeiXin gives the prepay order, WeChat pays it and reports to WXPayEntryActivity.
 */
public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {

    private EditText etMoney;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chongzhi);
        etMoney = (EditText) findViewById(R.id.etMoney);
        findViewById(R.id.rlBack).setOnClickListener(this);
        findViewById(R.id.tvComment).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Any click other than back is treated as the submit button.
        if (view.getId() == R.id.rlBack) {
            finish();
            return;
        }
        // For example, uid 12 at 1507761039 s with "50" typed gives the order number
        // 12_1507761039_50.
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入金额");
        } else if (Integer.valueOf(money) == 0) {
            showToast("请输入金额必须大于0");
        } else {
            // The order number carries the amount: uid_seconds_amount.
            PaymentWeiXin(BaseApplication.getSP().getUid() + "_" + System.currentTimeMillis() / 1000 + "_" + Integer.valueOf(money));
        }
    }

    private void PaymentWeiXin(String orderNumber) {
        showWaitDialog("提交数据中...");
        // token and uid go with the order number; the amount travels only inside the order number.
        BaseApplication.apiService.PaymentWeiXin(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", orderNumber)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideWaitDialog();
                        if (response.code() != 200) {
                            showToast("服务器繁忙" + response.code());
                            return;
                        }
                        // With the default 0001, an unparseable body takes the session-expired
                        // path.
                        String code = "0001";
                        // o stays null when parsing fails, but pay only runs on SUCCESS, and that
                        // needs a parsed body.
                        JSONObject o = null;
                        try {
                            o = new JSONObject(response.body());
                            code = o.getString("return_code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                            pay(o);
                        } else if ("0001".equals(code)) {
                            showToast("账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            showToast("账号已冻结");
                        } else {
                            showToast("服务器繁忙");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideWaitDialog();
                        showToast("服务器繁忙");
                    }
                });
    }

    private void pay(JSONObject o) {
        // A fresh IWXAPI is created and registered with APP_ID before each payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.registerApp(WxConstants.APP_ID);
        PayReq req = new PayReq();
        req.appId = WxConstants.APP_ID;
        req.partnerId = WxConstants.PARTNER_ID;
        // Each PayReq field is copied from the reply key of the matching name; optString does not
        // throw on a missing key.
        req.prepayId = o.optString("prepayid");
        req.nonceStr = o.optString("noncestr");
        req.timeStamp = o.optString("timestamp");
        req.packageValue = o.optString("package");
        req.sign = o.optString("sign");
        // The short-circuit || calls sendReq only when WeChat is installed, and either failure
        // shows the same toast.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            showToast("微信支付失败,请确认已安装微信");
        }
    }
}
