/*
 * Runs a stock search screen: the user types a query into etInfo, matching search-history records
 * are offered in llShow/listitem1, and a search request fills listItem with results. Each resume
 * reloads the history into list, and the text watcher filters list into list1 as the user types.
 * Tapping a history row or the search button calls GetSearch, which replaces gplist; result rows
 * open WebViewActivity, and handler, which is handed to each SouSuoListAdapter, turns what 10086
 * messages into AddAppOptional requests. All four requests share one pattern: show a wait dialog,
 * check for HTTP 200, read return_code from the JSON body, then branch on it.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.JiLuListAdapter;
import com.fensano.pocketmoneystrategy.adapter.SouSuoListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.GpSearchBean;
import com.fensano.pocketmoneystrategy.bean.SouSuoJiLuBean;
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

/**
 * 用于：搜索行情
 */
public class SouSuoActivity extends BaseActivity {
    @Bind(R.id.etInfo)
    EditText etInfo;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.list_item1)
    ListView listitem1;
    @Bind(R.id.llShow)
    LinearLayout llShow;

    /**
     * Read from the launching intent's STATE extra and passed unchanged to every
     * SouSuoListAdapter; this class itself does not branch on it.
     */
    private int state = 0;

    private SouSuoListAdapter souSuoListAdapter;
    private JiLuListAdapter jiLuListAdapter;

    /**
     * Index into gplist of the last row whose AddAppOptional request was handled; it is written
     * only by handler.
     */
    private int position;

    // 列表项请求添加自选股（what 10086，arg1 为位置）
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10086:
                    // arg1 must be a valid index into the current gplist. Because GetSearch clears
                    // and refills gplist, the index is resolved against whatever results are
                    // loaded when the message is handled. For example, arg1 = 2 takes the third
                    // result's code and name.
                    position = msg.arg1;
                    GpSearchBean.SharListBean gpBean = gplist.get(position);
                    // Appending an empty string turns the code into a String for the request.
                    AddAppOptional(gpBean.getCode() + "", gpBean.getName());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Current search results, cleared and refilled by each successful GetSearch. Both the
     * result-row click and handler read from it, so positions from either refer to this list.
     */
    private ArrayList<GpSearchBean.SharListBean> gplist = new ArrayList<>();
    /**
     * Full search history from the last successful GetSharesSearch.
     */
    private ArrayList<SouSuoJiLuBean.SharListBean> list = new ArrayList<>();
    /**
     * Subset of list that matches the current input, rebuilt on every non-empty text change; both
     * lists are cleared when the history is deleted.
     */
    private ArrayList<SouSuoJiLuBean.SharListBean> list1 = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sou_suo);
        ButterKnife.bind(this);
        // The launching intent must carry extras; if only the STATE key is missing, getInt yields
        // 0, the same as the field's default.
        state = getIntent().getExtras().getInt("STATE");
        // ListView shows tvnull whenever its adapter is unset or empty, so the empty text appears
        // before any search; GetSearch also toggles both views directly.
        listItem.setEmptyView(tvnull);
    }

    @Override
    protected void initData() {
        // Relies on the views bound in initView, so initData must run after it.
        etInfo.addTextChangedListener(textWatcher);
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                // Builds the detail page address from the saved uid and token plus the clicked
                // result's code and name, with type=1. Here position is the clicked row index, not
                // the field of the same name.
                intent.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() +
                        "&token=" + BaseApplication.getSP().getToken() +
                        "&code=" + gplist.get(position).getCode() +
                        "&name=" + gplist.get(position).getName()
                        + "&type=1");
                intent.putExtra("stae", "1");
                startActivity(intent);
            }
        });
        listitem1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from whichever adapter is current, so the row resolves
                // correctly whether the full list or the filtered list1 is shown.
                String name = ((SouSuoJiLuBean.SharListBean) parent.getItemAtPosition(position)).getName();
                etInfo.setText(name);
                GetSearch(name);
                // setText fires the text watcher synchronously, which may make llShow visible
                // again; hiding it after that call leaves the history panel closed.
                llShow.setVisibility(View.GONE);
            }
        });
    }

    // 输入文本之前的状态回调
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // 输入文本中的状态回调
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // 输入文本之后的状态回调
        @Override
        public void afterTextChanged(Editable s) {
            // Cleared input restores the full history list in the panel, or hides the panel when
            // there is no history.
            if (TextUtils.isEmpty(s.toString())) {
                if (list.size() > 0) {
                    llShow.setVisibility(View.VISIBLE);
                    jiLuListAdapter = new JiLuListAdapter(SouSuoActivity.this, list);
                    listitem1.setAdapter(jiLuListAdapter);
                } else {
                    llShow.setVisibility(View.GONE);
                }
            } else {
                // When the history is empty nothing in this branch changes, so llShow keeps
                // whatever visibility it had.
                if (list.size() > 0) {
                    list1.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // An entry matches when either string contains the other. Input "ab" keeps
                        // the name "abc", input "abcd" keeps "bc", and input "xy" drops "abc".
                        if (s.toString().contains(list.get(i).getName()) ||
                                list.get(i).getName().contains(s.toString())) {///名字与输入互相包含
                            list1.add(list.get(i));
                        }
                    }
                    if (list1.size() > 0) {
                        llShow.setVisibility(View.VISIBLE);
                        jiLuListAdapter = new JiLuListAdapter(SouSuoActivity.this, list1);
                        listitem1.setAdapter(jiLuListAdapter);
                    } else {
                        llShow.setVisibility(View.GONE);
                    }
                }
            }

        }
    };


    /**
     * One handler serves all three click targets, which it tells apart by view id; other ids fall
     * through with no action.
     */
    @OnClick({R.id.rlBack, R.id.tvSouSuo, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvSouSuo:
                // The input is trimmed, so text made only of whitespace counts as empty and shows
                // a prompt instead of starting a search.
                String info = etInfo.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    ToastUtils.showInfo(getApplicationContext(), "请输入要搜索的内容");
                } else {
                    // Closes the history panel before the results arrive.
                    llShow.setVisibility(View.GONE);
                    GetSearch(info);
                }
                break;
            case R.id.tvDelete:
                // Deletion changes local state only after the server answers with success.
                DeleSharesSearch();
                break;
        }
    }

    /**
     * 股票搜索
     */
    private void GetSearch(String name) {
        // The wait dialog opened here is closed on every path: a non-200 response, each
        // return_code branch, and a network failure.
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetSearch(name, BaseApplication.getSP().getUid())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("股票搜索 URL" + call.request().url().toString());
                        LogUtils.e("股票搜索 成功" + response.body());
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            // Defaults to 0001, so a body that is not valid JSON or that lacks
                            // return_code falls into the 0001 branch below: local data is cleared,
                            // all activities are finished and LoginActivity opens.
                            String return_code = "0001";
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                return_code = obj.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                // The same body is parsed a second time, now into GpSearchBean, to
                                // get the result list.
                                GpSearchBean gpSearchBean = new Gson().fromJson(response.body().toString(), GpSearchBean.class);
                                gplist.clear();
                                gplist.addAll(gpSearchBean.getSharList());
                                // An empty result hides the list and shows tvnull. A non-empty one
                                // installs a new adapter carrying state and handler, so its rows
                                // can request AddAppOptional.
                                if (gplist.size() != 0) {
                                    tvnull.setVisibility(View.GONE);
                                    listItem.setVisibility(View.VISIBLE);
                                    souSuoListAdapter = new SouSuoListAdapter(getApplicationContext(), gplist, state, handler);
                                    listItem.setAdapter(souSuoListAdapter);
                                } else {
                                    tvnull.setVisibility(View.VISIBLE);
                                    listItem.setVisibility(View.GONE);
                                }
                            } else if ("0001".equals(return_code)) {
                                ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                                BaseApplication.getApplication().clearData();
                                BaseApplication.getApplication().finishAllActivity();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else if ("0008".equals(return_code)) {
                                ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                            } else if ("0009".equals(return_code)) {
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
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }


    /**
     * 添加自选股
     */
    private void AddAppOptional(String code, String name) {
        showWaitDialog("获取数据中...");
        // Sends the token, the uid as a String, the fixed value 1, and the stock's code and name.
        // The reply only produces a toast and leaves the screen's lists unchanged.
        BaseApplication.apiService.AddAppOptional(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "1", code, name)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("添加自选股 URL" + call.request().url().toString());
                        LogUtils.e("添加自选股 成功" + response.body());
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            String return_code = "0001";
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                return_code = obj.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            if (ResultCode.SUCCESS.equals(return_code)) {//添加成功
                                showToast("添加成功");
                            } else if ("0001".equals(return_code)) {
                                ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                                BaseApplication.getApplication().clearData();
                                BaseApplication.getApplication().finishAllActivity();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else if ("0008".equals(return_code)) {
                                ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                            } else if ("0018".equals(return_code)) {
                                showToast("已添加");
                            } else {
                                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                            }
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


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history on each resume, so the panel reflects the server's list whenever the
        // screen returns to the foreground.
        GetSharesSearch();
    }

    /**
     * 股票搜索记录
     */
    private void GetSharesSearch() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetSharesSearch(BaseApplication.getSP().getUid())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            String return_code = "0001";
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                return_code = obj.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                SouSuoJiLuBean souSuoJiLuBean = new Gson().fromJson(response.body().toString(), SouSuoJiLuBean.class);
                                list.clear();
                                // A missing or empty history leaves list empty, which hides the
                                // panel below.
                                if (!(souSuoJiLuBean.getSharList() == null) && souSuoJiLuBean.getSharList().size() > 0) {
                                    list.addAll(souSuoJiLuBean.getSharList());
                                }
                                if (list.size() > 0) {
                                    llShow.setVisibility(View.VISIBLE);
                                    jiLuListAdapter = new JiLuListAdapter(getApplicationContext(), list);
                                    listitem1.setAdapter(jiLuListAdapter);
                                } else {
                                    llShow.setVisibility(View.GONE);
                                }
                            } else {
                                // Any non-success code, and also a network failure, hides the
                                // panel without a toast.
                                llShow.setVisibility(View.GONE);
                            }
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        llShow.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }


    /**
     * 删除搜索记录
     */
    private void DeleSharesSearch() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.DeleSharesSearch(BaseApplication.getSP().getUid())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                        } else {
                            String return_code = "0001";
                            try {
                                JSONObject obj = new JSONObject(response.body());
                                return_code = obj.getString("return_code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                            // Both lists are cleared so that later text changes find no history
                            // and keep the panel hidden. Other return codes leave the history as
                            // it is and show no message.
                            if (ResultCode.SUCCESS.equals(return_code)) {
                                llShow.setVisibility(View.GONE);
                                list1.clear();
                                list.clear();
                            }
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
