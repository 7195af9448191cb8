/*
 * Shows the current user's system messages in a list. initView binds the views, creates the
 * backing list, and at once starts an asynchronous Retrofit call with the stored token and uid,
 * with a wait dialog shown while it runs. The reply body is read twice: first by org.json for
 * return_code only, then, when that code is ResultCode.SUCCESS, by Gson into XiaoxiBean. The code
 * then picks between filling the list, showing the empty text, sending the user to log in again,
 * or a toast. rlBack only finishes the activity.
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
import com.fensano.pocketmoneystrategy.adapter.MessageListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.XiaoxiBean;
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

public class MessageActivity extends BaseActivity {

    @Bind(R.id.list_item)
    ListView listItem;
    private MessageListAdapter messageListAdapter;
    private List<String> strings = new ArrayList<>();
    /**
     * Backing list for the adapter; it is cleared before each fill so that a repeated successful
     * reply does not add to old entries.
     */
    private ArrayList<XiaoxiBean.SystBean> list;
    @Bind(R.id.tvnull)
    TextView tvnull;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        list = new ArrayList<>();

        GetAppSystemMessage();


    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rlBack)
    public void onClick() {
        finish();
    }

    //获取系统消息
    private void GetAppSystemMessage() {
        showWaitDialog("获取数据中...");
        // Retrofit's enqueue delivers onResponse and onFailure on the Android main thread, which
        // lets both callbacks touch views and dialogs directly.
        BaseApplication.apiService.GetAppSystemMessage(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取系统消息 URL" + call.request().url().toString());
                LogUtils.e("获取系统消息 成功" + response.body());
                //解析失败时按账户失效处理
                String return_code = "0001";
                // Any status other than 200, including other 2xx codes, only shows a toast with
                // the status and skips parsing.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        return_code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {//请求成功
                        XiaoxiBean xiaoxiBean = new Gson().fromJson(response.body().toString(), XiaoxiBean.class);
                        list.clear();
                        // Copies each entry of getSyst into list. When the copy is empty no
                        // adapter is set, so the view keeps what it had; only code 0009 shows
                        // tvnull.
                        for (int i = 0; i < xiaoxiBean.getSyst().size(); i++) {
                            list.add(xiaoxiBean.getSyst().get(i));
                        }
                        if (list.size() != 0) {
                            messageListAdapter = new MessageListAdapter(MessageActivity.this, list);
                            listItem.setAdapter(messageListAdapter);
                        }

                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // clearData and finishAllActivity run before LoginActivity is started.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(return_code)) {
                        // The list view is hidden rather than emptied, so the empty text takes its
                        // place.
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);
                    } else if ("0010".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else if ("0015".equals(return_code)) {//此返回码不提示

                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // The dialog is dismissed after whichever result-code branch has run.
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
}
