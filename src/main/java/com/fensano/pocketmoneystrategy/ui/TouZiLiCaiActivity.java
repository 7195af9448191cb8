/*
 * Screen where a user picks an investment amount, enters a securities account and submits it; a
 * second tab lists earlier submissions, and a popup offers sharing. The amount comes either from a
 * grid of presets or from etMoney. ischeck records which was used last, and tbBaoZhengJin shows a
 * deposit of 0.2 times that amount, or 200 for an empty or sub-1000 custom entry. On submit the
 * deposit is checked against money, which GetAppSecuritiess refreshes on every onResume, before
 * AddAppSecurities posts the form. GetAppSecurities fills zqlist for the list tab, and a QQ share
 * forwarded through onActivityResult is reported by GetAppSharePage.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.MoneyAdapter;
import com.fensano.pocketmoneystrategy.adapter.TouzilicaiListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.SxqBean;
import com.fensano.pocketmoneystrategy.bean.ZhengquanBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.MyGridView;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.BitmapAndStringUtils;
import com.fensano.pocketmoneystrategy.utils.StringUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.fensano.pocketmoneystrategy.wxapi.Util;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投资理财
 */
public class TouZiLiCaiActivity extends BaseActivity{

    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.tbBaoZhengJin)
    TextView tbBaoZhengJin;
    @Bind(R.id.tvWeiShiYong)
    TextView tvWeiShiYong;
    @Bind(R.id.tvYiShiYong)
    TextView tvYiShiYong;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.etpwd)
    EditText etpwd;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.llzq)
    LinearLayout llzq;
    @Bind(R.id.llzq1)
    LinearLayout llzq1;
    /**
     * Balance from the Intent extra "money", or -1 when the extra is absent, until GetAppSecuritiess
     * brings the server balance. The deposit checks at submit compare against this field.
     */
    private double money;
    /**
     * Labels and amounts of the preset grid, filled together in initData, so the label at index i
     * of strings belongs to the amount at index i of intting.
     */
    private List<String> strings = new ArrayList<>();
    private List<Integer> intting = new ArrayList<>();
    /**
     * 0 means no amount chosen, 1 a preset from the grid (its value in zong), 2 a custom amount
     * typed into etMoney. Submit refuses 0 and takes the amount from a different place for 1 and
     * 2.
     */
    private int ischeck = 0;
    private MoneyAdapter moneyAdapter;
    /**
     * Holds the popup opened most recently. Listeners inside a popup call dismiss on whatever this
     * field holds when they run, and each new popup replaces it.
     */
    private CenterPopWindow centerPopWindow;
    /**
     * Amount of the chosen preset; it is only read while ischeck is 1.
     */
    private int zong;
    /**
     * etMoney text taken when a custom amount is submitted, then formatted and sent as the amount.
     */
    private String money1;
    /**
     * Deposit text read from tbBaoZhengJin at submit and compared with money.
     */
    private String tvbzj;
    /**
     * Set by a successful GetAppSecuritiess. The share code reads the user name and amount from
     * it, and it stays null until that request succeeds.
     */
    private SxqBean sxqBean;
    /**
     * Rows of the list tab, replaced on each successful GetAppSecurities; listview positions index
     * straight into it.
     */
    private ArrayList<ZhengquanBean.SecurBean> zqlist = new ArrayList<>();
    /**
     * Password read at submit and passed to AddAppSecurities.
     */
    private String etpwd1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tou_zi_li_cai);
        // Fills the @Bind fields through the view binder. It has to follow setContentView and
        // precede every view access below.
        ButterKnife.bind(this);
        money = getIntent().getDoubleExtra("money", -1);
        tvMoney.setText(money+"");
    }

    @Override
    protected void initData() {
        // Builds nine presets: i = 1 gives 5000, and i = 2..9 give i times 10000. For example, i =
        // 3 adds the label 3万 and the amount 30000.
        for (int i = 1;i<10;i++){
            if (i == 1){
                strings.add("5000");
                intting.add(5000);
            }else{
                strings.add(i+"万");
                intting.add(i*10000);
            }
        }

        // The adapter gets the strings list, so a grid position is also the index into intting.
        moneyAdapter = new MoneyAdapter(this,strings);
        gridview.setAdapter(moneyAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                moneyAdapter.show(i);
                // etMoney is cleared before the deposit is set because clearing it runs the
                // watcher, which writes 200 into tbBaoZhengJin; the setText below then overwrites
                // that. Example: position 1 gives zong 20000 and a deposit of 4000.0, since the
                // double is turned into text directly.
                etMoney.setText("");
                ischeck = 1;
                zong = intting.get(i);
                tbBaoZhengJin.setText(intting.get(i)*0.2+"");
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only rows with state 2 open TouziLicai2Activity, passing the row's name, id and
                // state. State 4 and every other state show only a toast.
                if (zqlist.get(i).getState() == 2){
                    Intent intent = new Intent(getApplicationContext(), TouziLicai2Activity.class);
                    intent.putExtra("title",zqlist.get(i).getSecurities_name());
                    intent.putExtra("sid",zqlist.get(i).getS_id());
                    intent.putExtra("ste",zqlist.get(i).getState());
                    startActivity(intent);
                }else if (zqlist.get(i).getState() == 4){
                    showToast("申请取消中...");
                }else{
                    showToast("审核中...");
                }
            }
        });

        etMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = etMoney.getText().toString().trim();
                if (!"".equals(s)){
                    // The deposit is recomputed from the 1000 minimum up, and entries below 1000
                    // show the 200 of that minimum. Example: 2500 gives "500.00". An entry beyond
                    // int range keeps the last shown deposit, and submit refuses it.
                    try {
                        if (Integer.parseInt(s) >= 1000){
                            tbBaoZhengJin.setText(StringUtils.moneyDouble(Integer.parseInt(s)*0.2, "#0.00"));
                        }else{
                            tbBaoZhengJin.setText("200");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Any non-empty text, even one that failed to parse, switches the mode to
                    // custom and clears the grid highlight with show(-1).
                    ischeck = 2;
                    moneyAdapter.show(-1);
                }else{
                    // Emptying the field resets the deposit to 200 but leaves ischeck as it was. A
                    // submit with ischeck 2 then stops at the empty-amount check.
                    tbBaoZhengJin.setText("200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from ChongZhiActivity or
        // TouziLicai2Activity refreshes the balance in money and the rows in zqlist. The submit
        // checks use whatever money held when the last balance request finished.
        GetAppSecuritiess();
        GetAppSecurities();
    }

    /**
     * One handler for all six click sources wired by the view binder, dispatched on the view id.
     */
    @OnClick({R.id.rlBack, R.id.tvComment,R.id.rlShare, R.id.tvWeiShiYong, R.id.tvYiShiYong,R.id.tvChongZhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlShare:
                // Each tap creates a new popup. Its QQ entry shares and closes it, its WeChat
                // entry only shows a toast, and the ll area just closes it.
                centerPopWindow = new CenterPopWindow(this,R.layout.share_popwindlayout);
                centerPopWindow.setOnClickListener(R.id.rlqq, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onClickShare();

                        centerPopWindow.dismissPopupWindow();
                    }
                });
                centerPopWindow.setOnClickListener(R.id.rlwx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("微信分享暂未开通");
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                break;
            case R.id.tvComment:
                // Submit checks run in order: name, account number, password, then amount and
                // deposit. The first failure shows a toast and ends the click.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    showToast("证券名称不能为空");
                    return;
                }
                String number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)){
                    showToast("证券账号不能为空");
                    return;
                }
                etpwd1 = etpwd.getText().toString().trim();
                if (TextUtils.isEmpty(etpwd1)){
                    showToast("证券密码不能为空");
                    return;
                }
                if (ischeck != 0){
                    if (ischeck == 2){
                        money1 = etMoney.getText().toString().trim();
                        tvbzj = tbBaoZhengJin.getText().toString().trim();
                        if (TextUtils.isEmpty(money1)){
                            showToast("请选择投资金额");
                            return;
                        }
                        // 1000 itself passes here, and the watcher has shown its deposit of 200.00.
                        // An amount beyond int range is refused like an empty one.
                        try {
                            if (Integer.parseInt(money1) < 1000){
                                showToast("自定义金额,1000起步");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            showToast("请选择投资金额");
                            return;
                        }
                        // The deposit text must not exceed money. Example: a custom 6000 shows
                        // 1200.00; with money at 1000 the failure popup opens, and its tvCZ button
                        // leads to ChongZhiActivity.
                        if(Double.parseDouble(tvbzj)>money){
                            centerPopWindow = new CenterPopWindow(TouZiLiCaiActivity.this,R.layout.shibai_popwind_layout);
                            centerPopWindow.getView(R.id.img).setBackgroundResource(R.mipmap.zhifushibai);
                            centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                    startActivity(new Intent(TouZiLiCaiActivity.this,ChongZhiActivity.class));
                                }
                            });
                            centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                            return;
                        }
                    }else if (ischeck == 1){
                        // For a preset, the deposit text is the one the grid click wrote, e.g.
                        // 1000.0 for 5000. It gets the same balance check and popup as a custom
                        // amount.
                        tvbzj = tbBaoZhengJin.getText().toString().trim();
                        if(Double.parseDouble(tvbzj)>money){
                            centerPopWindow = new CenterPopWindow(TouZiLiCaiActivity.this,R.layout.shibai_popwind_layout);
                            centerPopWindow.getView(R.id.img).setBackgroundResource(R.mipmap.zhifushibai);
                            centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                    startActivity(new Intent(TouZiLiCaiActivity.this,ChongZhiActivity.class));
                                }
                            });
                            centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                            return;
                        }
                    }
                }else{
                    showToast("请选择投资金额");
                    return;
                }
                // The amount sent is either the typed text or zong, each formatted with the #0.00
                // pattern; the deposit itself is not sent.
                if (ischeck == 2){
                    AddAppSecurities(number,name,StringUtils.moneyDouble(Double.parseDouble(money1), "#0.00"),etpwd1);
                }else if (ischeck == 1){
                    AddAppSecurities(number,name,StringUtils.moneyDouble(zong, "#0.00"),etpwd1);
                }
                break;
            case R.id.tvWeiShiYong:
                // Form tab: shows the two layouts and the scroll view again, and hides the list
                // and its empty-state text.
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                tvYiShiYong.setTextColor(getResources().getColor(R.color.ffffff));
                llzq.setVisibility(View.VISIBLE);
                llzq1.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                tvnull.setVisibility(View.GONE);
                break;
            case R.id.tvYiShiYong:
                // List tab: reloads the records, then hides scrollView. GetAppSecurities checks
                // that visibility before it shows listview.
                GetAppSecurities();
                tvYiShiYong.setTextColor(getResources().getColor(R.color.eaaf23));
                tvWeiShiYong.setTextColor(getResources().getColor(R.color.ffffff));
                llzq.setVisibility(View.GONE);
                llzq1.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
            case R.id.tvChongZhi:
                startActivity(new Intent(this,ChongZhiActivity.class));
                break;
        }
    }

    /**
     * Posts the account number, name, formatted amount and password along with the saved token and
     * uid. A wait dialog opens first, and every callback path hides it.
     */
    private void AddAppSecurities(String zqh,String zqname,String money,String pwd) {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.AddAppSecurities(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", zqh, zqname,money,pwd)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("添加证券 URL"+call.request().url().toString());
                        LogUtils.e("添加证券 成功"+response.body());
                        // A non-200 HTTP status puts the status code in a toast and returns before
                        // the body is read.
                        if (response.code() != 200){
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        // Because code starts as 0001, a body that fails to parse as JSON, or has
                        // no return_code, takes the 0001 branch.
                        String code = "0001";
                        try {
                            JSONObject object = new JSONObject(response.body());
                            code = object.getString("return_code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                            // The amount is spent, so ischeck goes back to nothing chosen. Clearing
                            // etMoney also fires the watcher, which sets the deposit to 200 again.
                            ischeck = 0;
                            moneyAdapter.show(-1);
                            tbBaoZhengJin.setText("200");
                            etName.setText("");
                            etNumber.setText("");
                            etMoney.setText("");
                            etpwd.setText("");
                            showToast("添加成功,正在审核");
                            // Only the balance is refreshed here. The list tab reloads its records
                            // when that tab is opened or on the next resume.
                            GetAppSecuritiess();
                        } else if ("0001".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                            // On 0001 the stored login data is cleared, all activities are closed
                            // and LoginActivity is opened.
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        } else if ("0009".equals(code)) {
                        } else if ("0010".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(),"未实名");
                        }else if ("0015".equals(code)) {
                            // On 0015 the same recharge popup opens as for the local deposit check
                            // in onClick.
                            centerPopWindow = new CenterPopWindow(TouZiLiCaiActivity.this,R.layout.shibai_popwind_layout);
                            centerPopWindow.getView(R.id.img).setBackgroundResource(R.mipmap.zhifushibai);
                            centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                    startActivity(new Intent(TouZiLiCaiActivity.this,ChongZhiActivity.class));
                                }
                            });
                            centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                        } else {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Loads the record list from the same endpoint as GetAppSecuritiess, with "1" as its last
     * argument. It refills zqlist and decides between listview and tvnull.
     */
    private void GetAppSecurities() {
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetAppSecurities(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "","1")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("获取证券记录 URL"+call.request().url().toString());
                        LogUtils.e("获取证券记录 成功"+response.body());
                        if (response.code() != 200){
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        String code = "0001";
                        try {
                            JSONObject object = new JSONObject(response.body());
                            code = object.getString("return_code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                            ZhengquanBean bean = new Gson().fromJson(response.body().toString(), ZhengquanBean.class);
                            // zqlist is cleared and refilled in place, so rows from an earlier
                            // load never remain; a new adapter is then set on it.
                            zqlist.clear();
                            for (int i = 0;i<bean.getSecur().size();i++){
                                zqlist.add(bean.getSecur().get(i));
                            }
                            if (zqlist.size() != 0){
                                tvnull.setVisibility(View.GONE);
                                // The list shows only on its tab, where the form's scrollView is gone.
                                if (scrollView.getVisibility() == View.GONE){
                                    listview.setVisibility(View.VISIBLE);
                                }

                                listview.setAdapter(new TouzilicaiListAdapter(getApplicationContext(),zqlist));
                            }else{
                                // With no rows, tvnull replaces the list; code 0009 below does the
                                // same.
                                tvnull.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                        } else if ("0001".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        } else if ("0009".equals(code)) {
                            tvnull.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else if ("0010".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(),"未实名");
                        }else if ("0015".equals(code)) {
                        } else {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Calls the same endpoint with "4". On success it stores the response in sxqBean and its
     * balance in money, which the submit checks and the share code read. It opens no wait dialog
     * of its own.
     */
    private void GetAppSecuritiess() {
        BaseApplication.apiService.GetAppSecurities(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "","4")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("获取分享姓名 URL"+call.request().url().toString());
                        LogUtils.e("获取分享姓名 成功"+response.body());
                        if (response.code() != 200){
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        String code = "0001";
                        try {
                            JSONObject object = new JSONObject(response.body());
                            code = object.getString("return_code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                            sxqBean = new Gson().fromJson(response.body().toString(), SxqBean.class);
                            // tvMoney shows the new balance, e.g. 1234.5 as "1234.50".
                            money = sxqBean.getBalance();
                            tvMoney.setText(StringUtils.moneyDouble(sxqBean.getBalance(), "#0.00"));
                        } else if ("0001".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        } else if ("0009".equals(code)) {
                            tvnull.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else if ("0010".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(),"未实名");
                        }else if ("0015".equals(code)) {
                        } else {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Created and registered again on each WXShare call.
     */
    private IWXAPI api;
    /**
     * Edge length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Sends a WeChat web-page message whose link carries the uid and sxqBean's user name and
     * amount; what is passed on as req.scene. sxqBean must already be set. Nothing is sent when
     * WeChat is not installed.
     */
    private void WXShare(int what) {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        if (api != null && api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = API.HTTP + "fenxiang.html?uid="+BaseApplication.getSP().getUid()+"&name="+sxqBean.getMoaw().getUsername()+"&money="+sxqBean.getMoaw().getMoney();

            // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "零钱策略";
            msg.description = "零钱策略上线了!!快快来注册吧!!";

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.lqlogo);
            // The full bitmap is recycled right after scaling because only the scaled copy goes
            // into thumbData.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            req.scene = what;
            api.sendReq(req);
        }
    }
    /**
     * Scans all installed packages for the WeChat package name. It returns false when the package
     * manager gives no list, or when no name matches.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gets the QQ share outcome once onActivityResult forwards it. Only a completed share is
     * reported to the server, through GetAppSharePage.
     */
    private IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
            GetAppSharePage();
        }

        @Override
        public void onError(UiError uiError) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }
    };

    /**
     * Builds the QQ share bundle from sxqBean's user data and hands it to the shared Tencent
     * instance with shareListener. Does nothing until GetAppSecuritiess has set sxqBean.
     */
    private void onClickShare() {
        if (sxqBean == null) {
            return;
        }
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.lqlogo);
        BitmapAndStringUtils.convertIconToString(bmp);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putInt("req_type", 1);
        params.putString("title", "零钱策略");
        params.putString("summary", "零钱策略上线了!!快快来注册吧!!");
        // The link is built the same way as in WXShare, with uid, user name and amount as query
        // parameters.
        params.putString("targetUrl", API.HTTP + "fenxiang.html?uid="+BaseApplication.getSP().getUid()+"&name="+sxqBean.getMoaw().getUsername()+"&money="+sxqBean.getMoaw().getMoney());
        params.putString("imageUrl", "http://203.0.113.10/yjk//upload/ee39be15-9ae1-42d1-bc51-6b3fa081b7ca.png");
        params.putString("appName", "艾住吧 QQ_APP_ID_PLACEHOLDER");
        params.putInt("cflag", 2);
        BaseApplication.mTencent.shareToQQ(this, params, shareListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QZone share request codes
        if (requestCode == 10104
                || requestCode == 10103) {
            // Without this forwarding the share result never reaches shareListener, so
            // GetAppSharePage is not called.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports a finished share with the token and uid. A success code changes nothing on screen,
     * while the other codes get the same handling as in the other requests.
     */
    private void GetAppSharePage() {
        BaseApplication.apiService.GetAppSharePage(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("分享成功 URL"+call.request().url().toString());
                        LogUtils.e("分享成功 成功"+response.body());
                        if (response.code() != 200){
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        String code = "0001";
                        try {
                            JSONObject object = new JSONObject(response.body());
                            code = object.getString("return_code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                        if (ResultCode.SUCCESS.equals(code)) {
                        } else if ("0001".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if ("0008".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        } else if ("0009".equals(code)) {
                            tvnull.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        } else if ("0010".equals(code)) {
                            ToastUtils.showInfo(getApplicationContext(),"未实名");
                        }else if ("0015".equals(code)) {
                        } else {
                            ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
}
