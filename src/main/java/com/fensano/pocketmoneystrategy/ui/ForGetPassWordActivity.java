/*
 * Runs the forgotten-password screen: the user enters a phone number, requests a verification
 * code, then submits that code with a new password. onClick checks the input in a fixed order and
 * dispatches to sendcode or ResetPassword. Each of those shows a wait dialog, enqueues a call on
 * BaseApplication.apiService and maps the JSON return_code to a toast. A successful code request
 * starts VerifyCodeTimer, which locks tvCode for sixty seconds. A successful reset hands the phone
 * number and password back to the caller and finishes, and onDestroy cancels any running timer.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.CardUtil;
import com.fensano.pocketmoneystrategy.utils.DateUtils;
import com.fensano.pocketmoneystrategy.utils.MD5_test;
import com.fensano.pocketmoneystrategy.utils.NetUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForGetPassWordActivity extends BaseActivity {

    /**
     * Password visibility state for rlLook: 0 means masked and 1 means shown. Only onClick flips
     * it.
     */
    private int show = 0;
    /**
     * Held so that onDestroy can cancel the countdown; otherwise its ticks would keep writing to
     * tvCode after the activity is gone.
     */
    private CountDownTimer timer;

    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.rlDeleteUserName)
    RelativeLayout rlDeleteUserName;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.rlDeleteCode)
    RelativeLayout rlDeleteCode;
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.etPassWord)
    EditText etPassWord;
    @Bind(R.id.imgYan)
    ImageView imgYan;
    @Bind(R.id.rlLook)
    RelativeLayout rlLook;
    @Bind(R.id.rlDeletePassWord)
    RelativeLayout rlDeletePassWord;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Override
    protected void initView(Bundle savedInstanceState) {
        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除信息栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why the two window
        // calls come first. ButterKnife.bind then needs the inflated layout to find every required
        // view.
        setContentView(R.layout.activity_for_get_pass_word);
        ButterKnife.bind(this);
        BaseApplication.bujishi = 1;
        // Fills the phone field from the NAME extra sent by the caller. With no extra,
        // getStringExtra returns null and the field is left empty.
        etUserName.setText(getIntent().getStringExtra("NAME"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // timer stays null until a code request succeeds, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rlBack,R.id.rlDeleteUserName, R.id.rlDeleteCode, R.id.tvCode, R.id.rlLook, R.id.rlDeletePassWord, R.id.tvLogin })
    public void onClick(View view) {
        // The generated binder routes all seven ids here, so an id added to this switch also needs
        // an entry in the annotation.
        switch (view.getId()) {
            case R.id.rlBack:
                this.finish();
                break;
            case R.id.rlDeleteUserName:
                etUserName.setText("");
                break;
            case R.id.rlDeleteCode:
                etCode.setText("");
                break;
            case R.id.tvCode://发送验证码
                // The checks run in order and stop at the first failure, each with its own toast:
                // network, then an empty number, then CardUtil.isPhone.
                if (!NetUtils.isConnected(getApplicationContext())) {
                    ToastUtils.showInfo(getApplicationContext(), "没有网络，请连接网络！");
                } else {
                    String tel = etUserName.getText().toString();
                    if ("".equals(tel)) {
                        ToastUtils.showInfo(getApplicationContext(), "请输入手机号！");
                    } else if (!CardUtil.isPhone(tel)) {//手机号
                        ToastUtils.showInfo(getApplicationContext(), "手机号码有误！");
                    } else {
                        // The signature joins the number, the time from DateUtils.getTimestamp and
                        // a fixed key string, then passes them through MD5_test.convertMD5. The
                        // same time value is sent with it.
                        int time = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
                        String passmd5 = MD5_test.convertMD5(tel + time + "YOUR_APP_KEY");
                        sendcode(tel, time, passmd5);
                    }
                }
                break;
            case R.id.rlLook://显示隐藏
                // HideReturnsTransformationMethod shows the text as typed and
                // PasswordTransformationMethod masks it. The icon and show change together, so the
                // next click reverses both.
                if (show == 0) {
                    etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    imgYan.setImageResource(R.mipmap.yan1);
                    show = 1;
                } else {
                    etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    imgYan.setImageResource(R.mipmap.yan2);
                    show = 0;
                }
                break;
            case R.id.rlDeletePassWord:
                etPassWord.setText("");
                break;
            case R.id.tvLogin://重置密码
                // Uses the same network and phone checks as the code request, then requires a
                // non-empty code and password. Only the empty string is rejected, so whitespace
                // still goes to the server.
                if (!NetUtils.isConnected(getApplicationContext())) {
                    ToastUtils.showInfo(getApplicationContext(), "没有网络，请连接网络！");
                } else {
                    String name = etUserName.getText().toString();
                    if ("".equals(name)) {
                        ToastUtils.showInfo(getApplicationContext(), "请输入手机号！");
                    } else if (!CardUtil.isPhone(name)) {//手机号
                        ToastUtils.showInfo(getApplicationContext(), "手机号码有误！");
                    } else {
                        String code = etCode.getText().toString();
                        if ("".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "请输入验证码！");
                        } else {
                            String passWord = etPassWord.getText().toString();
                            if ("".equals(passWord)) {
                                ToastUtils.showInfo(getApplicationContext(), "请输入密码！");
                            } else {
                                ResetPassword(name, passWord,  code);
                            }

                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    //发送验证码
    private void sendcode(String mPhone, int mTime, String mPassmd5) {
        // The dialog is shown before enqueue, and every path in both callbacks hides it. Any new
        // exit path must also call hideWaitDialog.
        showWaitDialog("获取验证码...");
        BaseApplication.apiService.SendCode(2, mPhone, mTime, mPassmd5).enqueue(new Callback<String>() {
            // Retrofit on Android delivers these callbacks on the main thread, so toasts, views
            // and the timer are handled directly.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("发送验证码 URL" + call.request().url().toString());
                LogUtils.e("发送验证码 成功" + String.valueOf(response.body()));
                // Only HTTP 200 is parsed. Any other status shows the busy message with the status
                // appended, e.g. 500 gives 服务器繁忙500.
                if (response.code() == 200) {
//返回值 0001 服务器繁忙 1000请求成功  0005账号已存在
                    String code = "0001";
                    try {
                        JSONObject jo = new JSONObject(response.body());
                        code = jo.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {//请求成功
                        ToastUtils.showInfo(getApplicationContext(), "验证码已发送请注意查收");
                        // The countdown starts only after a successful send, and its constructor
                        // disables tvCode at once.
                        timer = new VerifyCodeTimer(60 * 1000, 1000).start();
                    } else if ("0005".equals(code)) {//账号已存在
                        ToastUtils.showInfo(getApplicationContext(), "账号已存在");
                    } else if ("0006".equals(code)) {//账号不存在
                        ToastUtils.showInfo(getApplicationContext(), "账号不存在");
                    } else if ("0004".equals(code)) {//操作频繁
                        ToastUtils.showInfo(getApplicationContext(), "访问已超过最大次数");
                    } else if ("0003".equals(code)) {//密匙不存在
                        ToastUtils.showInfo(getApplicationContext(), "密匙不存在");
                    } else if ("0010".equals(code)) {//非法操作
                        ToastUtils.showInfo(getApplicationContext(), "非法操作");
                    } else {//服务器繁忙
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } else {//服务器繁忙
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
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

    //重置密码
    private void ResetPassword(String mName, String mPassWord, String mSafetyCode) {
        showWaitDialog("提交中...");
        BaseApplication.apiService.ResetPassword("3", mName, mPassWord, mSafetyCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("忘记密码 URL" + call.request().url().toString());
                LogUtils.e("忘记密码 成功" + String.valueOf(response.body()));
                // Parses the response the same way as sendcode: a non-200 status shows the code,
                // and an unreadable body keeps the 0001 default.
                if (response.code() == 200) {
//返回值 0001 服务器繁忙
//        1000请求成功
//        0008 账号已冻结
//        0006   账号不存在
//        0002 密码错误
//        0005 账号已存在
//        0007 验证码错误
                    String code = "0001";
                    try {
                        JSONObject jo = new JSONObject(response.body());
                        code = jo.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {//请求成功
                        ToastUtils.showInfo(getApplicationContext(), "重置成功");
                        // On success the phone number and new password go back to the caller under
                        // NAME and PASSWORD with result code 10086, which the caller's
                        // onActivityResult must match. hideWaitDialog below still runs, because
                        // finish does not return early.
                        Intent intent = new Intent();
                        intent.putExtra("NAME", mName);
                        intent.putExtra("PASSWORD", mPassWord);
                        setResult(10086, intent);
                        finish();
                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0006".equals(code)) {//账号不存在
                        ToastUtils.showInfo(getApplicationContext(), "账号不存在");
                    } else if ("0002".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "密码错误");
                    } else if ("0005".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已存在");
                    } else if ("0007".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "验证码错误");
                    } else {//服务器繁忙
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } else {//服务器繁忙
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no HTTP response is handled, such as a network error or a body that
                // could not be converted, so there is no status to show.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });

    }

    /**
     * Drives the resend lock started in sendcode: 60 * 1000 ms in total, with one tick every 1000
     * ms.
     */
    class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Disabling tvCode in the constructor, before start, blocks another code request while
            // the countdown runs.
            tvCode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates to whole seconds, e.g. 45300 ms left shows 45s后重新发送.
            tvCode.setText(String.format("%ss后重新发送", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so that a new code can be requested.
            tvCode.setText("重新发送");
            tvCode.setEnabled(true);
        }
    }
}
