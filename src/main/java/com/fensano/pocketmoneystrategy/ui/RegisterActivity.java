/*
 * Registration screen: reads a phone number, SMS code, password and an optional etYaoqingma value,
 * checks them locally and sends two requests through BaseApplication.apiService. Tapping tvCode
 * checks connectivity and phone format, builds a timestamp and hashed signature and calls
 * sendcode; a success reply starts VerifyCodeTimer, which keeps tvCode disabled for 60 seconds.
 * Tapping tvLogin runs the same checks plus non-empty code and password, then calls Register,
 * whose success returns the phone and password to the caller and finishes. The timer field is
 * shared between sendcode and onDestroy, which cancels it.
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

/**
 * 类描述：注册界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind in initView and
     * are null before that.
     */
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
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
    @Bind(R.id.etYaoqingma)
    EditText etYaoqingma;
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

    /**
     * Overwritten with the trimmed etYaoqingma text on each tvLogin tap that passes the checks, so
     * "-1" stays only until the first submit.
     */
    private String etyzm="-1";

    /**
     * 0 means the password is masked, 1 means it is shown; only the rlLook branch of onClick flips
     * it.
     */
    private int show =0;

    /**
     * Null until the first successful sendcode reply; each success assigns a freshly started
     * VerifyCodeTimer.
     */
    private CountDownTimer timer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);
        // Sets the shared flag BaseApplication.bujishi to 1 each time this screen is created.
        BaseApplication.bujishi=1;
        // Binding must follow setContentView so that the ids looked up by the ViewBinder already
        // exist in the view tree.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating tvCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.rlBack, R.id.rlDeleteUserName, R.id.rlDeleteCode, R.id.tvCode, R.id.rlLook, R.id.rlDeletePassWord,
            R.id.tvLogin,R.id.rlyaoqingma})
    public void onClick(View view) {
        // Only ids listed in the @OnClick annotation reach this switch, so default is a no-op
        // guard.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlDeleteUserName:
                etUserName.setText("");
                break;
            case R.id.rlDeleteCode:
                etCode.setText("");
                break;
            case R.id.tvCode:
                // Checks run in order (network, empty phone, phone format) and each failure shows
                // a toast and returns without sending anything.
                if (!NetUtils.isConnected(getApplicationContext())) {
                    ToastUtils.showInfo(getApplicationContext(), "没有网络，请连接网络！");
                    return;
                }
                String tel1=etUserName.getText().toString();
                if("".equals(tel1)){
                    ToastUtils.showInfo(getApplicationContext(),"请输入手机号！");
                    return;
                }
                if(!CardUtil.isPhone(tel1)){
                    ToastUtils.showInfo(getApplicationContext(),"手机号码有误！");
                    return;
                }
                // The current date-time string is turned into an int by DateUtils.getTimestamp and
                // sent alongside the hash; for phone 13800000000 and time 1700000000 the hashed
                // input is "138000000001700000000" followed by the fixed suffix.
                int time =DateUtils.getTimestamp(DateUtils.getCurrentDateTime(),"yyyy-MM-dd HH:mm:ss");
                String md1= tel1+time+"YOUR_SALT";
                md1=MD5_test.convertMD5(md1);
                sendcode(tel1,time,md1);
                break;
            case R.id.rlLook:
                if(show == 0){
                    // HideReturnsTransformationMethod shows the password as plain text, and the
                    // icon switches to yan1 to match; the else branch restores masking and yan2.
                    etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgYan.setImageResource(R.mipmap.yan1);
                    show = 1;
                }else {
                    etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgYan.setImageResource(R.mipmap.yan2);
                    show = 0;
                }
                break;
            case R.id.rlDeletePassWord:
                etPassWord.setText("");
                break;
            case R.id.tvLogin:
                if (!NetUtils.isConnected(getApplicationContext())) {
                    ToastUtils.showInfo(getApplicationContext(), "没有网络，请连接网络！");
                    return;
                }
                // The phone checks repeat here because the field may have changed since the code
                // was requested.
                String tel=etUserName.getText().toString();
                if("".equals(tel)){
                    ToastUtils.showInfo(getApplicationContext(),"请输入手机号！");
                    return;
                }
                if(!CardUtil.isPhone(tel)){
                    ToastUtils.showInfo(getApplicationContext(),"手机号码有误！");
                    return;
                }
                String yzm=etCode.getText().toString();
                if("".equals(yzm)){
                    ToastUtils.showInfo(getApplicationContext(),"请输入验证码！");
                    return;
                }
                String pass=etPassWord.getText().toString();
                if("".equals(pass)){
                    ToastUtils.showInfo(getApplicationContext(),"请输入密码！");
                    return;
                }
                // Only this optional field is trimmed and it may be empty; phone, code and
                // password are sent exactly as typed.
                etyzm=etYaoqingma.getText().toString().trim();
                Register(tel,pass,yzm,etyzm);
                break;
            case R.id.rlyaoqingma:
                etYaoqingma.setText("");
                break;
            default:
                break;
        }
    }
    /**
     * 发送短息
     * @param phone
     */
    private void sendcode(String phone,int datetime,String md5){
        // The wait dialog is hidden in each handled reply path below and in onFailure.
        showWaitDialog("获取验证码...");
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        BaseApplication.apiService.SendCode(1,phone,datetime,md5).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("发送验证码 URL" + call.request().url().toString());
                LogUtils.e("发送验证码 成功" + response.body());
                // Only an HTTP 200 body is parsed; returncode starts as "0001", so a body that is
                // not JSON or lacks return_code keeps that default and is then matched like any
                // server code.
                if (response.code() == 200) {
                    String returncode="0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        returncode=jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(ResultCode.SUCCESS.equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"验证码已发送请注意查收");
                        // 60 * 1000 gives a 60000 ms countdown with a tick every 1000 ms, during
                        // which tvCode stays disabled.
                        timer = new VerifyCodeTimer(60 * 1000, 1000).start();
                    }else if("0005".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"账号已存在");
                    }else if("0006".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"账号不存在");
                    }else if("0004".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"访问已超过最大次数");
                    }else if("0003".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"密匙不存在");
                    }else if("0010".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"非法操作");
                    } else{
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                }else {
                    // For a non-200 status the HTTP code is appended to the message, for example
                    // 500 gives "服务器繁忙500".
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙"+response.code());
                    hideWaitDialog();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure shows one generic message; no retry is made.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * 注册
     */
    private void Register(String phone, String pass, String code,String etyzm){
        showWaitDialog("提交中...");
        // The leading argument is the string "1" here, while SendCode receives the int 1; the city
        // comes from BaseApplication.city.
        BaseApplication.apiService.Register("1",phone,pass,code,BaseApplication.city,etyzm).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("注册 URL" + call.request().url().toString());
                LogUtils.e("注册 成功" + response.body());
                if (response.code() == 200) {
                    String returncode="0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        returncode=jsonObject.getString("return_code");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success the phone and password go back in extras NAME and PASSWORD with
                    // result code 10086 for the activity that started this one; hideWaitDialog
                    // below still runs after finish.
                    if(ResultCode.SUCCESS.equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"注册成功");
                        Intent intent=new Intent();
                        intent.putExtra("NAME",phone);
                        intent.putExtra("PASSWORD",pass);
                        setResult(10086,intent);
                        finish();
                    }else if("0006".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"账号不存在");
                    }else if("0002".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"密码错误");
                    }else if("0005".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"账号已存在");
                    }else if("0007".equals(returncode)){
                        ToastUtils.showInfo(getApplicationContext(),"验证码错误");
                    } else{
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                }else {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙"+response.code());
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

    //运用倒计时控件CountdownTimer来实现验证码60秒不能重新获取
    //第一个参数表示总时间，第二个参数表示间隔时间。
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            // tvCode is disabled as soon as the timer is constructed, which in sendcode is just
            // before start is called.
            super(millisInFuture, countDownInterval);
            tvCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables tvCode so a new code can be requested once the countdown ends.
            tvCode.setText("重新发送");
            tvCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59500 ms left shows "59s后重新发送", and the first tick near
            // 60000 ms shows 60.
            tvCode.setText(String.format("%ss后重新发送", millisUntilFinished/1000));


        }
    }
}
