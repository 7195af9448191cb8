/*
 * Shows a detail list for one item whose id arrives as the "sid" intent extra. initView binds the
 * views, reads sid and calls GetHtSecurities. That request sends the token, uid, a fixed "2" and
 * sid. On success the callback swaps jinelist's contents for the response's securN rows and sets a
 * new ZJMingXiListAdapter. Other return codes show a toast or do nothing. rlBack closes the
 * screen.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.ZJMingXiListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.JinemingxiBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分明细
 */

public class JifenmingxiActivity extends BaseActivity {


    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.activity_jifenmingxi)
    LinearLayout activityJifenmingxi;

    @Bind(R.id.tvnull)
    TextView tvnull;
    private String sid;
    /**
     * Holds the rows shown by the list; the success branch clears it before refilling.
     */
    private ArrayList<JinemingxiBean.SecurNBean> jinelist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jifenmingxi);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is passed into the
        // request unchanged.
        sid = getIntent().getStringExtra("sid");
        GetHtSecurities();

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.rlBack, R.id.tvnull})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
        }
    }

    private void GetHtSecurities() {
        showWaitDialog("获取数据中...");
        // The fixed "2" and the sid go to the server as they are; the response is read as a raw
        // String.
        BaseApplication.apiService.GetAppSecuritiess(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "2", sid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("证券金额明细 URL" + call.request().url().toString());
                LogUtils.e("证券金额明细 成功" + response.body());
                // Any status other than 200 shows the busy toast with the code and skips parsing.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // Without a readable return_code, this default sends the flow into the
                    // server-busy branch.
                    String return_code = "";
                    try {
                        return_code = new JSONObject(response.body()).getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        JinemingxiBean jinemingxiBean = new Gson().fromJson(response.body().toString(), JinemingxiBean.class);
                        // Clearing before addAll makes a second successful response replace the
                        // rows rather than append them.
                        jinelist.clear();
                        jinelist.addAll(jinemingxiBean.getSecurN());
                        // A new adapter is built over the same jinelist on each success, using the
                        // application context.
                        listItem.setAdapter(new ZJMingXiListAdapter(getApplicationContext(), jinelist));
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // For 0001 the stored data is cleared, every activity is finished and the
                        // login screen is opened.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {   //账号冻结
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(return_code)) {

                    } else if ("0010".equals(return_code)) {
                        // 0010 and 0017 each show their own toast; 0009 and 0015 have empty
                        // branches and only reach the dialog hide below.
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else if ("0017".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "上次申请未确认,请稍后再试");
                    } else if ("0015".equals(return_code)) {

                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Every return_code branch, the empty ones included, hides the dialog here.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures get the same busy toast as an unknown return code.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
