/*
 * Lets the user type a question and send it with AddProblem, or open KfhfActivity from tvHuiFu.
 * The text is trimmed and refused when empty. Otherwise a wait dialog covers the request until
 * either callback hides it, and the reply's return_code decides the toast, a logout, or clearing
 * the field.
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Customer service: sends a question (AddProblem) and opens the replies (KfhfActivity).
 */
public class KeFuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read on each tvComment tap and emptied after a successful submit, so a second tap asks for
     * new text instead of resending the same question.
     */
    private EditText etProblem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kefu);
        etProblem = (EditText) findViewById(R.id.etProblem);
        findViewById(R.id.rlBack).setOnClickListener(this);
        findViewById(R.id.tvComment).setOnClickListener(this);
        findViewById(R.id.tvHuiFu).setOnClickListener(this);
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
            case R.id.tvHuiFu:
                startActivity(new Intent(this, KfhfActivity.class));
                break;
            case R.id.tvComment:
                // Trimming first means "  hi  " is sent as "hi", and input made only of spaces is
                // refused without a request.
                String problem = etProblem.getText().toString().trim();
                if (TextUtils.isEmpty(problem)) {
                    showToast("请输入问题");
                } else {
                    AddProblem(problem);
                }
                break;
        }
    }

    private void AddProblem(String problem) {
        // Shown before enqueue and hidden as the first step of both onResponse and onFailure, so
        // every outcome dismisses it.
        showWaitDialog("提交数据中...");
        BaseApplication.apiService.AddProblem(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", problem)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        hideWaitDialog();
                        // A non-200 status returns before the body is parsed and shows the status
                        // number with the busy message.
                        if (response.code() != 200) {
                            showToast("服务器繁忙" + response.code());
                            return;
                        }
                        // Defaulting to "0001" means a 200 body without a readable return_code
                        // takes the expired-session branch and logs the user out.
                        String code = "0001";
                        try {
                            code = new JSONObject(response.body()).getString("return_code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                            showToast("提交成功");
                            etProblem.setText("");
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
}
