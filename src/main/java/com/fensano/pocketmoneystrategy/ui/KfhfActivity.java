/*
 * Shows the user's questions in a MyListView. initView binds the views and calls GetUserProblem.
 * On success its callback copies the probl rows into wentilist and builds a KFHFListAdapter over
 * that list, passing the Handler han. han receives a row index in msg.arg1, flips that row's
 * ischeck flag (rows with empty content are forced to false) and refreshes the adapter. So
 * wentilist is shared by the callback, the adapter and the handler.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.KFHFListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.WentiBena;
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

public class KfhfActivity extends BaseActivity {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.activity_kfhf)
    LinearLayout activityKfhf;
    private WentiBena wentiBena;
    private KFHFListAdapter kfhfListAdapter;
    /**
     * The adapter is built over this same list object, so han's edits show up after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private ArrayList<WentiBena.ProblBean> wentilist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kfhf);
        ButterKnife.bind(this);
        GetUserProblem();
    }

    @Override
    protected void initData() {

    }

    /*
        显示问题
     */
    private void GetUserProblem() {
        showWaitDialog("获取数据中...");
        // The token and the uid, turned into a string, come from the stored preferences; the
        // callbacks run on the main thread, as Retrofit on Android delivers them there.
        BaseApplication.apiService.GetUserProblem(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取问题 URL" + call.request().url().toString());
                LogUtils.e("获取问题 成功" + response.body());
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    // An unreadable return_code stays empty and ends in the busy message.
                    String return_code = "";
                    try {
                        return_code = new JSONObject(response.body()).getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        wentiBena = new Gson().fromJson(response.body().toString(), WentiBena.class);
                        // Clearing first means a repeat success replaces the rows instead of
                        // duplicating them.
                        wentilist.clear();
                        for (int i = 0; i < wentiBena.getProbl().size(); i++) {
                            wentilist.add(wentiBena.getProbl().get(i));
                        }
                        // han calls notifyDataSetChanged on this adapter, so it relies on this
                        // success branch having run before any message arrives.
                        kfhfListAdapter = new KFHFListAdapter(getApplicationContext(), wentilist, han);
                        mylist.setAdapter(kfhfListAdapter);
                    } else if ("0001".equals(return_code)) {
                        // For 0001 this screen only shows a toast; the stored session and the open
                        // activities are left as they are.
                        ToastUtils.showInfo(getApplicationContext(), "token验证错误");
                    } else if ("0009".equals(return_code)) {

                    } else if ("0008".equals(return_code)) {   //账号冻结
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Every return_code branch, including the empty 0009 one, hides the dialog
                    // here.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }


    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * A Handler created with no Looper binds to the thread building the activity, the main thread,
     * so handleMessage can touch the list and the adapter.
     */
    private Handler han = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // arg1 must be an index within wentilist, or the get calls below fail.
            int position = msg.arg1;
            // For example, a row whose content is "" ends unchecked however often it is tapped,
            // while a row with content and ischeck true becomes false and then true on the next
            // message.
            if ("".equals(wentilist.get(position).getContent())) {
                wentilist.get(position).setIscheck(false);
            } else {
                if (wentilist.get(position).ischeck()) {
                    wentilist.get(position).setIscheck(false);
                } else {
                    wentilist.get(position).setIscheck(true);
                }
            }

            // Redraws the rows so the changed ischeck state is shown.
            kfhfListAdapter.notifyDataSetChanged();
        }
    };
}
