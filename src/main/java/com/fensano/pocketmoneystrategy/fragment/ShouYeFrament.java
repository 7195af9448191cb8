/*
 * Shows the home screen: an advert banner, three market index cards, a rotating notice line, up to
 * three strategy cards and a list that switches between a strategy ranking and an activity feed.
 * initData sizes and configures the banner and starts the first load. lazyLoad reloads whenever
 * the fragment becomes visible after initView has run. Both loads call GetAppHome, whose callback
 * parses the reply twice: once by hand with JSONObject for the index strings, and once with Gson
 * into shouYeBean, which then feeds the banner, lists, cards and the notice handler. Click
 * handlers read the arrays and lists that the last reply left behind, so they do nothing or send
 * only a login prompt until a load succeeds.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.fensano.pocketmoneystrategy.adapter.CeLueListAdapter;
import com.fensano.pocketmoneystrategy.adapter.TouZiListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.base.BaseFragment;
import com.fensano.pocketmoneystrategy.bean.ShouYeBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.AutoVerticalScrollTextView;
import com.fensano.pocketmoneystrategy.custview.BannerImageLoader;
import com.fensano.pocketmoneystrategy.custview.CircleImageView;
import com.fensano.pocketmoneystrategy.custview.MyListView;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.ui.CeLueTouBiaoActivity;
import com.fensano.pocketmoneystrategy.ui.KeFuActivity;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.ui.MessageActivity;
import com.fensano.pocketmoneystrategy.ui.SouSuoActivity;
import com.fensano.pocketmoneystrategy.ui.TuiJianGuPiaoActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.ui.XuanGuCeLueActivity;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 *
 */
public class ShouYeFrament extends BaseFragment {

    /**
     * A single process-wide instance that getInstance creates on first use and returns on every
     * later call.
     */
    private static ShouYeFrament dingFangFrament;
    @Bind(R.id.rlKeFu)
    RelativeLayout rlKeFu;
    @Bind(R.id.imgSouSuo)
    ImageView imgSouSuo;
    @Bind(R.id.rlXiaoXi)
    RelativeLayout rlXiaoXi;//消息布局
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvGuName1)
    TextView tvGuName1;
    @Bind(R.id.tvZhishu1)
    TextView tvZhishu1;
    @Bind(R.id.tvNumber1)
    TextView tvNumber1;
    @Bind(R.id.tvGuName2)
    TextView tvGuName2;
    @Bind(R.id.tvZhishu2)
    TextView tvZhishu2;
    @Bind(R.id.tvNumber2)
    TextView tvNumber2;
    @Bind(R.id.tvGuName3)
    TextView tvGuName3;
    @Bind(R.id.tvZhishu3)
    TextView tvZhishu3;
    @Bind(R.id.tvNumber3)
    TextView tvNumber3;
    @Bind(R.id.rlCeLueTouBiao)
    RelativeLayout rlCeLueTouBiao;//策略投标布局
    @Bind(R.id.rlDianMaiAGu)
    RelativeLayout rlDianMaiAGu;//点买A股 布局
    @Bind(R.id.rlXuanGuCeLue1)
    RelativeLayout rlXuanGuCeLue1;
    @Bind(R.id.rlXuanGuCeLue2)
    RelativeLayout rlXuanGuCeLue2;
    @Bind(R.id.rlXuanGuCeLue3)
    RelativeLayout rlXuanGuCeLue3;
    @Bind(R.id.rlTuiJianGuPiao)
    RelativeLayout rlTuiJianGuPiao;
    @Bind(R.id.tvTouZiRen)
    TextView tvTouZiRen;
    @Bind(R.id.tvShowXinWen)
    AutoVerticalScrollTextView tvShowXinWen;
    @Bind(R.id.vv1)
    View vv1;
    @Bind(R.id.vv11)
    View vv11;
    @Bind(R.id.tvName1)
    TextView tvName1;
    @Bind(R.id.tvShouYi1)
    TextView tvShouYi1;
    @Bind(R.id.tvDiFang1)
    TextView tvDiFang1;
    @Bind(R.id.imgTouXiang1)
    CircleImageView imgTouXiang1;
    @Bind(R.id.vv2)
    View vv2;
    @Bind(R.id.vv22)
    View vv22;
    @Bind(R.id.tvName2)
    TextView tvName2;
    @Bind(R.id.tvShouYi2)
    TextView tvShouYi2;
    @Bind(R.id.tvDiFang2)
    TextView tvDiFang2;
    @Bind(R.id.imgTouXiang2)
    CircleImageView imgTouXiang2;
    @Bind(R.id.vv3)
    View vv3;
    @Bind(R.id.vv33)
    View vv33;
    @Bind(R.id.tvName3)
    TextView tvName3;
    @Bind(R.id.tvShouYi3)
    TextView tvShouYi3;
    @Bind(R.id.tvDiFang3)
    TextView tvDiFang3;
    @Bind(R.id.imgTouXiang3)
    CircleImageView imgTouXiang3;
    @Bind(R.id.ivciaox)
    ImageView ivciaox;
    @Bind(R.id.tvCeLueBangDan)
    TextView tvCeLueBangDan;
    @Bind(R.id.tvTouZiDongTai)
    TextView tvTouZiDongTai;
    @Bind(R.id.list_item)
    MyListView listItem;
    @Bind(R.id.llshangzheng)
    LinearLayout llshangzheng;
    @Bind(R.id.llshenzhen)
    LinearLayout llshenzhen;
    @Bind(R.id.llchuangye)
    LinearLayout llchuangye;

    private List<String> stringList = new ArrayList<>();
    /**
     * The two adapters are rebuilt on each tab switch or load instead of being refreshed in place.
     */
    private CeLueListAdapter ceLueListAdapter;
    private TouZiListAdapter touZiListAdapter;
    /**
     * securShaList points at the Gson result, while seShaList is the stable list handed to
     * TouZiListAdapter and is refilled in place.
     */
    private List<ShouYeBean.SecurShaListBean> securShaList;
    private List<ShouYeBean.SharListBean> sharList;
    private List<ShouYeBean.SecurShaListBean> seShaList = new ArrayList<>();
    /**
     * Reused for the strategy-card intents; each tap overwrites it.
     */
    private Intent intent;
    private Intent intent2;

    /**
     * Comma-split fields of the three index strings from the last reply; null until then, which
     * the index click handlers check before they use them.
     */
    private String[] split11;
    private String[] split12;
    private String[] split13;
    /**
     * Banner image URLs, rebuilt from shouYeBean.getAdvert() in the same order so a banner
     * position indexes both lists alike.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Screen width in pixels, used to size the banner.
     */
    private int Activitywidth;
    /**
     * Set only on a successful reply, and the notice handler is only started after that, so the
     * handler never runs before this is assigned.
     */
    private ShouYeBean shouYeBean;
    /**
     * Index of the next notice to show; it is kept across reloads rather than reset.
     */
    private int ggint = 0;
    /**
     * Cycles the notice line every 2000 ms by posting message 1 back to itself, and keeps going
     * until onPause, onDestroy or a new successful load removes it. With three notices, ticks show
     * notice 0, 1 and 2. The next tick finds ggint == 3 and only resets it, so notice 2 stays up
     * for 4000 ms before notice 0 returns.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ggint < shouYeBean.getNotice().size()) {
                        tvShowXinWen.setText(shouYeBean.getNotice().get(ggint).getNotice());
                        ggint++;
                    } else {
                        // This tick changes no text; the reset shows up on the next tick.
                        ggint = 0;
                    }
                    // Posted in both branches, so the cycle never ends on its own.
                    handler.sendEmptyMessageDelayed(1, 2000);
                    break;
            }
        }
    };
    private CenterPopWindow centerPopWindow;
    /**
     * Set in initView so that lazyLoad can tell a visibility change that comes before the view
     * exists.
     */
    private boolean isPrepared = false; //fragment的视图是否已经初始化好
    /**
     * Backs CeLueListAdapter; it is cleared and refilled on each successful reply, and the list
     * object itself is kept so both tab handlers can reuse it.
     */
    private ArrayList<ShouYeBean.OrderListBean> orderlist = new ArrayList<>();

    /**
     * Not synchronized; intended for use from the main thread, where fragments are created.
     */
    public static ShouYeFrament getInstance() {
        if (dingFangFrament == null) {
            dingFangFrament = new ShouYeFrament();
        }
        return dingFangFrament;
    }

    @Override
    protected void initView() {
        isPrepared = true;
    }

    /**
     * Runs once the view is ready. Cast the banner's layout params to LinearLayout.LayoutParams,
     * which needs the banner's parent in fragmeng_layout1 to be a LinearLayout.
     */
    @Override
    protected void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Activitywidth = dm.widthPixels;
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) banner
                .getLayoutParams();
        linearParams1.width = Activitywidth;
        // A one-to-three aspect ratio: a 1080 px wide screen gives a 360 px tall banner.
        linearParams1.height = Activitywidth / 3;
        banner.setLayoutParams(linearParams1);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置Banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        // Replaces the field's list, so the banner only ever gets the list that GetAppHome fills.
        mList = new ArrayList<>();
        // Clicks open the advert's web page for signed-in users. A uid of -1 is treated as signed
        // out here and in every other handler, and sends the user to login instead.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // position comes from the banner, which shows mList, built from getAdvert() in
                    // the same order, so both use the same index.
                    intent.putExtra("url", shouYeBean.getAdvert().get(position).getAd_web());
                    intent.putExtra("title", shouYeBean.getAdvert().get(position).getAd_title());
                    getActivity().startActivity(intent);
                }
            }

        });


        for (int i = 0; i < 10; i++) {
            stringList.add("S");
        }
        // First load; lazyLoad covers later visits.
        GetAppHome();
    }

    /**
     * Reloads the home data each time the fragment becomes visible, but only after initView has
     * run, so the bound views exist. The visibility flag is inherited.
     */
    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);

        if (!isPrepared || !isVisible) {
            return;
        } else {
            //填充控件
            BaseApplication.recLenint = 0;
            LogUtils.e("首页===========出现");
            GetAppHome();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("首页===========隐藏");
        // Stops the notice cycle while hidden; the next successful load restarts it.
        handler.removeMessages(1);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_layout1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which nulls every view field. The early getView() check in
        // the network callback guards against replies that arrive after this.
        ButterKnife.unbind(this);
    }

    /**
     * One handler for all the clickable ids, matching the ids the binder sets listeners on.
     */
    @OnClick({R.id.rlKeFu, R.id.imgSouSuo, R.id.rlXiaoXi, R.id.llshangzheng, R.id.llshenzhen, R.id.llchuangye, R.id.rlCeLueTouBiao, R.id.rlDianMaiAGu, R.id.rlTuiJianGuPiao,
            R.id.tvTouZiRen, R.id.tvShowXinWen, R.id.rlXuanGuCeLue1, R.id.rlXuanGuCeLue2, R.id.rlXuanGuCeLue3, R.id.tvCeLueBangDan, R.id.tvTouZiDongTai})
    public void onClick(View view) {
        // Most cases first check the login state. Each index card or strategy card also needs data
        // from a finished load.
        switch (view.getId()) {
            case R.id.rlKeFu:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), KeFuActivity.class));
                }
                break;
            case R.id.imgSouSuo://搜索
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SouSuoActivity.class).putExtra("STATE", 0));
                }
                break;
            // Message centre, behind the same login check.
            case R.id.rlXiaoXi:

                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;
            //跳转上证指数
            case R.id.llshangzheng:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (split11 != null) {
                    // split11 stays null until a response has been parsed, and the tap does nothing
                    // until then. Field 2 holds the name in quotes, stripped here the same way as
                    // in GetAppHome.
                    String subString = split11[2];
                    String chuangye = subString.substring(1, subString.length() - 1);
                    intent2 = new Intent(getActivity(), WebViewActivity.class);
                    // Builds the web page URL from the saved uid and token, a fixed code for this
                    // index, and the name taken from field 2. type=1 and stae=1 are passed on to
                    // WebViewActivity unchanged.
                    intent2.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=1A0001.SS&name=" + chuangye + "&type=1");
                    intent2.putExtra("stae", "1");
                    startActivity(intent2);
                }
                break;
            //跳转深证
            case R.id.llshenzhen:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (split12 != null) {
                    // Same parsing as the previous card, applied to the second index string.
                    String subString1 = split12[2];
                    String chuangye1 = subString1.substring(1, subString1.length() - 1);
                    Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                    intent2.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=2A01.SZ&name=" + chuangye1 + "&type=1");
                    intent2.putExtra("stae", "1");
                    startActivity(intent2);
                }
                break;
            //跳转创业板
            case R.id.llchuangye:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (split13 != null) {
                    String subString2 = split13[2];
                    String chuangye2 = subString2.substring(1, subString2.length() - 1);
                    // Here intent2 is the field again, whereas the card above declares a local
                    // variable with the same name.
                    intent2 = new Intent(getActivity(), WebViewActivity.class);
                    intent2.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=399006.SZ&name=" + chuangye2 + "&type=1");
                    intent2.putExtra("stae", "1");
                    startActivity(intent2);
                }
                break;
            // Opens strategy bidding, behind the login check.
            case R.id.rlCeLueTouBiao://策略投标

                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CeLueTouBiaoActivity.class));
                }
                break;
            //跳转点买
            case R.id.rlDianMaiAGu:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Sends a broadcast with the MY_BC_FIRST action instead of starting an
                    // activity, so what happens next depends on whoever registers for that action.
                    Intent intent = new Intent();
                    intent.setAction("MY_BC_FIRST");
                    getActivity().sendBroadcast(intent);//发送广播
                }
                break;
            case R.id.rlTuiJianGuPiao://推荐股票
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TuiJianGuPiaoActivity.class));
                }
                break;
            case R.id.tvTouZiRen:

                // Builds a new pop-up on each tap from touziren_popwind_layout, sets its info text
                // and wires the close button to dismiss it. No login check is needed.
                centerPopWindow = new CenterPopWindow(getActivity(), R.layout.touziren_popwind_layout);
                centerPopWindow.setText(R.id.tvInfo, "作为策略人的交易合作方，负责按策略人的交易策略并利用自有资金和账户进行交易的自然人或法人。");
                centerPopWindow.setOnClickListener(R.id.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                break;
            case R.id.rlXuanGuCeLue1:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (sharList != null) {
                    intent = new Intent(getActivity(), XuanGuCeLueActivity.class);
                    // Card N opens sharList entry N-1; before a "1000" reply sharList is null and
                    // the tap does nothing. Each value is prefixed with "" so that every extra is
                    // sent as a string, numeric fields included.
                    intent.putExtra("sid", "" + sharList.get(0).getS_id());
                    intent.putExtra("url", "" + sharList.get(0).getUser_url());
                    intent.putExtra("name", "" + sharList.get(0).getUsername());
                    intent.putExtra("title", "" + sharList.get(0).getProd_name());
                    intent.putExtra("code", "" + sharList.get(0).getProd_code());
                    startActivity(intent);
                }
                break;
            // Same as card 1 using entry 1. It reads the second entry directly, so it relies on
            // this card only being visible when the reply had at least two entries.
            case R.id.rlXuanGuCeLue2:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (sharList != null) {
                    intent = new Intent(getActivity(), XuanGuCeLueActivity.class);
                    intent.putExtra("sid", "" + sharList.get(1).getS_id());
                    intent.putExtra("url", "" + sharList.get(1).getUser_url());
                    intent.putExtra("name", "" + sharList.get(1).getUsername());
                    intent.putExtra("title", "" + sharList.get(1).getProd_name());
                    intent.putExtra("code", "" + sharList.get(1).getProd_code());
                    startActivity(intent);
                }
                break;
            // Same pattern using entry 2; GetAppHome makes this card visible only when sharList
            // has three entries.
            case R.id.rlXuanGuCeLue3:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (sharList != null) {
                    intent = new Intent(getActivity(), XuanGuCeLueActivity.class);
                    intent.putExtra("sid", "" + sharList.get(2).getS_id());
                    intent.putExtra("url", "" + sharList.get(2).getUser_url());
                    intent.putExtra("name", "" + sharList.get(2).getUsername());
                    intent.putExtra("title", "" + sharList.get(2).getProd_name());
                    intent.putExtra("code", "" + sharList.get(2).getProd_code());
                    startActivity(intent);
                }
                break;
            // Ranking tab: highlight this label, dim the other, and point the shared list view at
            // the latest orderlist.
            case R.id.tvCeLueBangDan:
                tvCeLueBangDan.setTextColor(getResources().getColor(R.color.eaaf23));
                tvTouZiDongTai.setTextColor(getResources().getColor(R.color.ffffff));
                ceLueListAdapter = new CeLueListAdapter(getActivity(), orderlist);
                listItem.setAdapter(ceLueListAdapter);
                break;
            // Activity tab: the mirror of the ranking tab, backed by seShaList, which stays empty
            // until a reply brings a non-empty securShaList.
            case R.id.tvTouZiDongTai:
                tvTouZiDongTai.setTextColor(getResources().getColor(R.color.eaaf23));
                tvCeLueBangDan.setTextColor(getResources().getColor(R.color.ffffff));
                touZiListAdapter = new TouZiListAdapter(getActivity(), seShaList);
                listItem.setAdapter(touZiListAdapter);
                break;
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the notice cycle here, because a message still queued after onPause could
        // keep the fragment referenced.
        handler.removeMessages(1);
        LogUtils.e("首页===========销毁");
    }

    //得到首页信息数据
    private void GetAppHome() {
        // The wait dialog is closed on every path of the callback, including failures.
        showWaitDialog("获取数据中...");
        // Sends the saved token and the uid as a string. A signed-out user still makes the request
        // with uid -1.
        BaseApplication.apiService.GetAppHome(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            // Hold the three index strings after their first and last characters are stripped.
            private String shz;
            private String sz;
            private String bz;

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("首页信息 URL" + call.request().url().toString());
                LogUtils.e("首页信息 成功" + response.body());
                // A reply that comes after the view was destroyed (and unbound) is dropped.
                if (getView() == null) {
                    return;
                }
                // Starts empty, so a body that fails to parse before return_code is read falls
                // into the "服务器繁忙" branch below.
                String return_code = "";
                // Any HTTP status other than 200 only shows a toast that includes the status code.
                // Nothing on screen changes.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                } else {
                    try {
                        // Each index is a single string field whose outer characters are dropped
                        // before it is split on commas into positional fields.
                        JSONObject object = new JSONObject(response.body());
                        return_code = object.getString("return_code");
                        String shangzheng = object.getString("shangzheng");
                        String shenzhen = object.getString("shenzhen");
                        String banzhi = object.getString("banzhi");

                        shz = shangzheng.substring(1, shangzheng.length() - 1);
                        sz = shenzhen.substring(1, shenzhen.length() - 1);
                        bz = banzhi.substring(1, banzhi.length() - 1);

                        split11 = shz.split(",");
                        split12 = sz.split(",");
                        split13 = bz.split(",");

                        // Field 2 of each index is a quoted name; its first and last characters
                        // are stripped before it is shown.
                        String s = split11[2];
                        tvGuName1.setText(s.substring(1, s.length() - 1));

                        String s1 = split12[2];
                        tvGuName2.setText(s1.substring(1, s1.length() - 1));

                        String s2 = split13[2];
                        tvGuName3.setText(s2.substring(1, s2.length() - 1));

                        Resources res = getResources();
                        Drawable img_off = res.getDrawable(R.mipmap.bian2);
                        Drawable shang = res.getDrawable(R.mipmap.bian1);
                        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                        shang.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());

                        // Field 4 is parsed as the change percent and decides the card's
                        // background drawable and sign. Zero counts as non-negative. Field 3 is
                        // the value shown, and field 5 the amount shown before the percent.
                        if (Double.parseDouble(split11[4]) < 0) {
                            tvZhishu1.setText("" + split11[3]);
                            llshangzheng.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                            // Negative values already carry their sign: fields 5 = "-16.31" and 4
                            // = "-0.52" give "-16.31  -0.52%".
                            tvNumber1.setText(split11[5] + "  " + split11[4] + "%");
                        } else {
                            tvZhishu1.setText("" + split11[3]);
                            llshangzheng.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                            // Adds the plus signs by hand: fields 5 = "25.6" and 4 = "0.8" give
                            // "+25.6  +0.8%".
                            tvNumber1.setText("+" + split11[5] + "  +" + split11[4] + "%");
                        }

                        if (Double.parseDouble(split12[4]) < 0) {
                            tvZhishu2.setText("" + split12[3]);
                            llshenzhen.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                            tvNumber2.setText(split12[5] + "  " + split12[4] + "%");
                        } else {
                            tvZhishu2.setText("" + split12[3]);
                            llshenzhen.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                            tvNumber2.setText("+" + split12[5] + "  +" + split12[4] + "%");
                        }
                        if (Double.parseDouble(split13[4]) < 0) {
                            tvZhishu3.setText("" + split13[3]);
                            llchuangye.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                            tvNumber3.setText(split13[5] + "  " + split13[4] + "%");
                        } else {
                            tvZhishu3.setText("" + split13[3]);
                            llchuangye.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                            tvNumber3.setText("+" + split13[5] + "  +" + split13[4] + "%");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }

                    // Reached even after a JSONException. In that case return_code may still be
                    // empty and falls through to the generic toast.
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        // Parses the same body a second time, this time into the typed bean that
                        // everything below uses.
                        shouYeBean = new Gson().fromJson(response.body().toString(), ShouYeBean.class);
                        // Removing before posting keeps a single notice cycle running after
                        // repeated loads.
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 2000);
                        // Cleared before refilling so repeated loads do not stack up duplicate
                        // images.
                        mList.clear();
                        for (int i = 0; i < shouYeBean.getAdvert().size(); i++) {
                            mList.add(API.HTTP
                                       + shouYeBean.getAdvert().get(i).getAd_url());
                        }
                        // setImages has to come before start, and start goes after all the banner
                        // settings made in initData.
                        banner.setImages(mList);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                        //策略排行榜
                        orderlist.clear();
                        for (int i = 0; i < shouYeBean.getOrderList().size(); i++) {
                            orderlist.add(shouYeBean.getOrderList().get(i));
                        }
                        ceLueListAdapter = new CeLueListAdapter(getActivity(), orderlist);
                        listItem.setAdapter(ceLueListAdapter);
                        // newIn of 1 picks the lingdang image; any other value picks xiaoxi.
                        if (shouYeBean.getNewIn() == 1) {
                            ivciaox.setImageResource(R.mipmap.lingdang);
                        } else {
                            ivciaox.setImageResource(R.mipmap.xiaoxi);
                        }
                        // Kept in the field for the card click handlers. An empty list leaves the
                        // cards as they were, and more than three entries match none of the
                        // branches.
                        sharList = shouYeBean.getSharList();
                        if (sharList.size() != 0) {
                            if (sharList.size() == 1) {
                                // INVISIBLE hides unused cards but keeps their space, so the row
                                // layout does not shift.
                                rlXuanGuCeLue1.setVisibility(View.VISIBLE);
                                rlXuanGuCeLue2.setVisibility(View.INVISIBLE);
                                rlXuanGuCeLue3.setVisibility(View.INVISIBLE);
                                tvName1.setText(sharList.get(0).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(0).getUser_url()).into(imgTouXiang1);
                                tvDiFang1.setText(sharList.get(0).getProd_name());

                                // Negative values show as is in #00aa3b, for example -2.0 gives
                                // "-2.0%". Zero and positive values get a plus and #fc4242, for
                                // example 3.5 gives "+3.5%".
                                double profit_loss = sharList.get(0).getProfit_loss();
                                if (profit_loss < 0) {
                                    tvShouYi1.setText(profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi1.setText("+" + profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#fc4242"));
                                }
                            } else if (sharList.size() == 2) {
                                // Two entries: cards 1 and 2 are filled the same way as in the
                                // one-entry case, and card 3 is hidden.
                                rlXuanGuCeLue1.setVisibility(View.VISIBLE);
                                rlXuanGuCeLue2.setVisibility(View.VISIBLE);
                                rlXuanGuCeLue3.setVisibility(View.INVISIBLE);
                                tvName1.setText(sharList.get(0).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(0).getUser_url()).into(imgTouXiang1);
                                tvDiFang1.setText(sharList.get(0).getProd_name());
                                double profit_loss = sharList.get(0).getProfit_loss();
                                if (profit_loss < 0) {
                                    tvShouYi1.setText(profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi1.setText("+" + profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#fc4242"));
                                }
                                tvName2.setText(sharList.get(1).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(1).getUser_url()).into(imgTouXiang2);
                                tvDiFang2.setText(sharList.get(1).getProd_name());
                                double profit_loss1 = sharList.get(1).getProfit_loss();
                                if (profit_loss1 < 0) {
                                    tvShouYi2.setText(profit_loss1 + "%");
                                    tvShouYi2.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi2.setText("+" + profit_loss1 + "%");
                                    tvShouYi2.setTextColor(Color.parseColor("#fc4242"));
                                }

                            } else if (sharList.size() == 3) {
                                // Three entries: all cards are shown and each is filled from the
                                // entry with the same index.
                                rlXuanGuCeLue1.setVisibility(View.VISIBLE);
                                rlXuanGuCeLue2.setVisibility(View.VISIBLE);
                                rlXuanGuCeLue3.setVisibility(View.VISIBLE);
                                tvName1.setText(sharList.get(0).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(0).getUser_url()).into(imgTouXiang1);
                                tvDiFang1.setText(sharList.get(0).getProd_name());
                                double profit_loss = sharList.get(0).getProfit_loss();
                                if (profit_loss < 0) {
                                    tvShouYi1.setText(profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi1.setText("+" + profit_loss + "%");
                                    tvShouYi1.setTextColor(Color.parseColor("#fc4242"));
                                }
                                tvName2.setText(sharList.get(1).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(1).getUser_url()).into(imgTouXiang2);
                                tvDiFang2.setText(sharList.get(1).getProd_name());
                                double profit_loss1 = sharList.get(1).getProfit_loss();
                                if (profit_loss1 < 0) {
                                    tvShouYi2.setText(profit_loss1 + "%");
                                    tvShouYi2.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi2.setText("+" + profit_loss1 + "%");
                                    tvShouYi2.setTextColor(Color.parseColor("#fc4242"));
                                }
                                // Card 3 uses the same sign and colour rule with entry 2.
                                tvName3.setText(sharList.get(2).getUsername());
                                Picasso.with(getContext()).load(API.HTTP + sharList.get(2).getUser_url()).into(imgTouXiang3);
                                tvDiFang3.setText(sharList.get(2).getProd_name());
                                double profit_loss2 = sharList.get(2).getProfit_loss();
                                if (profit_loss2 < 0) {
                                    tvShouYi3.setText(profit_loss2 + "%");
                                    tvShouYi3.setTextColor(Color.parseColor("#00aa3b"));
                                } else {
                                    tvShouYi3.setText("+" + profit_loss2 + "%");
                                    tvShouYi3.setTextColor(Color.parseColor("#fc4242"));
                                }
                            }
                        }

                        // seShaList is replaced only when the new list is non-empty, so an empty
                        // reply keeps the previous activity items.
                        securShaList = shouYeBean.getSecurShaList();
                        if (securShaList.size() != 0) {
                            seShaList.clear();
                            seShaList.addAll(securShaList);
                        }

                        // Closes the dialog early for signed-out users; the call after the
                        // branches closes it for everyone.
                        if (BaseApplication.getSP().getUid() == -1) {
                            hideWaitDialog();
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else if ("0008".equals(return_code)) {
                        ToastUtils.showInfo(getActivity(), "账号已冻结");
                    } else {
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                    }
                    // Runs after every branch of the 200 path, so the dialog never stays open
                    // after a reply.
                    hideWaitDialog();
                }
            }

            // Network or conversion failure: shows a toast, hides the dialog and leaves all fields
            // and views untouched.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(getActivity(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }


}
