/*
 * Shows the user's sign-in record and the result of the sign-in call. GetAppSign runs once, on the
 * first window focus change rather than in initView or initData. The response's return_code
 * chooses a branch. On SUCCESS the body is parsed into QianDaoBean: its sign field may build a
 * CenterPopWindow or toast a failure, and its signList fills qiandaolist for a QianDaoListAdapter.
 * Other codes build a popup, force a re-login or show a toast, and the wait dialog is hidden at
 * the end of each callback.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.QianDaoListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.QianDaoBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到记录
 **/


public class QianDaoActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.activity_qian_dao)
    LinearLayout activityQianDao;

    /**
     * Backs the list adapter; it is cleared before each refill from signList.
     */
    private ArrayList<QianDaoBean.SignListBean> qiandaolist = new ArrayList<>();

    /**
     * Keeps the latest popup so its tvCZ listener can dismiss it; each popup-building branch
     * replaces it.
     */
    private CenterPopWindow centerPopWindow;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qian_dao);
        ButterKnife.bind(this);
    }

    /**
     * Starts false and is set true after every focus change, whether focus was gained or lost, so
     * the first change of either kind triggers the load.
     */
    private boolean flag;

    @Override
    protected void initData() {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // load the sign-in data only on the first focus change
        if (!flag) {
            GetAppSign();
        }
        flag = true;
    }
    /**
     * rlBack finishes the screen; clicks on activity_qian_dao arrive here too but match no case.
     */
    @OnClick({R.id.rlBack, R.id.activity_qian_dao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;

        }
    }

    private void GetAppSign() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetAppSign(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("用户签到 URL" + call.request().url().toString());
                LogUtils.e("用户签到 成功" + response.body());
                if (response.code() == 200) {
                    // With "0001" as the default, a body that fails to yield return_code is
                    // handled as an expired account, and the dialog is hidden here and again at
                    // the end.
                    String code = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body
                                ());
                        code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {
                        Gson gson = new Gson();
                        // The raw body is parsed a second time, now into QianDaoBean;
                        // getSignList() must be non-null for the loop below.
                        QianDaoBean qianDaoBean = gson.fromJson(response.body().toString(), QianDaoBean.class);

                        // Within a successful response the sign field is checked separately.
                        // "0011" builds a popup with a success text and +10 points, "0012" toasts
                        // a failure, and any other value does neither. The list is refreshed in
                        // all three cases.
                        if ("0011".equals(qianDaoBean.getSign())) {
                            centerPopWindow = new CenterPopWindow(QianDaoActivity.this, R.layout.qiandao_popwind_layout);
                            centerPopWindow.setText(R.id.tvDay,"签到成功");
                            centerPopWindow.setText(R.id.tvAddJiFen,"+10 积分");
                            centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                        } else if ("0012".equals(qianDaoBean.getSign())) {
                            showToast("签到失败");
                        }

                        qiandaolist.clear();
                        for (int i = 0; i < qianDaoBean.getSignList().size(); i++) {
                            qiandaolist.add(qianDaoBean.getSignList().get(i));
                        }
                        // With an empty signList no adapter is set on this pass, and this screen
                        // has no empty-state view to show.
                        if (qiandaolist.size() != 0) {
                            listItem.setAdapter(new QianDaoListAdapter(getApplicationContext(), qiandaolist));
                        }

                    } else if ("0011".equals(code)) {

                        // A top-level return_code of "0011" also builds the popup, here with a
                        // consecutive-day text. qiandaolist and the list are left untouched.
                        centerPopWindow = new CenterPopWindow(QianDaoActivity.this, R.layout.qiandao_popwind_layout);
                        centerPopWindow.setText(R.id.tvDay,"您已连续签到1天");
                        centerPopWindow.setText(R.id.tvAddJiFen,"+10 积分");
                        centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                centerPopWindow.dismissPopupWindow();
                            }
                        });

                    } else if ("0001".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // Runs BaseApplication's clearData and finishAllActivity before
                        // LoginActivity is opened.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0012".equals(code)) {
                        // As a return_code, "0012" only toasts; the list is not refreshed, unlike
                        // the sign-field case above.
                        ToastUtils.showInfo(getApplicationContext(), "签到失败");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                } else {
                    // For a non-HTTP-200 status the code is appended to the busy text; for
                    // example, a 404 shows the message followed by 404.
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                }
                // Runs after every branch of onResponse, so the dialog closes even when a popup
                // was just built.
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures show the busy toast and close the dialog. flag is already
                // true, so no retry happens until a new activity instance is created.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }

        });
    }

}
