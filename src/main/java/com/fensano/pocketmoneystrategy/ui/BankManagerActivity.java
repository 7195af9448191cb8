/*
 * Shows the user's bound bank card and lets them unbind it with an SMS code. Each onResume calls
 * GetUserBankCard, which stores the response in yinhangkaBean and switches between the add row
 * (rlAdd) and the masked card row (llHave). Tapping imgDelete opens a popup whose send button
 * calls sendcode, which starts VerifyCodeTimer on success. Its submit view calls MofyUserBankCard
 * with the typed code and the stored card id. All three requests share the same return_code
 * handling for success, expired login, frozen account, no real-name check and busy server.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.YinhangkaBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.DateUtils;
import com.fensano.pocketmoneystrategy.utils.MD5_test;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankManagerActivity extends BaseActivity {
    @Bind(R.id.rlAdd)
    RelativeLayout rlAdd;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.llHave)
    LinearLayout llHave;
    /**
     * Created anew on each successful send; cancelled in onDestroy or when the popup is closed
     * after a send.
     */
    private VerifyCodeTimer verifyCodeTimer;
    /**
     * Last successful card response; null until GetUserBankCard succeeds, and its bc_id is the
     * card MofyUserBankCard unbinds.
     */
    private YinhangkaBean yinhangkaBean;
    private CenterPopWindow centerPopWindow;
    /**
     * Assigned each time the popup opens; VerifyCodeTimer writes to it, so it must be set before a
     * timer is built.
     */
    private TextView tvSendCode;
    /**
     * Never changed here, so AddBankCardActivity always receives STATE 0.
     */
    private int state = 0;
    /**
     * Holds 1 until send is tapped, then 2; closing the popup resets it and cancels the countdown
     * only when it is 2.
     */
    private int dianji = 1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_manager);
        // Must follow setContentView so the generated binder can find the views.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10086 switches to the card row at once; onResume runs after this and
        // reloads the card anyway.
        if (10086 == resultCode) {
            rlAdd.setVisibility(View.GONE);
            llHave.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.rlBack, R.id.rlAdd,R.id.imgDelete,R.id.llHave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                BankManagerActivity.this.finish();
                break;
            case R.id.rlAdd:
                Intent intent = new Intent(BankManagerActivity.this
                        , AddBankCardActivity.class);
                intent.putExtra("STATE",state);
                startActivityForResult(intent, 10086);
                break;
            case R.id.imgDelete:
                // Does nothing until a load has brought the card to unbind.
                if (yinhangkaBean == null || yinhangkaBean.getBack() == null) {
                    break;
                }
                // A new popup is built on every tap, so the code field starts empty and the send
                // button is reset to its enabled first-send label.
                centerPopWindow=new CenterPopWindow(BankManagerActivity.this,R.layout.jiebangyinhangka_popwind_layout);
                final EditText etyzm= centerPopWindow.getView(R.id.etyzm);
                tvSendCode= centerPopWindow.getView(R.id.tvSendCode);
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
                // The view with id close submits: an empty trimmed code only shows a toast,
                // otherwise the code goes to MofyUserBankCard.
                centerPopWindow.setOnClickListener(R.id.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String yzm=etyzm.getText().toString().trim();
                        if(TextUtils.isEmpty(yzm)){
                            showToast("请输入验证码");
                        }else{
                            MofyUserBankCard(yzm);
                        }
                    }
                });
                centerPopWindow.setOnClickListener(R.id.tvSendCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dianji=2;
                        // The request is signed with MD5_test.convertMD5 over the mobile number,
                        // the DateUtils timestamp and a fixed salt string, joined in that order.
                        int timestamp1 = DateUtils.getTimestamp(DateUtils
                                        .getCurrentDateTime(),
                                "yyyy-MM-dd HH:mm:ss");
                        String passmd5 = MD5_test.convertMD5(BaseApplication.getSP().getMobile() + timestamp1 + "YOUR_SIGN_SALT");
                        sendcode(BaseApplication.getSP().getMobile(), timestamp1, passmd5);
                    }
                });
                centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centerPopWindow.dismissPopupWindow();
                        if(dianji==2){
                            dianji=1;
                            if (verifyCodeTimer != null) {
                                verifyCodeTimer.cancel();
                            }
                        }
                    }
                });
                centerPopWindow.setOnClickListener(R.id.rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                //初始化popwindow
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which refreshes the view after AddBankCardActivity returns.
        GetUserBankCard();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tvSendCode after the activity is gone.
        super.onDestroy();
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
    }

    private void GetUserBankCard() {
        showWaitDialog("获取数据中...");
        // The uid is turned into a string by joining it to an empty string.
        BaseApplication.apiService.GetUserBankCard(BaseApplication.getSP().getToken()
                , "" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取银行卡 URL"+call.request().url().toString());
                LogUtils.e("获取银行卡 成功"+response.body());
                // Only HTTP 200 is parsed; any other status shows the busy message with the status
                // code appended, for example 500.
                if (response.code() == 200) {
                    String return_code = "";
                    // On a parse error the dialog is hidden here and return_code stays empty, then
                    // the branch chain below still runs.
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        return_code=jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        // The same body is parsed a second time, this time into the bean.
                        yinhangkaBean = new Gson().fromJson(response.body().toString(), YinhangkaBean.class);
                        if(yinhangkaBean.getBack()!=null){
                            rlAdd.setVisibility(View.GONE);
                            llHave.setVisibility(View.VISIBLE);
                            tvName.setText(yinhangkaBean.getBack().getBank_name());
                            String yingshebank_card= yinhangkaBean.getBack().getBank_card();
                            // Keeps the first 9 and last 4 characters, so 6222021234567890 shows
                            // as 622202123******7890; a card shorter than 9 characters makes
                            // substring throw.
                            String Yincangdige = yingshebank_card.substring(0, 9) + "******" + yingshebank_card.substring
                                    (yingshebank_card.length() - 4, yingshebank_card.length());
                            tvNumber.setText(Yincangdige);
                        }else{
                            rlAdd.setVisibility(View.VISIBLE);
                            llHave.setVisibility(View.GONE);
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(BankManagerActivity.this.getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账号已冻结");
                    } else if ("0009".equals(return_code)) {

                    } else if ("0010".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"未实名");

                    } else {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                    }
                    // Every 200 response path ends here, so the dialog closes whatever the code
                    // was.
                    hideWaitDialog();
                } else {
                    ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙"+response.code());
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    private void MofyUserBankCard(String code) {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.MofyUserBankCard(BaseApplication.getSP().getToken()
                , "" + BaseApplication.getSP().getUid(), code, yinhangkaBean.getBack().getBc_id() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("解绑银行卡 URL"+call.request().url().toString());
                LogUtils.e("解绑银行卡 成功"+response.body());
                if (response.code() == 200) {
                    // If the body cannot be parsed, return_code stays 0001 and goes through the
                    // same chain as a 0001 sent by the server.
                    String return_code = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        return_code=jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        showToast("解绑成功");
                        // yinhangkaBean keeps the unbound card until the next GetUserBankCard, so
                        // imgDelete still opens the popup until then.
                        rlAdd.setVisibility(View.VISIBLE);
                        llHave.setVisibility(View.GONE);
                        // The popup closes only on success; on other codes it stays open so the
                        // user can retry.
                        centerPopWindow.dismissPopupWindow();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(BankManagerActivity.this.getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账号已冻结");
                    } else if ("0009".equals(return_code)) {

                    } else if ("0010".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"未实名");

                    } else {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                    }
                    hideWaitDialog();
                } else {
                    ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙"+response.code());
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    private void sendcode(String phone, int timestamp, String passmd5) {
        showWaitDialog("获取验证码...");

        // The first argument, 2, is passed through unchanged to SendCode.
        BaseApplication.apiService.SendCode(2, phone, timestamp, passmd5).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("发送验证码 URL"+call.request().url().toString());
                LogUtils.e("发送验证码 成功"+response.body());
                if (response.code() == 200) {
                    // If the body cannot be parsed, the code is handled as if the server had sent
                    // 0001.
                    String return_code = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        return_code=jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"验证码已发送请注意查收");
                        // Counts down for 60 s in 1 s steps; the constructor disables the send
                        // button before start.
                        verifyCodeTimer=new VerifyCodeTimer(60000, 1000);
                        verifyCodeTimer.start();//发送验证码倒计时60s
                    } else if ("0005".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账号已存在");
                    } else if ("0006".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"账号不存在");
                    } else if ("0004".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"访问已超过最大次数");
                    } else if ("0003".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"密匙不存在");
                    } else if ("0010".equals(return_code)) {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"非法操作");
                    } else {
                        ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                    }
                    hideWaitDialog();
                } else {
                    ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙"+response.code());
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(BankManagerActivity.this.getApplicationContext(),"服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Drives the send button's label: a seconds countdown while running, then a re-send label with
     * the button enabled again.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Disabling it here, at construction, blocks a second send before the first tick
            // arrives.
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新发送");
            tvSendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59500 ms left shows as 59s.
            tvSendCode.setText(String.format("%ss", millisUntilFinished / 1000));
        }
    }
}
