/*
 * Shows the user's points: a total in tvMoney and two tabs, one listing point records and one
 * showing an image. initView inflates the layout, binds the views and starts GetIntegralRecord.
 * Its Retrofit callback reads return_code from the JSON body, then either fills jifenlist and sets
 * JiFenAdapter or reacts to the code. onClick switches tabs by recoloring the two labels and
 * toggling listItem, img and tvnull. It reads jifenlist, which only the callback fills, so
 * choosing the first tab before the response arrives shows tvnull.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.JiFenAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.JiFenBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分
 */

public class JiFenActivity extends BaseActivity {
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvWeiShiYong)
    TextView tvWeiShiYong;
    @Bind(R.id.tvYiShiYong)
    TextView tvYiShiYong;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.img)
    ImageView img;
    private List<String> strings = new ArrayList<String>();
    private JiFenAdapter jiFenAdapter;
    /**
     * Filled only by the success branch of GetIntegralRecord, which appends; initView is the only
     * caller of that request.
     */
    private ArrayList<JiFenBean.InteListBean> jifenlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind can find views in it, and binding
        // must come before the request because the callback writes to the bound views.
        setContentView(R.layout.activity_ji_fen);
        ButterKnife.bind(this);
        GetIntegralRecord();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlBack, R.id.rlShare, R.id.tvWeiShiYong, R.id.tvYiShiYong})
    public void onClick(View view) {
        // Cases match the ids wired in the binder; rlBack closes the screen and rlShare opens
        // JiFenFenXiangActivity.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlShare:
                Intent intent = new Intent();
                intent.setClass(this, JiFenFenXiangActivity.class);
                startActivity(intent);
                break;
            case R.id.tvWeiShiYong:
                // The selected tab label takes the eaaf23 color resource and the other label takes
                // ffffff.
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                tvYiShiYong.setTextColor(getResources().getColor(R.color.ffffff));
                listItem.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                // An empty jifenlist, for example before the response or after an empty inteList,
                // replaces the list with tvnull.
                if (jifenlist.size() == 0) {
                    listItem.setVisibility(View.GONE);
                    tvnull.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvYiShiYong:
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.ffffff));
                tvYiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                listItem.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                // tvnull is hidden on this tab whatever the data, since the image takes the space.
                tvnull.setVisibility(View.GONE);
                break;
        }
    }

    /*
        获得积分
     */
    private void GetIntegralRecord() {
        // Every path through the callbacks ends by hiding this dialog: non-200, each return_code
        // branch through the shared call after them, and onFailure.
        showWaitDialog("获取数据中...");
        // The uid is turned into a string by concatenation. On Android, Retrofit delivers these
        // callbacks on the main thread, which is why they change views directly.
        BaseApplication.apiService.GetIntegralRecord(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("积分获取 URL" + call.request().url().toString());
                LogUtils.e("积分获取 成功" + response.body());
                // Any status other than exactly 200, including other 2xx codes, counts as a
                // failure and shows the code in the toast.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // If the body has no readable return_code, this default stays and the
                    // server-busy branch below runs.
                    String return_code = "";
                    try {
                        return_code = new JSONObject(response.body()).getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        // The body is already a String, so toString gives the same text Gson
                        // parses into JiFenBean.
                        JiFenBean jiFenBean = new Gson().fromJson(response.body().toString(), JiFenBean.class);
                        tvMoney.setText(jiFenBean.getIntegral() + "");
                        for (int i = 0; i < jiFenBean.getInteList().size(); i++) {
                            jifenlist.add(jiFenBean.getInteList().get(i));
                        }
                        // With rows, the adapter is created here, and the list shows unless the
                        // tvYiShiYong tab (img) is selected. With none, tvnull replaces the list.
                        if (jifenlist.size() != 0) {
                            tvnull.setVisibility(View.GONE);
                            if (img.getVisibility() != View.VISIBLE) {
                                listItem.setVisibility(View.VISIBLE);
                            }
                            jiFenAdapter = new JiFenAdapter(JiFenActivity.this, jifenlist);
                            listItem.setAdapter(jiFenAdapter);
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
                    } else if ("0001".equals(return_code)) {
                        // For 0001 the stored data is cleared, every activity is finished and the
                        // login screen is opened.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {   //账号冻结
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(return_code)) {
                        // For 0009 the empty state shows without a toast.
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Runs when the call itself fails, such as a network error, and gets the same busy
                // message as an unknown return code.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
