/*
 * Shows a list of strategy bids fetched from the server and opens a web detail page for the tapped
 * row. initView sets the layout, binds the views and starts the request, while initData attaches
 * the row click handler. The Retrofit callback reads return_code. On success it refills cllist and
 * the adapter, or switches to the empty-state text. On account errors it shows a toast or returns
 * the user to login. celueTouBiaoBean is written by the callback and read by the click handler,
 * which indexes it by the tapped position.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.CeLueTouBiaoListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.CelueTouBiaoBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CeLueTouBiaoActivity extends BaseActivity {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.activity_ce_lue_tou_biao)
    LinearLayout activityCeLueTouBiao;
    /**
     * The adapter's backing list, cleared and refilled in place on each successful response.
     */
    private ArrayList<CelueTouBiaoBean.OrderSharesOptBean> cllist = new ArrayList<>();
    /**
     * Stays null until a successful reply is parsed; the item click handler reads rows from it.
     */
    private CelueTouBiaoBean celueTouBiaoBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_ce_lue_tou_biao);
        ButterKnife.bind(this);
        StrategicBidding();
    }

    @Override
    protected void initData() {
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL is built from the session uid and token plus the tapped row's product
                // code and name, with type fixed at 1. The position indexes celueTouBiaoBean's
                // list, which holds the same items that the adapter shows from cllist.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid()
                        + "&token=" + BaseApplication.getSP().getToken() + "&code=" + celueTouBiaoBean.getOrderSharesOpt().get(position).getProd_code()
                        + "&name=" + celueTouBiaoBean.getOrderSharesOpt().get(position).getProd_name() + "&type=" + 1);
                intent.putExtra("stae", "" + 1);
                startActivity(intent);

            }
        });
    }


    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        // Only the back row is routed here, so no other id needs a case.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
        }
    }

    /**
     * 策略投标 列表
     */

    private void StrategicBidding() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.StrategicBidding(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "5").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If parsing fails, this becomes "0001", which the branches below handle as an
                // expired account and send the user to login.
                String return_code = "";

                LogUtils.e("策略投标 URL" + call.request().url().toString());
                LogUtils.e("策略投标 成功" + response.body());

                // A non-200 reply shows the status code and returns before any parsing.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    return_code = jsonObject.getString("return_code");
                } catch (JSONException e) {
                    return_code = "0001";
                    e.printStackTrace();
                    hideWaitDialog();
                }
                if (ResultCode.SUCCESS.equals(return_code)) {//1000: 成功 0001 :账户失效  0009 :未找到相关 数据 0010:未实名
                    // The body is parsed a second time, with Gson, only after return_code matches
                    // success.
                    celueTouBiaoBean = new Gson().fromJson(response.body().toString(), CelueTouBiaoBean.class);
                    cllist.clear();
                    cllist.addAll(celueTouBiaoBean.getOrderSharesOpt());
                    // An empty list shows tvnull instead of the ListView, the same view state as
                    // code 0009.
                    if (cllist.size()!=0) {
                        listItem.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        listItem.setAdapter(new CeLueTouBiaoListAdapter(getApplicationContext(), cllist));
                    } else {
                        listItem.setVisibility(View.GONE);
                        tvnull.setVisibility(View.VISIBLE);
                    }
                } else if ("0001".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                    // Session data is cleared and the open activities are finished before the
                    // login screen is started.
                    BaseApplication.getApplication().clearData();
                    BaseApplication.getApplication().finishAllActivity();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if ("0008".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                } else if ("0009".equals(return_code)) {
                    listItem.setVisibility(View.GONE);
                    tvnull.setVisibility(View.VISIBLE);
                } else if ("0010".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "未实名");
                } else {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                }
                // Every parsed reply reaches this line, so the wait dialog closes whatever the
                // return code was.
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network or conversion failure, the list and empty-state views keep whatever
                // visibility they had.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
