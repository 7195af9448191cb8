/*
 * Displays the record identified by the Intent's sid. initView binds the views, shows the name,
 * title and image passed in, and starts GetAppSharList. The request's callback decodes the
 * response into secusharList, gives each entry a random colour and turns its profit_loss_money
 * into a chart slice out of 100, plus one slice for what is left. The same list then goes to both
 * list adapters. onViewClicked either closes the screen or opens WebViewActivity with a URL built
 * from the stored uid, token, code and title.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.XuanGuCeLueBootemListAdapter;
import com.fensano.pocketmoneystrategy.adapter.XuanGuCeLueListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.XuangucelueBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.CircleImageView;
import com.fensano.pocketmoneystrategy.custview.MyListView;
import com.fensano.pocketmoneystrategy.custview.entity.ChartData;
import com.fensano.pocketmoneystrategy.custview.view.JerryChartView;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XuanGuCeLueActivity extends BaseActivity {


    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.imgTouXiang)
    CircleImageView imgTouXiang;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.jcv2)
    JerryChartView jcv2;
    @Bind(R.id.llzhong)
    LinearLayout llzhong;
    @Bind(R.id.lll)
    LinearLayout lll;
    @Bind(R.id.ii)
    ImageView ii;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.listyou)
    MyListView listyou;
    @Bind(R.id.tvLiJiDianMai)
    TextView tvLiJiDianMai;
    @Bind(R.id.tvcangwei)
    TextView tvcangwei;
    @Bind(R.id.tvtitlename)
    TextView tvtitlename;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.activity_xuan_gu_ce_lue)
    LinearLayout activityXuanGuCeLue;

    /**
     * All five strings come from Intent extras in initView and are null when an extra is absent.
     * sid goes to the request, name and title to the two text views, url to the image path, and
     * code and title to the web page URL.
     */
    private String sid;//ID号；
    private String name;
    private String url;
    private String title;//策略名字；
    private String code;//选股代码；
    private List<XuangucelueBean.SecusharListBean> secusharList;
    /**
     * cd02 only ever holds the last slice built in the loop; nu is the running total of
     * profit_loss_money and is reset before each pass.
     */
    private ChartData cd02;
    private int nu = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xuan_gu_ce_lue);
        ButterKnife.bind(this);
        sid = getIntent().getStringExtra("sid");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        tvtitlename.setText(name);
        tv_title.setText(title);
        Picasso.with(getApplicationContext()).load(API.HTTP+url).into(imgTouXiang);
        GetAppSharList();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlBack, R.id.tvLiJiDianMai})
    public void onViewClicked(View view) {
        // The back row closes this screen. tvLiJiDianMai opens WebViewActivity with a URL carrying
        // the uid and token from BaseApplication.getSP(), plus code, title as name, and type=1,
        // and it sets the extra stae to "1".
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvLiJiDianMai:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", API.HTTP + "App/index.html?uid="+ BaseApplication.getSP().getUid() +"&token="+ BaseApplication.getSP().getToken() +"&code="+code+"&name="+title+"&type=1");
                intent.putExtra("stae","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取选股策略
     */
    private void GetAppSharList() {
        // The wait dialog stays up until a callback path calls hideWaitDialog; each branch of
        // onResponse and onFailure reaches that call.
        showWaitDialog("获取数据中...");
        BaseApplication.apiService.GetAppSharList(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", sid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("选股策略 URL" + call.request().url().toString());
                LogUtils.e("选股策略 成功" + response.body());
                if (response.code() == 200) {
                    // return_code starts as "0001", so a body that fails to parse or has no
                    // return_code falls into the 0001 branch below. That branch clears app data
                    // and sends the user to LoginActivity.
                    String return_code = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        return_code = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        XuangucelueBean bean = new Gson().fromJson(response.body().toString(), XuangucelueBean.class);
                        secusharList = bean.getSecusharList();
                        // Each entry adds one slice whose fraction is its profit_loss_money
                        // divided by 100, so the values are read as percentages. The colour string
                        // picked for the slice is stored on the entry with setSezhi, so the list
                        // handed to the adapters carries the colour used in the chart.
                        final List<ChartData> datas2 = new ArrayList<>();
                        datas2.clear();
                        nu = 0;
                        for (int i = 0; i < secusharList.size(); i++) {
                            nu += secusharList.get(i).getProfit_loss_money();
                            String randColor = getRandColor();
                            int color = Color.parseColor("#" + randColor);
                            secusharList.get(i).setSezhi(randColor);
                            LogUtils.e("颜色随机值==================" + randColor);
                            cd02 = new ChartData(color, secusharList.get(i).getProfit_loss_money() / 100f, Color.WHITE, false);
                            datas2.add(cd02);
                        }
                        // Example: entries of 30 and 20 give nu = 50 and slices of 0.30 and 0.20.
                        // That leaves remaining = 50, a final 0.50 slice in the fixed colour
                        // 0xfff0e1b6, and a label showing 50%.
                        int remaining = 100 - nu;
                        ChartData cd12 = new ChartData(0xfff0e1b6, remaining / 100f, Color.WHITE, false);
                        datas2.add(cd12);
                        jcv2.setData(datas2);
                        tvcangwei.setText("剩余仓位:" + remaining + "%");
                        listyou.setAdapter(new XuanGuCeLueListAdapter(getApplicationContext(), secusharList));

                        mylist.setAdapter(new XuanGuCeLueBootemListAdapter(getApplicationContext(), secusharList));
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0009".equals(return_code)) {
                        // no message for this code
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } else {
                    // A non-200 HTTP status shows the message with the status number appended;
                    // onFailure covers requests that got no response at all.
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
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
     * Builds a six-digit uppercase hex colour without the leading #, using a new Random on each
     * call. Each channel is a random value from 0 to 255, converted to hex and left-padded to two
     * digits. For example, 10 gives A, padded to 0A, so channels 10, 255 and 0 yield 0AFF00.
     */
    public static String getRandColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return R + G + B;
    }

}
