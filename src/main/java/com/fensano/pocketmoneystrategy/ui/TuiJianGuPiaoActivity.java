/*
 * Shows recommended stocks loaded from the server and lets the user pay for the monthly
 * recommendation. initView sets the layout, binds the views and starts GetOrderRecommend, whose
 * callback stores the response in tuiJianBean and tjlist and shows either the list or the empty
 * text tvnull. initData makes each row open a WebViewActivity for that stock. Tapping tvright
 * opens a pop-up priced from tuiJianBean; its close button calls AddOrderRecommend, which on
 * success swaps in a payment-success pop-up whose button reloads the list. Both requests share the
 * wait dialog and the same handling of return codes for invalid, frozen and unverified accounts.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.TuiJianGuPiaoListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.TuiJianBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TuiJianGuPiaoActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvright)
    TextView tvright;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.activity_tui_jian_gu_piao)
    LinearLayout activityTuiJianGuPiao;
    /**
     * The last successful response; it stays null until a load succeeds, which the tvright case
     * checks before reading the price.
     */
    private TuiJianBean tuiJianBean;
    /**
     * The rows on screen; it is cleared and refilled in place on each successful load, then handed
     * to a new adapter.
     */
    private ArrayList<TuiJianBean.StrateRecoBean> tjlist = new ArrayList<TuiJianBean.StrateRecoBean>();
    /**
     * The pop-up currently shown. It is only set by a tvright tap, and AddOrderRecommend is only
     * reachable from that pop-up, so it is non-null when that callback uses it.
     */
    private CenterPopWindow centerPopWindow;
    /**
     * Views of the payment-success pop-up, filled in by AddOrderRecommend's success branch.
     */
    private ImageView popImg;
    private TextView tv;

    /*
    * 初始化控件
    * */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tui_jian_gu_piao);

        ButterKnife.bind(this);
        // Loading starts only after ButterKnife.bind, because the callback writes to listItem and
        // tvnull.
        GetOrderRecommend();
    }

    @Override
    protected void initData() {
        // position indexes tuiJianBean.getStrateReco() directly. This matches the rows because the
        // adapter is built from tjlist, a copy of that same list in the same order. The name is
        // encoded, as it may hold spaces, "&" or "#".
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                // With uid 7, token abc, code 600000 and name A&B, the url ends in
                // ?uid=7&token=abc&code=600000&name=A%26B&type=1.
                i.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication
                        .getSP().getToken() + "&code=" + tuiJianBean.getStrateReco().get(position).getProd_code() + "&name=" + Uri.encode(tuiJianBean
                        .getStrateReco().get(position).getProd_name()) + "&type=1");

                i.putExtra("stae", "1");
                startActivity(i);
            }
        });
    }

    /*
    *  点击事件
    * */
    @OnClick({R.id.rlBack, R.id.tvright, R.id.activity_tui_jian_gu_piao})
    public void onViewClicked(View view) {
        // Only rlBack and tvright have cases; a click on the root layout falls through the switch.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvright:
                // Does nothing until a successful load has set tuiJianBean.
                if (tuiJianBean == null) {
                    break;
                }
                // A new pop-up is built on each tap and replaces the stored reference. The title
                // takes the money field of the last load, e.g. money 30 gives 精选热股【30/月】.
                centerPopWindow = new CenterPopWindow(this, R.layout.jingxuanupiao_popwind_layout);
                centerPopWindow.setText(R.id.tvTitel, "精选热股【" + tuiJianBean.getMoney() + "/月】");
                // The button with id close starts the order instead of closing. The pop-up then
                // stays open until a result branch in AddOrderRecommend dismisses or replaces it.
                centerPopWindow.setOnClickListener(R.id.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOrderRecommend();
                    }
                });

                // ll closes the pop-up without placing an order.
                centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                centerPopWindow.setOnClickListener(R.id.rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
        }
    }

    /*
    * 推荐股票列表
    * */
    private void GetOrderRecommend() {
        // The dialog is hidden again in every branch of both callbacks below.
        showWaitDialog("获取数据中...");

        // The uid is appended to an empty string to send it as text, along with the token.
        BaseApplication.apiService.GetOrderRecommend(BaseApplication.getSP().getToken(), BaseApplication
                .getSP().getUid() + "").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                LogUtils.e("推荐股票 URL" + call.request().url().toString());
                LogUtils.e("推荐股票 成功" + response.body());
                // Any status other than 200 skips the body and shows the status in the toast, e.g.
                // 500 gives 服务器繁忙500.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // Used when no return_code can be read from the body; it takes the server-busy
                    // branch.
                    String return_code = "";
                    try {
                        // A body that is not JSON or lacks return_code throws JSONException; the
                        // dialog is hidden here and once more after the branches.
                        JSONObject json = new JSONObject(response.body());
                        return_code = json.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        // The whole body is parsed a second time into TuiJianBean, and its
                        // strategy list becomes the rows.
                        tuiJianBean = new Gson().fromJson(response.body().toString(), TuiJianBean.class);
                        tjlist.clear();
                        tjlist.addAll(tuiJianBean.getStrateReco());
                        // With no rows the ListView is hidden and tvnull shown in its place.
                        if (tjlist.size() != 0) {
                            listItem.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            listItem.setAdapter(new TuiJianGuPiaoListAdapter(getApplicationContext(), tjlist));
                        } else {
                            listItem.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(return_code)) {
                        // 0009 is shown the same way as an empty list.
                        listItem.setVisibility(View.GONE);
                        tvnull.setVisibility(View.VISIBLE);
                    } else if ("0010".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Places the order with the same token and uid as GetOrderRecommend. The result decides what
     * happens to the price pop-up held in centerPopWindow.
     */
    private void AddOrderRecommend() {
        showWaitDialog("获取数据中...");

        BaseApplication.apiService.AddOrderRecommend(BaseApplication.getSP().getToken(), BaseApplication
                .getSP().getUid() + "").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                LogUtils.e("股票下单 URL" + call.request().url().toString());
                LogUtils.e("股票下单 成功" + response.body());
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    String return_code = "";
                    try {
                        JSONObject json = new JSONObject(response.body());
                        return_code = json.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        // The price pop-up is closed and a result pop-up takes its place in the
                        // same field. Its tvCZ button reloads the list first and then closes it.
                        centerPopWindow.dismissPopupWindow();
                        centerPopWindow = new CenterPopWindow(TuiJianGuPiaoActivity.this, R.layout.tuijian_popwind_layout);
                        popImg = centerPopWindow.getView(R.id.img);
                        tv = centerPopWindow.getView(R.id.tv);
                        // The result layout's extra text line is hidden, leaving the image and the
                        // state text.
                        tv.setVisibility(View.GONE);
                        popImg.setImageResource(R.mipmap.chenggong2);
                        centerPopWindow.setText(R.id.tvState, "支付成功");
                        centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GetOrderRecommend();
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0015".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "余额不足");
                    } else if ("0018".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "已购买过,无需重复购买");
                        centerPopWindow.dismissPopupWindow();
                    } else if ("0009".equals(return_code)) {
                        // As in GetOrderRecommend, 0009 hides the list and shows tvnull; tjlist
                        // itself is left unchanged.
                        listItem.setVisibility(View.GONE);
                        tvnull.setVisibility(View.VISIBLE);
                    } else if ("0010".equals(return_code)) {
                        centerPopWindow.dismissPopupWindow();
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else {
                        centerPopWindow.dismissPopupWindow();
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // A network failure also leaves the price pop-up open, so the user can tap its
                // button again.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

}
