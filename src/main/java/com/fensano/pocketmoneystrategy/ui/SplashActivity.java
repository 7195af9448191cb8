/*
 * Shows a start-up image and then moves on to MainActivity. initView binds the views and calls
 * StartPage, which requests an image path and loads API.HTTP plus that path into iv1 with Picasso.
 * On success it also posts a message to handler, delayed by 2000 ms, and handler opens
 * MainActivity and finishes this activity. onDestroy removes pending what 0 messages so that a
 * destroyed splash does not start MainActivity. Navigation is scheduled only when the request
 * returns HTTP 200 with a success return_code.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用于：启动页-加载相关接口
 */
public class SplashActivity extends BaseActivity {
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.activity_splash)
    RelativeLayout activitySplash;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // StartPage must run after ButterKnife.bind, because its callback loads the image into
        // iv1.
        StartPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Only what 0 is removed, which matches the single delayed message that StartPage posts.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * 入口引导页
     */
    private void StartPage() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.StartPage("2")
                .enqueue(new Callback<String>() {
                    // Holds the image path between parsing and the Picasso load.
                    private String url;

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("引导页 URL" + call.request().url().toString());
                        LogUtils.e("引导页 成功" + response.body());
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            // Defaults to 0001, so a body that cannot be parsed counts as a
                            // failure and only shows a toast.
                            String return_code = "0001";
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                return_code = obj.getString("return_code");
                                url = obj.getString("url");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                // The path from the response is appended to API.HTTP to form the
                                // full image address.
                                Picasso.with(getApplicationContext()).load(API.HTTP + url).into(iv1);
                                // 2 秒后进入主页
                                handler.sendEmptyMessageDelayed(0, 2000);
                            } else {
                                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                            }
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message triggers navigation whatever its what value, so any message sent here
            // leaves the splash.
            super.handleMessage(msg);
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so pressing back in MainActivity does
            // not return to it.
            finish();
        }
    };
}
