/*
 * Runs the withdrawal screen. initView inflates and binds the layout, hides the result panel rl
 * and the state label, then asks the server for the latest withdrawal; if one exists, it shows
 * that withdrawal's amount and a label for its state. Pressing tvComment checks the typed amount
 * and submits it; on success the same panel shows that amount as under review. Both requests send
 * the stored token and uid, show a wait dialog that each callback path hides, and map return_code
 * the same way. For "0001" they clear app data, finish the activities through the application and
 * open LoginActivity.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.TixianJlBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现申请
 */
public class TiXianActivity extends BaseActivity {
    @Bind(R.id.TvTiXianMoney)
    TextView TvTiXianMoney;
    @Bind(R.id.TvTiXianState)
     TextView TvTiXianState;
    /**
     * Panel holding the amount line; it stays GONE until a withdrawal record or a successful
     * submission is shown.
     */
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.etMoney)
    EditText etMoney;


    /**
     * setContentView must come before ButterKnife.bind, since binding looks views up in the
     * content just set. The panel and label are hidden before the request starts because its reply
     * arrives later on the callback, so nothing of the panel shows while waiting or when there is
     * no record.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        rl.setVisibility(View.GONE);
        TvTiXianState.setVisibility(View.GONE);
        GetWithdrawals();
    }

    @Override
    protected void initData() {

    }


    /**
     * rlYinLian is bound to this handler but has no case below, so its clicks reach default and do
     * nothing.
     */
    @OnClick({R.id.rlBack, R.id.rlYinLian,R.id.tvComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvComment:
                // The trimmed text is what gets sent, not the parsed number. The parse only serves
                // to reject zero, so "00" is refused while "050" is sent as "050". Text it cannot
                // read as an int (a decimal, too many digits) is refused like an empty field.
                String money=etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)){
                    ToastUtils.showInfo(getApplicationContext(),"请输入金额");
                    return;
                }
                int qian;
                try {
                    // Only zero is refused after parsing, so a signed value such as "-5" parses,
                    // is not zero, and is sent as typed.
                    qian=Integer.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtils.showInfo(getApplicationContext(),"请输入金额");
                    return;
                }
                if (qian==0){
                    ToastUtils.showInfo(getApplicationContext(),"请输入金额必须大于0");
                    return;
                }

                AddWithdrawals(money);
                break;
            default:
                break;
        }
    }

    /*
   申请提现
    */
    private void AddWithdrawals(final String money) {
        // The dialog opens before enqueue, and each callback path below ends in hideWaitDialog
        // (the parse-error path calls it twice), so the dialog does not stay up.
        showWaitDialog("获取数据中...");
        // uid is sent as text; money goes out exactly as the trimmed string checked in onClick.
        BaseApplication.apiService.AddWithdrawals(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "",money)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("申请提现 URL" + call.request().url().toString());
                        LogUtils.e("申请提现 成功" + response.body());
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            // Starting from "0001" means a body that is not JSON or has no
                            // return_code is handled as an expired session and sends the user to
                            // login.
                            String return_code = "0001";
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                return_code = jsonObject.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            // Shows the typed amount rather than a value from the reply; etMoney
                            // keeps its text.
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                rl.setVisibility(View.VISIBLE);
                                TvTiXianState.setVisibility(View.VISIBLE);
                                TvTiXianMoney.setText("当前提现:￥"+money);
                                TvTiXianState.setText("提现审核已提交,正在审核中...");
                            } else if ("0001".equals(return_code)) {//无效的会话，或者会话已过期，请重新登录   跳转登录
                                ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                                // Clears stored data and closes the open activities through the
                                // application before LoginActivity is started.
                                BaseApplication.getApplication().clearData();
                                BaseApplication.getApplication().finishAllActivity();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else if ("0008".equals(return_code)) {//账号已冻结
                                ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                            } else if ("0015".equals(return_code)) {//可提现余额不足
                                ToastUtils.showInfo(getApplicationContext(), "余额不足");
                            } else if ("0014".equals(return_code)) {//未提交提现所需要的银行结算卡信息
                                ToastUtils.showInfo(getApplicationContext(), "请先绑定银行卡");
                            } else if ("0010".equals(return_code)) {//未提交实名信息
                                ToastUtils.showInfo(getApplicationContext(), "请先进行实名认证");
                            } else if ("0009".equals(return_code)) {//实名信息未审核
                            } else {//服务器繁忙
                                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                            }
                            // Runs after every return_code branch; for "0009" it is the only
                            // action, so that code just closes the dialog with no message.
                            hideWaitDialog();
                        }
                    }

                    // Called when no HTTP response is obtained or the call fails before
                    // onResponse; the user sees the same toast as for a server error.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        //获取数据失败
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    /*
    最近一次提现
     */
    private void GetWithdrawals() {
        // Same request pattern as AddWithdrawals, sending only token and uid; it runs once, from
        // initView.
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetWithdrawals(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "")
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("最近一次提现 URL" + call.request().url().toString());
                        LogUtils.e("最近一次提现 成功" + response.body());
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            // As in AddWithdrawals, an unreadable body falls through as "0001" and
                            // forces a new login, even on this page's first load.
                            String return_code = "0001";
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                return_code = jsonObject.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                // The body is parsed a second time, now with Gson into
                                // TixianJlBean; getWithB returning null means there is no
                                // withdrawal to show.
                                TixianJlBean tixianJlBean=new Gson().fromJson(response.body().toString(),TixianJlBean.class);
                                if (tixianJlBean.getWithB()!=null){
                                    rl.setVisibility(View.VISIBLE);
                                    TvTiXianState.setVisibility(View.VISIBLE);
                                    TvTiXianMoney.setText("当前提现:￥"+tixianJlBean.getWithB().getMoney());
                                    // States 1 to 5 each set a label; any other state leaves the
                                    // label visible with whatever text it already holds.
                                    if (tixianJlBean.getWithB().getState()==1){//审核已提交
                                        TvTiXianState.setText("提现审核已提交,正在审核中...");
                                    }else if (tixianJlBean.getWithB().getState()==2){//审核成功
                                        TvTiXianState.setText("审核成功");
                                    }else if (tixianJlBean.getWithB().getState()==3){//审核失败
                                        TvTiXianState.setText("审核失败");
                                    }else if (tixianJlBean.getWithB().getState()==4){//提现成功
                                        TvTiXianState.setText("提现成功");
                                    }else if (tixianJlBean.getWithB().getState()==5){//提现失败
                                        TvTiXianState.setText("提现失败");
                                    }
                                }else {
                                    // Only rl is hidden; TvTiXianState is not touched, which after
                                    // initView means it is still GONE.
                                    rl.setVisibility(View.GONE);
                                }

                            } else if ("0001".equals(return_code)) {//无效的会话，或者会话已过期，请重新登录   跳转登录
                                ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                                BaseApplication.getApplication().clearData();
                                BaseApplication.getApplication().finishAllActivity();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else if ("0008".equals(return_code)) {//账号已冻结
                                ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                            } else if ("0015".equals(return_code)) {//可提现余额不足
                                ToastUtils.showInfo(getApplicationContext(), "余额不足");
                            } else if ("0014".equals(return_code)) {//未提交提现所需要的银行结算卡信息
                                ToastUtils.showInfo(getApplicationContext(), "请先绑定银行卡");
                            } else if ("0010".equals(return_code)) {//未提交实名信息
                                ToastUtils.showInfo(getApplicationContext(), "请先进行实名认证");
                            } else if ("0009".equals(return_code)) {//实名信息未审核
                            } else {//服务器繁忙
                                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                            }
                            // Closes the dialog after whichever branch ran, the same closing step
                            // as in AddWithdrawals.
                            hideWaitDialog();
                        }
                    }

                    // Same fallback as in AddWithdrawals: the panel stays hidden and only a toast
                    // is shown.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        //获取数据失败
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
}
