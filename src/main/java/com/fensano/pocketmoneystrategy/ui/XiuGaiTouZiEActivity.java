/*
 * Lets the user change the amount invested under an existing record and submit the change to the
 * server. initView reads the bond, money and sid extras and shows the first two. initData fills a
 * nine-cell amount grid and wires both the grid and the amount box. onViewClicked validates the
 * choice and calls GetAppSecuritiesmoneyxiugai. The shared ischeck flag records which input is
 * active: 0 for nothing chosen, 1 for a grid cell whose amount is held in zong, and 2 for a typed
 * amount. Each input path also rewrites the margin text in tbBaoZhengJin as 20 percent of the
 * amount, showing 200 for custom input of 1000 or less.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.MoneyAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.ZhengquanBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.MyGridView;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.StringUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改投资金额
 */
public class XiuGaiTouZiEActivity extends BaseActivity {


    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tvtuomoney)
    TextView tvtuomoney;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.llzq)
    LinearLayout llzq;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.llzq1)
    LinearLayout llzq1;
    @Bind(R.id.tbBaoZhengJin)
    TextView tbBaoZhengJin;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.activity_xiu_gai_tou_zi_e)
    LinearLayout activityXiuGaiTouZiE;
    /**
     * strings and intting are parallel lists filled in initData: strings holds the grid labels and
     * intting holds the numeric amount at the same index.
     */
    private List<String> strings = new ArrayList<>();
    private List<Integer> intting = new ArrayList<>();
    private MoneyAdapter moneyAdapter;
    /**
     * Stays 0 until a choice is made, becomes 1 after a grid tap and 2 after the amount box is
     * clicked or typed in. onViewClicked branches on it.
     */
    private int ischeck = 0;
    private String money1;
    private String s;
    private Integer zong;
    private ArrayList<ZhengquanBean.SecurBean> zqlist = new ArrayList<>();
    private String tvbzj;
    private String sid;
    private String bond;
    private String money;
    private CenterPopWindow centerPopWindow;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xiu_gai_tou_zi_e);
        ButterKnife.bind(this);
        // The extras arrive as strings and are shown unparsed. sid is used only in the change
        // request.
        bond = this.getIntent().getStringExtra("bond");
        money = this.getIntent().getStringExtra("money");
        sid = this.getIntent().getStringExtra("sid");
        tvtuomoney.setText(money);
        tvMoney.setText(bond);
    }

    @Override
    protected void initData() {
        // i runs from 1 to 9. The first cell is labelled 5000 with amount 5000, and i = 2 to 9
        // give labels 2万 to 9万 with amounts 20000 to 90000, so grid position p maps to
        // intting.get(p).
        for (int i = 1; i < 10; i++) {
            if (i == 1) {
                strings.add("5000");
                intting.add(5000);
            } else {
                strings.add(i + "万");
                intting.add(i * 10000);
            }
        }
        moneyAdapter = new MoneyAdapter(this, strings);
        gridview.setAdapter(moneyAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                moneyAdapter.show(position);
                // Clearing the box runs the TextWatcher, whose empty branch sets the margin to
                // 200. The margin is written after this so the cell's value wins. For position 0,
                // zong is 5000 and the margin shows 5000 * 0.2 as plain double text, 1000.0, not
                // #0.00.
                etMoney.setText("");
                ischeck = 1;
                zong = intting.get(position);
                //保证金
                tbBaoZhengJin.setText(zong * 0.2 + "");
            }
        });
        // Clicking the box switches to custom mode before any typing: show(-1) clears the grid
        // highlight and the margin shows 200. A view holds only one click listener, so whichever
        // of this listener and the binder's was set last handles taps on etMoney.
        etMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeck = 2;
                moneyAdapter.show(-1);
                tbBaoZhengJin.setText("200");
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String money = etMoney.getText().toString().trim();
                if (!"".equals(money)) {
                    // Amounts up to 1000 show the 200 of the 1000 minimum. For example, 1500 gives
                    // 300, formatted with #0.00. An amount beyond int range keeps the margin text
                    // as it was, and submit refuses it.
                    try {
                        if (Integer.parseInt(money) > 1000) {
                            tbBaoZhengJin.setText(StringUtils.moneyDouble(Integer.parseInt(money) * 0.2, "#0.00"));
                        } else {
                            tbBaoZhengJin.setText("200");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Any non-empty text, even text that fails to parse, switches to custom mode
                    // and clears the grid highlight.
                    ischeck = 2;
                    moneyAdapter.show(-1);
                } else {
                    tbBaoZhengJin.setText("200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Handles the three bound taps: rlBack closes the screen and tvComment submits. etMoney has no
     * case, so it does nothing here.
     */
    @OnClick({R.id.rlBack, R.id.tvComment, R.id.etMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvComment:
                // With nothing chosen, the prompt to choose an amount is shown and the switch ends
                // without a request.
                if (ischeck == 0) {
                    showToast("请选择投资金额");
                    break;
                } else if (ischeck == 2) {
                    // Only custom mode is validated here. A grid amount comes from intting, which
                    // holds nothing below 5000.
                    money1 = etMoney.getText().toString().trim();
                    String s1 = tbBaoZhengJin.getText().toString().trim();
                    if (TextUtils.isEmpty(money1)) {
                        showToast("请选择投资金额");
                        return;
                    }
                    // Custom amounts must be at least 1000, and exactly 1000 passes. An amount
                    // beyond int range is refused like an empty one.
                    try {
                        if (Integer.parseInt(money1) < 1000) {
                            showToast("自定义金额,1000起步");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        showToast("请选择投资金额");
                        return;
                    }

                }
                // Both modes turn the amount into #0.00 text with StringUtils.moneyDouble and
                // parse it back, so the request carries the value of the formatted text. For
                // example, grid position 1 sends zong 20000 this way.
                if (ischeck == 2) {
                    s = StringUtils.moneyDouble(Double.parseDouble(money1), "#0.00");
                } else if (ischeck == 1) {
                    s = StringUtils.moneyDouble(zong, "#0.00");
                }

                GetAppSecuritiesmoneyxiugai(Double.parseDouble(s));

                break;
        }
    }

    //修改投资金额
    private void GetAppSecuritiesmoneyxiugai(double amount) {
        // The wait dialog is hidden on every way out of onResponse and in onFailure.
        showWaitDialog("获取数据中...");
        // Sends the token, the uid as text, the literal "3", the sid extra and the amount. The
        // reply body is read as a raw string and parsed below.
        BaseApplication.apiService.GetAppSecuritiesmoneyxiugai(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", "3",sid,amount).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("修改投资金额" + " URL" + call.request().url().toString());
                LogUtils.e("修改投资金额" + " 成功" + response.body());
                // Any HTTP status other than 200 shows the busy message with the status code and
                // returns before parsing.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                    return;
                }
                JSONObject jsonObject = null;
                // return_code starts as "0001", so a body that is not JSON, or that has no
                // return_code, is handled like an expired login.
                String return_code = "0001";
                try {
                    jsonObject = new JSONObject(response.body());
                    return_code = jsonObject.getString("return_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
                if (ResultCode.SUCCESS.equals(return_code)) {
                   showToast("提交成功");
                    // On success the screen closes and returns to the screen below it.
                    finish();
                } else if ("0001".equals(return_code)) {
                    // An expired account clears stored data, closes every activity and opens
                    // LoginActivity.
                    ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                    BaseApplication.getApplication().clearData();
                    BaseApplication.getApplication().finishAllActivity();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if ("0008".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                } else if ("0009".equals(return_code)) {
                    // no message is shown for this code
                } else if ("0010".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "未实名");
                } else if ("0017".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "上次申请未确认,请稍后再试");
                } else if ("0015".equals(return_code)) {
                    // Code 0015 shows a centered popup with an image. tvCZ dismisses it and opens
                    // ChongZhiActivity, the ll area only dismisses it, and this activity stays
                    // open.
                    centerPopWindow = new CenterPopWindow(XiuGaiTouZiEActivity.this,R.layout.shibai_popwind_layout);
                    centerPopWindow.getView(R.id.img).setBackgroundResource(R.mipmap.zhifushibai);
                    centerPopWindow.setOnClickListener(R.id.tvCZ, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            centerPopWindow.dismissPopupWindow();
                            //跳转充值页面
                            startActivity(new Intent(XiuGaiTouZiEActivity.this, ChongZhiActivity.class));
                        }
                    });
                    centerPopWindow.setOnClickListener(R.id.ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            centerPopWindow.dismissPopupWindow();
                        }
                    });
                }else {
                    // Any code not matched above shows the busy message, without the status code.
                    ToastUtils.showInfo(getApplicationContext(),"服务器繁忙");
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure shows the busy message and leaves the chosen
                // amount in place, so the user can submit again.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }


}
