/*
 * Receives WeChat SDK callbacks for share and login requests and reacts to their results. The
 * intent that started or re-delivered the activity is handed to the SDK, which calls back onReq or
 * onResp. onResp uses the request's transaction tag to tell the flows apart and its error code to
 * pick success, cancel or failure. For the "webpage" and "webdenglu" tags it shows a toast and
 * finishes.
 */
package com.fensano.pocketmoneystrategy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// The third argument, false, turns off the SDK's signature check for this API instance.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_LOGIN_APP_ID", false);
        // Handing over the launch intent is what triggers the onReq or onResp callback for this
        // response.
        api.handleIntent(getIntent(), this);
        
    }

	@Override
	protected void initView(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initData() {

	}



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the response just
        // delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()){
		default:
			break;
		}
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override

	public void onResp(BaseResp resp) {
		// The transaction string is whatever tag the sender attached to its request, so it is the
		// only way to tell a share result from a login result here.
		String state=resp.transaction;
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if ("logo".equals(state)) {
				}
				if ("webpage".equals(state)){
					ToastUtils.showInfo(getApplicationContext(), "分享成功");
					finish();
				}
				if("webdenglu".equals(state)){

					// The cast assumes a response tagged "webdenglu" is a SendAuth.Resp; any other
					// response type with that tag would throw ClassCastException.
					SendAuth.Resp sendResp = (SendAuth.Resp) resp;
					String st = sendResp.code;
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				if ("logo".equals(state)) {
				}
				if ("webpage".equals(state)){
					ToastUtils.showInfo(getApplicationContext(), "分享取消");
					finish();
				}
				if("webdenglu".equals(state)){

					ToastUtils.showInfo(getApplicationContext(), "登录取消");
					finish();
				}
				break;
			// Every error code other than OK and user-cancel, such as ERR_COMM or ERR_AUTH_DENIED,
			// is reported as a failure.
			default:
				if ("logo".equals(state)) {
				}
				if ("webpage".equals(state)){
					ToastUtils.showInfo(getApplicationContext(), "分享失败");
					finish();
				}
				if("webdenglu".equals(state)){

					ToastUtils.showInfo(getApplicationContext(), "登录失败");
					finish();
				}
				break;
		}
	}


	// 处理接收到的消息

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					showToast("分享取消");
					finish();
					break;
			}
		}
	};

}
