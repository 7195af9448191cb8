/*
 * Shows the signed-in user's red packets. When the layout is bound, it requests the order list
 * with kind "2", the stored token and the uid, and waits for the result. The callback first reads
 * return_code from the raw body. On SUCCESS it parses the whole body with Gson into RedBaoBean,
 * writes the money into tvShouHongBao, and copies the red items into redlist for a
 * RedBaoListAdapter. Other codes lead to a re-login, a frozen-account toast, the empty view or a
 * busy message.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.RedBaoListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.RedBaoBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.MyListView;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的红包
 **/


public class MyRedBaoActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvShouHongBao)
    TextView tvShouHongBao;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    MyListView listItem;
    @Bind(R.id.activity_my_red_bao)
    LinearLayout activityMyRedBao;

    /**
     * Backs the list adapter; it is cleared before each refill, so items from an earlier response
     * never stay mixed in.
     */
    private ArrayList<RedBaoBean.RedBean> redlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_red_bao);
        ButterKnife.bind(this);
        // The request starts here because initData is empty; it runs right after the fields are
        // bound.
        GetAppOrderList();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlBack, R.id.tvShouHongBao})
    public void onViewClicked(View view) {
        // Only rlBack has a case, and it closes the screen; a tvShouHongBao click reaches this
        // switch and matches nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
        }
    }

    private void GetAppOrderList() {
        showWaitDialog("获取数据中...");
        // The call is enqueued, so it returns at once; the wait dialog stays up until one of the
        // two callbacks hides it.
        BaseApplication.apiService.GetAppOrderList(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", "2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取红包列表 URL" + call.request().url().toString());
                LogUtils.e("获取红包列表 成功" + response.body());
                if (response.code() == 200) {
                    // With "0001" as the default, a body that is not JSON or lacks return_code
                    // takes the re-login branch below. In that case hideWaitDialog runs here and
                    // again at the end.
                    String code = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {
                        Gson gson = new Gson();
                        // The body is parsed a second time, now into the full bean; getRed() must
                        // be non-null for the loop below.
                        RedBaoBean redBaoBean = gson.fromJson(response.body().toString(), RedBaoBean.class);
                        tvShouHongBao.setText(redBaoBean.getMoney() + "");
                        redlist.clear();
                        for (int i = 0; i < redBaoBean.getRed().size(); i++) {
                            redlist.add(redBaoBean.getRed().get(i));
                        }
                        // A non-empty list shows the ListView with a new adapter. An empty one
                        // shows tvnull instead, the same state the "0009" branch sets.
                        if (redlist.size() != 0) {
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);
                            listItem.setAdapter(new RedBaoListAdapter(getApplicationContext(), redlist));
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
                    } else if ("0001".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // Runs BaseApplication's clearData and finishAllActivity, then opens
                        // LoginActivity from the application context.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(code)) {
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                } else {
                    // For a non-HTTP-200 status the code is appended to the busy text; for
                    // example, a 500 shows the message followed by 500.
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures end here with the generic message. Neither tvnull
                // nor the list visibility is changed.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }

        });
    }

}
