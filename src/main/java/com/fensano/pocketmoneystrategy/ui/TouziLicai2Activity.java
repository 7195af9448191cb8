/*
 * Shows one securities holding, read from the API using the sid passed in the launching intent,
 * and fills the money, bond and list views from the reply. Tapping a row opens a web page for that
 * product. The header buttons go back, open a details screen, open the popup or edit screen, or
 * cancel the holding through a second API call. Both calls share one pattern: a wait dialog, a
 * return_code parsed from the JSON body, and a code-by-code reaction in which "0001" logs the user
 * out. zqbean and zqlist stay empty until a successful load, and the ll and row handlers depend on
 * them.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.net.Uri;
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
import com.fensano.pocketmoneystrategy.adapter.Touzilicai2ListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.ZQ2Bean;
import com.fensano.pocketmoneystrategy.constant.API;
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

public class TouziLicai2Activity extends BaseActivity {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvtile)
    TextView tvtile;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvbzj)
    TextView tvbzj;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.activity_touzi_licai2)
    LinearLayout activityTouziLicai2;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the rows of the last successful load; it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<ZQ2Bean.SecuritBean> zqlist = new ArrayList<ZQ2Bean.SecuritBean>();
    /**
     * Null until a successful load; onViewClicked reads it in the ll case.
     */
    private ZQ2Bean zqbean;
    /**
     * Read from the "ste" extra, -1 when absent; only the value 2 sends ll to the edit screen, and
     * every other value shows the popup.
     */
    private int ste;
    /**
     * Read from the "sid" extra, -1 when absent, and sent as text to both API calls and to the
     * rlShare screen.
     */
    private int sid;
    private CenterPopWindow centerPopWindow;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, whose required lookups fail otherwise;
        // tvtile is used right after the bind.
        setContentView(R.layout.activity_touzi_licai2);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        sid = getIntent().getIntExtra("sid", -1);
        ste = getIntent().getIntExtra("ste", -1);
        tvtile.setText(title);
        // The request is asynchronous, so the money, bond and list views are filled only when the
        // reply arrives.
        GetAppSecuritielist();

    }

    @Override
    protected void initData() {
        // Row positions map straight onto zqlist; for example, a tap on the third row opens the
        // page for zqlist.get(2).
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                // Works only while the adapter is the one built over zqlist, so a row position
                // indexes this list. The name is encoded, as it may hold spaces, "&" or "#".
                intent.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + zqlist.get(position).getProd_code() + "&name=" + Uri.encode(zqlist.get(position).getProd_name()) + "&type=1");
                intent.putExtra("stae", "1");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rlBack, R.id.rlShare, R.id.ll, R.id.tvquxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlShare:
                Intent intent = new Intent(getApplicationContext(), JifenmingxiActivity.class);
                // sid is passed as a String, so -1 arrives as "-1" and the receiving screen must
                // read it as a string extra.
                intent.putExtra("sid", "" + sid);
                startActivity(intent);
                break;
            case R.id.ll:
                if (ste != 2) {
                    // A new popup is built on each tap; tapping tvQD or the lll view dismisses it,
                    // while the rll listener does nothing.
                    centerPopWindow = new CenterPopWindow(TouziLicai2Activity.this, R.layout.shenhe_popwind_layout);
                    TextView QD = centerPopWindow.getView(R.id.tvQD);
                    RelativeLayout rl = centerPopWindow.getView(R.id.rll);
                    // From here on, the field ll refers to the popup's lll view, not to the layout
                    // bound by ButterKnife.
                    ll = centerPopWindow.getView(R.id.lll);
                    QD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            centerPopWindow.dismissPopupWindow();
                        }
                    });
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            centerPopWindow.dismissPopupWindow();
                        }
                    });
                } else {
                    // Does nothing until a "1000" load response has set zqbean.
                    if (zqbean == null) {
                        break;
                    }
                    Intent intent2 = new Intent(getApplicationContext(), XiuGaiTouZiEActivity.class);
                    // Each value is turned into text by concatenation, so a number such as 500 is
                    // sent as "500".
                    intent2.putExtra("bond", "" + zqbean.getSecu().getBond());
                    intent2.putExtra("money", "" + zqbean.getSecu().getMoney());
                    intent2.putExtra("sid", "" + zqbean.getSecu().getS_id());
                    startActivity(intent2);
                }
                break;
            case R.id.tvquxiao:
                // The cancel request is sent at once, with no confirmation; the screen closes only
                // when the server answers with success.
                AddCancelSecurities();
                break;
        }
    }

    private void GetAppSecuritielist() {

        showWaitDialog("获取数据中...");
        // Sends token, uid, the fixed value "2" and sid, all as strings; the reply is handled in
        // the callback below.
        BaseApplication.apiService.GetAppSecuritielist(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "2", sid + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("获取证券记录 URL" + call.request().url().toString());
                LogUtils.e("获取证券记录 成功" + response.body());
                // A non-200 reply skips parsing and shows the status code appended to the toast
                // text, for example "服务器繁忙500".
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    JSONObject jsonObject = null;
                    // If the body is not JSON or has no return_code, the code stays "" and the
                    // server-busy branch runs.
                    String code = "";
                    try {
                        jsonObject = new JSONObject(response.body());
                        code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // After a parse failure the dialog is hidden here and again at the end of
                        // this branch.
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {

                        // The body is parsed a second time, now into ZQ2Bean, whose secu part
                        // fills the money and bond texts.
                        zqbean = new Gson().fromJson(response.body().toString(), ZQ2Bean.class);
                        tvMoney.setText("" + zqbean.getSecu().getMoney());
                        tvbzj.setText("" + zqbean.getSecu().getBond());
                        zqlist.clear();
                        for (int i = 0; i < zqbean.getSecurit().size(); i++) {
                            zqlist.add(zqbean.getSecurit().get(i));
                        }
                        // An empty result leaves any earlier adapter in place, so rows from a
                        // previous load stay on screen.
                        if (zqlist.size() != 0) {
                            listItem.setAdapter(new Touzilicai2ListAdapter(getApplicationContext(),zqlist));
                        }
                    } else if ("0001".equals(code)) {
                        // "0001" means the session is no longer valid: stored data is cleared, all
                        // activities are finished and the login screen is opened.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(code)) {
                        // "0009" swaps the list for the empty-state text; nothing in this screen
                        // switches them back.
                        tvnull.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);
                    } else if ("0010".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else if ("0015".equals(code)) {
                    } else {
                        // Any other code ends here, including the empty code left by a parse
                        // failure.
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Runs after every parsed branch, so "0015", whose branch is empty, only
                    // closes the dialog.
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures end here, with a toast and no retry.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }


    private void AddCancelSecurities() {

        showWaitDialog("获取数据中...");
        // Sends token, uid and sid; unlike the load call, it passes no fixed type value.
        BaseApplication.apiService.AddCancelSecurities(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", sid + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("取消证券 URL" + call.request().url().toString());
                LogUtils.e("取消证券 成功" + response.body());
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    JSONObject jsonObject = null;
                    String code = "";
                    try {
                        jsonObject = new JSONObject(response.body());
                        code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(code)) {
                        showToast("取消托管审核中,成功退换保证金和利息");
                        // On success the screen closes without reloading the record.
                        finish();

                    } else if ("0001".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                    } else if ("0008".equals(code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(code)) {
                        // Here "0009" is reported as "not verified", while in the load call it
                        // shows the empty state.
                        ToastUtils.showInfo(getApplicationContext(), "未实名");
                    } else if ("0015".equals(code)) {
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Closes the dialog after every parsed branch, including the empty "0015"
                    // branch.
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
