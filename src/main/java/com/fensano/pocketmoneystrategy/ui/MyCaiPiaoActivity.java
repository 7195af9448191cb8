/*
 * Shows the signed-in user's lottery purchase records. initView inflates and binds the layout,
 * then requests the list with the stored token, the uid and the fixed argument "3". The Retrofit
 * callback reads return_code from the raw JSON body. It then fills a CaiPiaoAdapter over cplist,
 * shows the empty-state text, or reacts to an expired or frozen account or an error with a toast.
 * A wait dialog covers the request until the reply is handled or the call fails.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.CaiPiaoAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.CaiPiaoBean;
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
 * 文件描述：我的彩票购买记录
 */

public class MyCaiPiaoActivity extends BaseActivity {


    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tvnull)
    TextView tvnull;

    private List<String> strings=new ArrayList<>();
    private CaiPiaoAdapter caiPiaoAdapter;

    /**
     * This is the adapter's backing list. Each successful reply clears and refills it.
     */
    private ArrayList<CaiPiaoBean.LotterBean> cplist = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_cai_piao);
        ButterKnife.bind(this);

        // This is called after ButterKnife.bind because the callback writes to ll, tvnull and
        // listItem.
        GetAppOrdercaipiaoList();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rlBack)
    public void onClick() {
        finish();
    }

    /**
     * 获取彩票列表
     */
    private void GetAppOrdercaipiaoList() {
        showWaitDialog("获取数据中...");
        // The uid is appended to an empty string to pass it as text. The response type is String,
        // so the body is parsed by hand below.
        BaseApplication.apiService.GetAppOrdercaipiaoList(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid()+"", "3").enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取彩票 URL" + call.request().url().toString());
                LogUtils.e("获取彩票 成功" + String.valueOf(response.body()));
                // A non-200 status skips parsing and shows the busy toast with the status
                // appended, e.g. a 500 reply shows "服务器繁忙500".
                if (response.code() != 200) {
                    ToastUtils.showInfo(MyCaiPiaoActivity.this.getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // Any body that is not JSON or lacks return_code leaves this default, so such
                    // a reply takes the server-busy branch below.
                    String code = "";//默认否定为false请求失败

                    JSONObject jsonObject = null;
                    // A malformed body or a missing return_code both throw here. The dialog is
                    // hidden in the catch and again at the end of this branch.
                    try {
                        jsonObject = new JSONObject(response.body());
                        code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {
                        // On success the same body is parsed a second time, this time by Gson into
                        // the whole bean.
                        CaiPiaoBean bean = new Gson().fromJson(response.body().toString(), CaiPiaoBean.class);

                        // Clearing first means a repeated request replaces the shown records
                        // instead of appending to them.
                        cplist.clear();
                        for (int i = 0; i < bean.getLotter().size(); i++) {
                            cplist.add(bean.getLotter().get(i));
                        }
                        // Any records show the container with a fresh adapter. An empty lotter
                        // array, e.g. zero records, hides ll and shows tvnull instead.
                        if(cplist.size()!=0)
                        {
                            ll.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            caiPiaoAdapter = new CaiPiaoAdapter(MyCaiPiaoActivity.this,cplist);
                            listItem.setAdapter(caiPiaoAdapter);
                        }else{
                            ll.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }

                    } else if ("0001".equals(code)) {//掉登录接口
                        ToastUtils.showInfo(MyCaiPiaoActivity.this.getApplicationContext(), "账户失效,请重新登录");
                        //清除个人信息,跳转登录
                        BaseApplication.getApplication().clearData();
                        // Stored user data is cleared and the tracked activities are finished
                        // before the login screen is started.
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(MyCaiPiaoActivity.this.getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(MyCaiPiaoActivity.this.getApplicationContext(), "账号已冻结");
                    }else if ("0009".equals(code)) {
                        // Code 0009 is treated like an empty list: the container hides and the
                        // empty-state text shows, with no toast.
                        ll.setVisibility(View.GONE);
                        tvnull.setVisibility(View.VISIBLE);
                    }else {
                        ToastUtils.showInfo(MyCaiPiaoActivity.this.getApplicationContext(), "服务器繁忙");
                    }
                    // This runs after every return_code branch, including the login redirect.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Network or conversion failures show the busy toast without a status code.
                ToastUtils.showInfo(MyCaiPiaoActivity.this.getApplicationContext(), "服务器繁忙");
                hideWaitDialog();

            }
        });
    }
}
