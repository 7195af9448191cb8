/*
 * Result screen for WeChat payments, showing whether a top-up succeeded, failed or was cancelled.
 * initView inflates the layout, binds the views and passes the launch intent to the SDK. The SDK
 * then calls onResp, which sets the icon and status text from the error code. Either of two views
 * closes the screen. A static Handler keeps the last message's what and arg1 in static fields
 * shared across instances.
 */
package com.fensano.pocketmoneystrategy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

	@Bind(R.id.llShow1)
	LinearLayout llShow1;

	@Bind(R.id.tvState)
	TextView tvState;

	@Bind(R.id.img)
	ImageView img;

	@Bind(R.id.tvCZ)
	TextView tvCZ;

	private CenterPopWindow centerPopWindow;
	
    private IWXAPI api;

	/**
	 * Static fields are written by the handler below and outlive any single activity instance.
	 */
	public static int typeId;
	public static int did;

	public static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message's what becomes typeId and its arg1 becomes did, replacing the values
			// from the previous message.
			typeId = msg.what;
			did = msg.arg1;
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// api is only set in initView, so this relies on initView having run before a new intent
		// arrives.
		api.handleIntent(intent, this);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_payjg);
		// Views must be bound before the intent is handled, because onResp writes to img and
		// tvState.
		ButterKnife.bind(this);
    	api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.handleIntent(getIntent(),this);
	}

	@Override
	protected void initData() {



		tvCZ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});


		llShow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Error codes other than these three leave the layout's default icon and text unchanged.
		if(resp.errCode == BaseResp.ErrCode.ERR_OK){
			img.setImageResource(R.mipmap.chenggong2);
			tvState.setText("充值成功！");

		}else if(resp.errCode == BaseResp.ErrCode.ERR_COMM){
			img.setImageResource(R.mipmap.zhifushibai);
			tvState.setText("充值失败！");

		}else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
			img.setImageResource(R.mipmap.zhifushibai);
			tvState.setText("充值取消！");
		}
	}
}
