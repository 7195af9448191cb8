/*
 * Three server calls drive the screen. Typing a card number of 16 or more characters looks up its
 * bank, the send-code button requests an SMS code and starts a 60-second countdown, and the submit
 * button posts card, bank and code once all three are present. bankName is the shared state: every
 * edit clears it and only a validated lookup sets it. The shared call helper shows a wait dialog,
 * reads return_code and maps it to a toast or action by request kind.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.DateUtils;
import com.fensano.pocketmoneystrategy.utils.MD5_test;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a bank card: the bank comes from the card number (validateAndCacheCardInfo), an SMS code
 * confirms it, AddUserBankCard stores it and the screen answers resultCode 10086.
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText etCard, etCode;
    private TextView tvBank, tvSendCode;
    /**
     * Null until a lookup of the current text succeeds; submit refuses while it is null.
     */
    private String bankName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_bank_card);
        etCard = (EditText) findViewById(R.id.etCard);
        etCode = (EditText) findViewById(R.id.etCode);
        tvBank = (TextView) findViewById(R.id.tvBank);
        tvSendCode = (TextView) findViewById(R.id.tvSendCode);
        findViewById(R.id.rlBack).setOnClickListener(this);
        findViewById(R.id.tvComment).setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        etCard.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clearing first means an edited number never keeps the bank found for the previous
            // text.
            public void afterTextChanged(Editable s) {
                bankName = null;
                tvBank.setText("");
                // 16 is the shortest length looked up, and every keystroke at 16 or more starts
                // another lookup, so typing 19 digits sends four.
                if (s.length() >= 16) {
                    findBank(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSendCode:
                // The code goes to the mobile saved for the signed-in user, not to a number typed
                // on this screen.
                String mobile = BaseApplication.getSP().getMobile();
                // The same t is both sent and mixed into the signature, so both must come from
                // this one value.
                int t = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
                // SendCode type 2 carries the mobile, t and a convertMD5 signature over mobile
                // plus t plus a fixed suffix; what 1 routes the reply to the countdown branch.
                call(BaseApplication.apiService.SendCode(2, mobile, t, MD5_test.convertMD5(mobile + t + "YOUR_SIGN_SALT")), 1);
                break;
            case R.id.tvComment:
                String card = etCard.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The checks run in this order, so only the first missing item is reported.
                if (TextUtils.isEmpty(card)) {
                    showToast("请输入银行卡号");
                } else if (bankName == null) {
                    showToast("无法识别该银行卡");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    // uid is sent as a string; what 2 routes the reply to the add-and-close
                    // branch.
                    call(BaseApplication.apiService.AddUserBankCard(BaseApplication.getSP().getToken(),
                            BaseApplication.getSP().getUid() + "", bankName, card, code), 2);
                }
                break;
        }
    }

    private void findBank(String card) {
        // This lookup has its own callback with no wait dialog. The reply is read as JSON with
        // validated and bank keys.
        BaseApplication.apiService.validateAndCacheCardInfo("utf-8", card, "true").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject o = new JSONObject(response.body());
                    // Only a true validated with a bank string sets bankName. A false flag, a
                    // missing bank key or an unparseable body all fall through to the
                    // unrecognised-card text.
                    if (o.optBoolean("validated")) {
                        bankName = o.getString("bank");
                        tvBank.setText(bankName);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvBank.setText("无法识别该银行卡");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only shows a toast. bankName stays null, so submit stays
                // blocked until the number is edited again.
                showToast("服务器繁忙");
            }
        });
    }

    /**
     * what: 1 SendCode, 2 AddUserBankCard.
     */
    private void call(Call<String> c, final int what) {
        // One dialog per call, hidden on both response paths.
        showWaitDialog(what == 1 ? "获取验证码..." : "提交数据中...");
        c.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideWaitDialog();
                // A non-200 reply stops here with the status in the toast, such as "服务器繁忙500".
                if (response.code() != 200) {
                    showToast("服务器繁忙" + response.code());
                    return;
                }
                // An unreadable body keeps 0001. For a submit that means the session-expired path;
                // for a send-code it falls through to the generic toast.
                String code = "0001";
                try {
                    code = new JSONObject(response.body()).getString("return_code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Branch order matters: success is split by what before any error code is checked.
                if (ResultCode.SUCCESS.equals(code) && what == 1) {
                    showToast("验证码已发送请注意查收");
                    // Disabled so no second code can be requested during the 60 seconds; onFinish
                    // enables it again.
                    tvSendCode.setEnabled(false);
                    new CountDownTimer(60000, 1000) {
                        public void onTick(long ms) {
                            // Integer division shows whole seconds left, so 59999 ms reads 59s.
                            tvSendCode.setText(ms / 1000 + "s");
                        }

                        public void onFinish() {
                            tvSendCode.setText("重新发送");
                            tvSendCode.setEnabled(true);
                        }
                    }.start();
                } else if (ResultCode.SUCCESS.equals(code)) {
                    showToast("添加成功");
                    // 10086 is the result code the calling screen receives for a bound card.
                    setResult(10086);
                    finish();
                } else if ("0001".equals(code) && what == 2) {
                    showToast("账户失效,请重新登录");
                    BaseApplication.getApplication().clearData();
                    BaseApplication.getApplication().finishAllActivity();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if ("0004".equals(code)) {
                    showToast("访问已超过最大次数");
                } else if ("0006".equals(code)) {
                    showToast("账号不存在");
                } else if ("0007".equals(code)) {
                    showToast("验证码错误");
                } else if ("0008".equals(code)) {
                    showToast("账号已冻结");
                } else if ("0010".equals(code)) {
                    // 0010 gets a different message per call: an illegal operation for send-code
                    // and a missing real-name check for submit.
                    showToast(what == 1 ? "非法操作" : "未实名");
                } else {
                    showToast("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The dialog must be hidden here too, or it would stay up after a network failure.
                hideWaitDialog();
                showToast("服务器繁忙");
            }
        });
    }
}
