/*
 * Shows an account screen: a balance taken from a personal-info request, a nine-cell icon grid
 * where each cell opens another activity, and four header views that launch activities. initView
 * fills the icon list, sets the adapter and click handler, and marks the fragment prepared.
 * onResume, and lazyLoad once prepared and visible, call GetPersonalNformation whenever the stored
 * uid is not -1. A successful reply sets myInfoBean, which the grid handler reads, and passes
 * real_type to the adapter. getInstance hands out one shared fragment object, built on its first
 * call.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.WoDeAdapter;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.base.BaseFragment;
import com.fensano.pocketmoneystrategy.bean.MyInfoBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.ui.BankManagerActivity;
import com.fensano.pocketmoneystrategy.ui.ChongZhiActivity;
import com.fensano.pocketmoneystrategy.ui.JiFenActivity;
import com.fensano.pocketmoneystrategy.ui.KeFuActivity;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.ui.MyCaiPiaoActivity;
import com.fensano.pocketmoneystrategy.ui.MyInfoActivity;
import com.fensano.pocketmoneystrategy.ui.MyRedBaoActivity;
import com.fensano.pocketmoneystrategy.ui.QianDaoActivity;
import com.fensano.pocketmoneystrategy.ui.ShiMingRenZhengActivity;
import com.fensano.pocketmoneystrategy.ui.TiXianActivity;
import com.fensano.pocketmoneystrategy.ui.TouZiLiCaiActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.ui.ZiJinMingXiActivity;
import com.fensano.pocketmoneystrategy.utils.StringUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodeFrament extends BaseFragment {
    /**
     * Built on the first getInstance call and returned unchanged by every later call.
     */
    private static WodeFrament dingFangFrament;
    /**
     * Drawable ids, one per grid cell, in grid order. The item-click switch keys on the same
     * positions, so reordering the adds changes which activity each icon opens.
     */
    private List<Integer> integerList = new ArrayList<>();
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.gridview)
    GridView gridview;
    private WoDeAdapter woDeAdapter;


    private CenterPopWindow centerPopWindow;
    /**
     * Replaced on each successful fetch, and the same object is published to
     * BaseApplication.zonginfo.
     */
    private MyInfoBean myInfoBean;
    public static WodeFrament getInstance() {
        if (dingFangFrament == null) {
            dingFangFrament = new WodeFrament();
        }
        return dingFangFrament;
    }

    /**
     * Set by initView. lazyLoad returns early until it is true, so a visibility change before the
     * views exist starts no request.
     */
    private boolean isPrepared = false;

    @Override
    protected void initView() {
        isPrepared = true;
        // Clearing first stops a recreated view from appending a second set of nine ids.
        integerList.clear();
        integerList.add(R.mipmap.shiming);
        integerList.add(R.mipmap.celve1);
        integerList.add(R.mipmap.touzilicai);
        integerList.add(R.mipmap.hongbao);
        integerList.add(R.mipmap.jifen);
        integerList.add(R.mipmap.caipiao);
        integerList.add(R.mipmap.zijinmingxi);
        integerList.add(R.mipmap.yinhangla);
        integerList.add(R.mipmap.qiandao);
        woDeAdapter = new WoDeAdapter(getActivity(), integerList);
        gridview.setAdapter(woDeAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position equals the index in integerList. For example, position 2 is the
                // touzilicai icon and opens TouZiLiCaiActivity.
                switch (position) {
                    case 0:
                        // real_type 2 opens verification with typ 1, real_type 3 with typ 3, and
                        // any other value with typ 2. myInfoBean is only assigned by a response
                        // whose return_code is 1000; until then entries 0, 2 and 7 do nothing.
                        if (myInfoBean == null) {
                            break;
                        }
                        if ( myInfoBean.getUserBean().getReal_type() == 2) {
                            intent.setClass(getActivity(), ShiMingRenZhengActivity.class);
                            intent.putExtra("typ", 1);
                            startActivity(intent);
                        } else if ( myInfoBean.getUserBean().getReal_type() == 3) {
                            intent.setClass(getActivity(), ShiMingRenZhengActivity.class);
                            intent.putExtra("typ", 3);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), ShiMingRenZhengActivity.class);
                            intent.putExtra("typ", 2);
                            startActivity(intent);

                        }

                        break;
                    case 1:
                        // The empty intent is replaced by an explicit one. For uid 42 the URL is
                        // API.HTTP followed by "App/celue.html?uid=42&token=" and the stored
                        // token.
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", API.HTTP + "App/celue.html?" + "uid=" + BaseApplication.getSP().getUid() + "&" + "token=" + BaseApplication.getSP().getToken());
                        intent.putExtra("stae", "3");
                        startActivity(intent);
                        break;
                    case 2:
                        if (myInfoBean == null) {
                            break;
                        }
                        // Entries 2 and 7 open their activity only when real_type is 3. Any other
                        // value shows a toast instead.
                        if ( myInfoBean.getUserBean().getReal_type() == 3) {
                            intent.setClass(getActivity(), TouZiLiCaiActivity.class);
                            // Passes the unformatted balance from the bean as the "money" extra.
                            intent.putExtra("money",myInfoBean.getUserBean().getBalance());
                            startActivity(intent);
                        } else {
                            ToastUtils.showInfo(getActivity(), "请先进行实名认证");
                        }
                        break;
                    case 3:
                        intent.setClass(getActivity(), MyRedBaoActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(getActivity(), JiFenActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(getActivity(), MyCaiPiaoActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(getActivity(), ZiJinMingXiActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        if (myInfoBean == null) {
                            break;
                        }
                        if ( myInfoBean.getUserBean().getReal_type() == 3) {
                            intent.setClass(getActivity(), BankManagerActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showInfo(getActivity(), "请先进行实名认证");
                        }
                        break;
                    case 8:
                        intent.setClass(getActivity(), QianDaoActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);
        // Both flags must be true. A lazyLoad before initView or while hidden does nothing.
        if (!isPrepared || !isVisible) {
            return;
        }

        // Resets BaseApplication.recLenint to 0 each time this check passes.
        BaseApplication.recLenint = 0;
        LogUtils.e("我的===========出现");
        // When the stored uid is -1, no request is made and tvMoney keeps its previous text.
        if (BaseApplication.getSP().getUid() != -1) {
            GetPersonalNformation();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_layout5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binder's unbind, which nulls tvMoney and gridview. For that reason
        // the response callback checks getView before touching them.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.rlBack, R.id.tvChongZhi, R.id.tvTiXian, R.id.rlMy})
    public void onClick(View view) {
        // These four ids are the ones the generated binder wires to this method.
        switch (view.getId()) {
            case R.id.rlBack:
                startActivity(new Intent(getActivity(), KeFuActivity.class));
                break;
            case R.id.tvChongZhi:
                startActivity(new Intent(getActivity(), ChongZhiActivity.class));
                break;
            case R.id.tvTiXian:
                startActivity(new Intent(getActivity(), TiXianActivity.class));
                break;
            case R.id.rlMy:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and lazyLoad can start a request, so becoming visible while resuming may
        // send two.
        if (BaseApplication.getSP().getUid() != -1) {
            GetPersonalNformation();
        }
    }

    private void GetPersonalNformation() {
        // Each path through onResponse after the getView check calls hideWaitDialog, and so does
        // onFailure.
        showWaitDialog("获取数据中...");
        // The uid is sent as a string, built by concatenating it with "".
        BaseApplication.apiService.GetPersonalNformation(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "").
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("获取个人信息 URL" + call.request().url().toString());
                        LogUtils.e("获取个人信息 成功" + response.body());
                        // A reply that comes after the view was destroyed (and unbound) is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        // Defaults to "". A body that fails to parse as JSON therefore takes the
                        // "服务器繁忙" branch.
                        String return_code = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws when the key is missing. That lands in the catch
                            // block with return_code still "".
                            return_code = jsonObject.getString("return_code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                        if (ResultCode.SUCCESS.equals(return_code)) {

                            // The same body is parsed a second time, this time by Gson into
                            // MyInfoBean.
                            myInfoBean = new Gson().fromJson(response.body().toString(), MyInfoBean.class);
                            BaseApplication.zonginfo = myInfoBean;
                            // The balance is turned into a string, parsed as a double, and then
                            // passed with the pattern "#0.00" to moneyDouble. The result becomes
                            // the tvMoney text.
                            String moneyDouble = StringUtils.moneyDouble(Double.parseDouble("" + myInfoBean.getUserBean().getBalance()), "#0.00");
                            tvMoney.setText(moneyDouble);
                            // The adapter receives the verification type so the grid can reflect
                            // it.
                            woDeAdapter.show(myInfoBean.getUserBean().getReal_type());
                        } else if ("0001".equals(return_code)) {
                            // A "0001" code clears the application data, finishes every activity,
                            // and opens LoginActivity.
                            ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else if ("0008".equals(return_code)) {
                            // A "0008" code only shows a toast. myInfoBean and the balance text
                            // keep their previous values.
                            ToastUtils.showInfo(getActivity(), "账号已冻结");
                        } else {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Unlike onResponse, this path makes no getView check before showing the
                        // toast.
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

}
