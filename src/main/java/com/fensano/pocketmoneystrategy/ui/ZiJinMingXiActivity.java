/*
 * Shows a user's fund records in one ListView, filtered by four tabs. initView inflates the
 * layout, binds the views and loads category "1". Each tab click highlights its own label, resets
 * the other three and requests its category through GetBalancDtails. The asynchronous callback
 * reads return_code from the JSON body. On success it refills the shared zijinlist and switches
 * between listItem and the empty-state tvnull; otherwise it handles account and server error
 * codes. A wait dialog is shown before each request and hidden by the callbacks.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.MingXiListAdapter;
import com.fensano.pocketmoneystrategy.adapter.TXMingXiListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.TixianJlBean;
import com.fensano.pocketmoneystrategy.bean.ZiJinBean;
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

public class ZiJinMingXiActivity extends BaseActivity {

    @Bind(R.id.tvChongZhi)
    TextView tvChongZhi;
    @Bind(R.id.tvTiXian)
    TextView tvTiXian;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvShouRu)
    TextView tvShouRu;
    @Bind(R.id.tvZhiChu)
    TextView tvZhiChu;
    @Bind(R.id.tvnull)
    TextView tvnull;
    /**
     * Replaced by a new adapter after each non-empty successful load rather than updated in place.
     */
    private MingXiListAdapter mingXiListAdapter;
    private List<String> strings = new ArrayList<>();
    private int state = 0;
    /**
     * Backing list for MingXiListAdapter. Each successful GetBalancDtails response clears and
     * refills it, so it holds only the records of the latest response.
     */
    private ArrayList<ZiJinBean.BalanceListBean> zijinlist =new ArrayList<>();

    /**
     * Backing list for TXMingXiListAdapter. GetAppWithdrawalsJL fills it with the single WithBBean
     * from its response.
     */
    private ArrayList<TixianJlBean.WithBBean> txlist =new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_zi_jin_ming_xi);
        ButterKnife.bind(this);


        // The first load asks for category "1", the same request the tvChongZhi case in onClick
        // sends.
        GetBalancDtails("1");
    }

    @Override
    protected void initData() {


    }

    /**
     * In tab order tvChongZhi, tvTiXian, tvShouRu, tvZhiChu, each case colours its own label
     * R.color.eaaf23 and the others R.color.ffffff, then requests state "1" to "4". No earlier
     * request is cancelled, so quick tab switches can overlap, and the callback that runs last
     * fills the list. Clicking the current tab fetches it again.
     */
    @OnClick({R.id.rlBack, R.id.tvChongZhi, R.id.tvTiXian, R.id.tvShouRu, R.id.tvZhiChu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvChongZhi:
                tvChongZhi.setTextColor(getResources().getColor(R.color.eaaf23));
                tvTiXian.setTextColor(getResources().getColor(R.color.ffffff));
                tvShouRu.setTextColor(getResources().getColor(R.color.ffffff));
                tvZhiChu.setTextColor(getResources().getColor(R.color.ffffff));


                GetBalancDtails("1");
                break;
            case R.id.tvTiXian:
                tvChongZhi.setTextColor(getResources().getColor(R.color.ffffff));
                tvTiXian.setTextColor(getResources().getColor(R.color.eaaf23));
                tvShouRu.setTextColor(getResources().getColor(R.color.ffffff));
                tvZhiChu.setTextColor(getResources().getColor(R.color.ffffff));

                GetBalancDtails("2");
                break;
            case R.id.tvShouRu:
                tvChongZhi.setTextColor(getResources().getColor(R.color.ffffff));
                tvTiXian.setTextColor(getResources().getColor(R.color.ffffff));
                tvShouRu.setTextColor(getResources().getColor(R.color.eaaf23));
                tvZhiChu.setTextColor(getResources().getColor(R.color.ffffff));

                GetBalancDtails("3");

                break;
            case R.id.tvZhiChu:
                tvChongZhi.setTextColor(getResources().getColor(R.color.ffffff));
                tvTiXian.setTextColor(getResources().getColor(R.color.ffffff));
                tvShouRu.setTextColor(getResources().getColor(R.color.ffffff));
                tvZhiChu.setTextColor(getResources().getColor(R.color.eaaf23));

                GetBalancDtails("4");

                break;
        }
    }

    /**
     * Sends the token, the uid (made a String by concatenating it with "") and the category code.
     * The parameter state hides the field of the same name.
     */
    private void GetBalancDtails(String state) {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetBalancDtails(BaseApplication.getSP().getToken(),""
                + BaseApplication.getSP().getUid(),state).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("资金明细" + " URL" + call.request().url().toString());
                LogUtils.e("资金明细" + " 成功" + response.body());

                // A non-200 HTTP status ends here. The status is added to the toast and the body
                // is not parsed.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // r starts as "0001". A body that is not JSON, or has no return_code,
                    // therefore falls into the 0001 branch below and logs the user out.
                    String r = "0001";

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        r = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The dialog is hidden here and hidden again after the return_code checks
                        // below.
                        hideWaitDialog();
                    }

                    if (ResultCode.SUCCESS.equals(r)) {
                        // On success the body is parsed a second time, into ZiJinBean. zijinlist
                        // is cleared before adding so that records from the previous tab do not
                        // remain.
                        ZiJinBean ziJinBean = new Gson().fromJson(response.body().toString(), ZiJinBean.class);
                        zijinlist.clear();
                        zijinlist.addAll(ziJinBean.getBalanceList());

                        // A response with zero records hides listItem and shows only tvnull. With
                        // one or more records, a fresh adapter is set on the ListView.
                        if (zijinlist.size() != 0){
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);
                            mingXiListAdapter = new MingXiListAdapter(ZiJinMingXiActivity.this, zijinlist);
                            listItem.setAdapter(mingXiListAdapter);
                        }else{
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }


                    } else if ("0001".equals(r)) {
                        // "0001" clears the stored login data, closes all activities through the
                        // application and opens LoginActivity.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                    } else if ("0008".equals(r)) {
                        // "0008" only shows a toast. The list and its visibility stay as they
                        // were.
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");

                    } else if ("0009".equals(r)) {
                        // "0009" gives the same display as an empty result but leaves zijinlist
                        // and the adapter as they are.
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);


                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Reached after every return_code branch, including the logout branch.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network or conversion failure the user sees a toast, the dialog is hidden
                // and the list is left unchanged.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }


    /**
     * Requests the latest withdrawal record using only the token and uid. On success it replaces
     * the ListView's adapter with a TXMingXiListAdapter. It shares listItem and tvnull with
     * GetBalancDtails, so the response that arrives last decides what is shown.
     */
    private void GetAppWithdrawalsJL() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetAppWithdrawalsJL(BaseApplication.getSP().getToken(),""
                + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("最近一次提现" + " URL" + call.request().url().toString());
                LogUtils.e("最近一次提现" + " 成功" + response.body());

                // Handles non-200 statuses and unreadable bodies exactly as GetBalancDtails does,
                // including the "0001" default.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    String r = "0001";

                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        r = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }

                    if (ResultCode.SUCCESS.equals(r)) {
                        TixianJlBean tixianJlBean = new Gson().fromJson(response.body().toString(), TixianJlBean.class);
                        // A non-null getWithB() counts as having records and is the list's one
                        // row. A null value shows tvnull.
                        if (tixianJlBean.getWithB() != null){
                            txlist.clear();
                            txlist.add(tixianJlBean.getWithB());
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);

                            listItem.setAdapter(new TXMingXiListAdapter(ZiJinMingXiActivity.this, txlist));
                        }else{
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }


                    } else if ("0001".equals(r)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(r)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");

                    } else if ("0009".equals(r)) {
                        // "0009" shows the empty state and leaves txlist untouched.
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);

                    } else if ("0015".equals(r)) {
                        // "0015", "0014" and "0010" each show their own toast and leave the list
                        // as it was.
                        ToastUtils.showInfo(getApplicationContext(), "余额不足");
                    } else if ("0014".equals(r)) {
                        ToastUtils.showInfo(getApplicationContext(), "请先绑定银行卡");
                    } else if ("0010".equals(r)) {
                        ToastUtils.showInfo(getApplicationContext(), "请先进行实名认证");
                    } else if ("0009".equals(r)) {


                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Reached after every return_code branch, so the dialog is hidden even when
                    // only a toast was shown.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the user sees a toast and the dialog is hidden. The
                // displayed list does not change.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

}
