/*
 * Shows the user's saved items and three index tiles, fetched over Retrofit whenever the fragment
 * becomes visible or resumes with a stored uid. GetAppOptional fills the tiles by splitting
 * comma-separated strings and refills zxlist in place. Each time, it hands that one list to a new
 * ListView adapter and a new draggable RecyclerView adapter. The RecyclerView adapter posts
 * messages to handler: 10000 pins a row through AddAppOptional1, and 10010 toggles its check mark.
 * tvDelete gathers the checked rows, and DeleteAppOptional keeps only the unchecked ones. The
 * adapters exist only after one successful fetch, and drag, pin and delete all rely on them.
 */
package com.fensano.pocketmoneystrategy.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.fensano.pocketmoneystrategy.adapter.RecycleViewAdapter;
import com.fensano.pocketmoneystrategy.adapter.ZiXuan1ListAdapter;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.base.BaseFragment;
import com.fensano.pocketmoneystrategy.bean.ZixuanBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.Constant;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.ui.SouSuoActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZiXuanFrament extends BaseFragment {


    /**
     * Holds the instance that getInstance hands out; it is created on first request and then
     * reused.
     */
    private static ZiXuanFrament dingFangFrament;
    @Bind(R.id.rlSouSuo)
    RelativeLayout rlSouSuo;
    @Bind(R.id.tvBianJi)
    TextView tvBianJi;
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
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.list_item1)
    ListView listItem1;
    @Bind(R.id.llShow)
    LinearLayout llShow;
    @Bind(R.id.llShow1)
    LinearLayout llShow1;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.llShow2)
    LinearLayout llShow2;
    @Bind(R.id.llshangzheng)
    LinearLayout llshangzheng;
    @Bind(R.id.llshenzhen)
    LinearLayout llshenzhen;
    @Bind(R.id.llchuangye)
    LinearLayout llchuangye;
    private ZiXuan1ListAdapter ziXuan1ListAdapter;
    private RecycleViewAdapter adapter;
    /**
     * Receives messages from RecycleViewAdapter, which gets this handler when it is built in
     * GetAppOptional. msg.arg1 is a row index into zxlist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10000://置顶
                    // The index is kept in a field because AddAppOptional1's asynchronous callback
                    // reads it later to move that row to the top.
                    arg1 = msg.arg1;
                    AddAppOptional1("" + zxlist.get(arg1).getOid());

                    break;
                case 10010://切换删除选中状态
                    // Flips the row's check flag; tvDelete later collects the rows whose flag is
                    // true. notifyItemChanged redraws only that row.
                    if (zxlist.get(msg.arg1).ischeck()) {
                        zxlist.get(msg.arg1).setIscheck(false);
                    } else {
                        zxlist.get(msg.arg1).setIscheck(true);
                    }
                    adapter.notifyItemChanged(msg.arg1);

                    break;
            }
        }
    };
    /**
     * Set in initView; lazyLoad does nothing until it is true, so no fetch is attempted before the
     * views exist.
     */
    private boolean isPrepared = false;
    /**
     * Both adapters hold this exact list object, so every change is made in place (clear, addAll,
     * set, add, remove) and followed by notifying both adapters.
     */
    private ArrayList<ZixuanBean.OptionBean> zxlist = new ArrayList<>();
    /**
     * Scratch lists for a delete: zxxlist gathers the removed rows and zxxxlist the rows kept.
     */
    private ArrayList<ZixuanBean.OptionBean> zxxlist = new ArrayList<>();
    private ArrayList<ZixuanBean.OptionBean> zxxxlist = new ArrayList<>();
    private CenterPopWindow centerPopWindow;
    private Intent intent2;
    /**
     * Row index of the pin in progress, written by handler message 10000 and read when the pin
     * reply succeeds.
     */
    private int arg1;
    /**
     * Index strings with their first and last character removed. They are set only by a successful
     * GetAppOptional. The tile clicks do nothing until then, and afterwards split them and read
     * field 2.
     */
    private String shz, sz, bz;
    /**
     * Comma-terminated list of checked oids built by tvDelete; for checked oids 12 and 15 it is
     * "12,15,". It is sent to the server as is.
     */
    private String oids;
    /**
     * Comma-terminated row indices matching oids, for example "0,2,". The delete success path
     * strips the final comma and parses each index.
     */
    private String number;

    /**
     * Receives the return value of swap, which is zxlist itself, so it points at the shared list.
     */
    private List<ZixuanBean.OptionBean> swap;


    /**
     * 交换两个元素的位置
     */
    private List<?> swap(List<?> list, int i, int j) {
        // An explicit null check, so a null list fails with this message rather than at the size
        // call.
        if (list == null) {
            throw new NullPointerException("list == null");
        }

        final int size = list.size();
        // Both indices must lie in [0, size); on an empty list every index is rejected.
        if (i < 0 || i >= size || j < 0 || j >= size) {
            throw new IndexOutOfBoundsException();
        }

        // Swapping an element with itself changes nothing, so the list is returned untouched.
        if (i == j) {
            return list;
        }

        // The unchecked cast is needed because set cannot be called on a List<?> with an Object
        // argument.
        List<Object> tmpList = (List<Object>) list;

        // set returns the element it replaced, so this swaps in one line. For [A,B,C] with i=0 and
        // j=2, set(0,C) returns A, then set(2,A) leaves [C,B,A].
        tmpList.set(j, tmpList.set(i, tmpList.get(j)));

        return list;
    }

    /**
     * 单一实例
     */
    public static ZiXuanFrament getInstance() {
        // Lazily creates the instance on the first call; later calls return that same object.
        if (dingFangFrament == null) {
            dingFangFrament = new ZiXuanFrament();
        }
        return dingFangFrament;
    }

    @Override
    protected void initView() {


        // Marks the views as ready for lazyLoad.
        isPrepared = true;

    }

    @Override
    protected void initData() {

        // Position i indexes zxlist, which is the same list the ListView adapter shows, so the
        // tapped row's code and name go into the page URL together with uid, token and type=1.
        listItem1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + zxlist.get(i).getProd_code() + "&name=" + zxlist.get(i).getProd_name() + "&type=1");
                intent.putExtra("stae", "1");
                startActivity(intent);
            }
        });
        // Allows only vertical drag on the RecyclerView; swipe flags are zero, so onSwiped is
        // never triggered.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//允许使用拖拽的手势
                int swipeFlags = 0;//不使用侧滑手势
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //当拖拽的时候被调用
                swap = ((List<ZixuanBean.OptionBean>) swap(zxlist, viewHolder.getAdapterPosition(), target.getAdapterPosition()));
                // Positions are read after zxlist has been swapped but before this notify, when
                // the holders still report their old positions, so the move goes from the dragged
                // row to the target row. The ListView is refreshed whole because it shares the
                // swapped list.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                ziXuan1ListAdapter.notifyDataSetChanged();
                Constant.state = 1;
                // The data and the notification are already done above, so returning false only
                // tells ItemTouchHelper not to call onMoved.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // A long press on a row starts the drag; nothing calls startDrag.
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        helper.attachToRecyclerView(rv);

    }

    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);

        // Only fetches when the view is prepared and the isVisible flag is set.
        if (!isPrepared || !isVisible) {
            return;
        }
        BaseApplication.recLenint = 0;

        // A uid of -1 means none is stored, so no request is sent.
        if (BaseApplication.getSP().getUid() != -1) {
            GetAppOptional();//获取自选股

        }
        LogUtils.e("自选===========出现");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragmeng_layout3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Replies that arrive afterwards see getView() == null and return
        // before touching any of them.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tvDelete, R.id.tvBianJi, R.id.rlSouSuo, R.id.llshangzheng, R.id.llshenzhen, R.id.llchuangye})
    public void onClick(View view) {
        // One handler serves the six views ButterKnife wires, distinguished by id.
        switch (view.getId()) {
            case R.id.rlSouSuo:

                // Opens the search screen with STATE set to 1.
                startActivity(new Intent(getActivity(), SouSuoActivity.class).putExtra("STATE", 1));

                break;
            case R.id.llshangzheng:
                // The tap does nothing while shz is still null (no successful fetch yet). Reading
                // field 2 throws if it has fewer than three fields. The URL below uses a fixed
                // code and name rather than the parsed value.
                if (shz == null) {
                    break;
                }
                String[] split = shz.split(",");
                String substring01 = split[2];
                substring01 = substring01.substring(1, substring01.length() - 1);

                intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + "1A0001.SS" + "&name=" + "上证指数" + "&type=1");
                intent2.putExtra("stae", "1");
                startActivity(intent2);
                break;
            case R.id.llshenzhen:
                // Same pattern as the first tile: it waits for sz from a fetch, and its URL also
                // uses a fixed code and name.
                if (sz == null) {
                    break;
                }
                String[] split1 = sz.split(",");
                String substring02 = split1[2];
                substring02 = substring02.substring(1, substring02.length() - 1);

                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + "2A01.SZ" + "&name=" + "深证成指" + "&type=1");
                intent1.putExtra("stae", "1");
                startActivity(intent1);
                break;
            case R.id.llchuangye:
                // Same as the other tiles, keyed on bz being loaded.
                if (bz == null) {
                    break;
                }
                String[] split2 = bz.split(",");
                String substring03 = split2[2];
                substring03 = substring03.substring(1, substring03.length() - 1);

                intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("url", API.HTTP + "App/index.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken() + "&code=" + "399006.SZ" + "&name=" + "创业扳指" + "&type=1");
                intent2.putExtra("stae", "1");
                startActivity(intent2);
                break;
            case R.id.tvBianJi:

                // Edit mode is decided by the button's current text. "编辑" switches to edit: the
                // text becomes "完成", search and the two normal layouts are hidden, and the drag
                // list plus the delete button are shown. Any other text restores the normal view.
                if ("编辑".equals(tvBianJi.getText().toString())) {
                    tvBianJi.setText("完成");
                    rlSouSuo.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    llShow.setVisibility(View.GONE);
                    llShow1.setVisibility(View.GONE);
                    llShow2.setVisibility(View.VISIBLE);//滑動布局

                } else {
                    tvBianJi.setText("编辑");
                    rlSouSuo.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    llShow.setVisibility(View.VISIBLE);
                    llShow1.setVisibility(View.VISIBLE);
                    llShow2.setVisibility(View.GONE);

                }

                break;

            case R.id.tvDelete:
                // Collects the checked rows in list order. With rows 0 and 2 checked and oids 12
                // and 15, oids becomes "12,15," and number becomes "0,2,".
                oids = "";
                number = "";
                for (int i = 0; i < zxlist.size(); i++) {
                    if (zxlist.get(i).ischeck()) {

                        oids += zxlist.get(i).getOid() + ",";
                        number += i + ",";
                    }
                }
                // With nothing checked, oids stays empty and no confirmation popup is built.
                if (!"".equals(oids)) {

                    centerPopWindow = new CenterPopWindow(getActivity(), R.layout.touziren_popwind2_layout);
                    centerPopWindow.setText(R.id.tvInfo, "您确定要删除吗？");
                    centerPopWindow.setOnClickListener(R.id.tvCannel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            centerPopWindow.dismissPopupWindow();
                        }
                    });
                    centerPopWindow.setOnClickListener(R.id.tvOK, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is dismissed by the delete reply only when it reports
                            // success.
                            DeleteAppOptional(oids);//删除自选
                        }
                    });

                }


                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        // The list is fetched again on every resume while a uid is stored, so it reflects changes
        // made on other screens.
        if (BaseApplication.getSP().getUid() != -1) {
            GetAppOptional();//获取自选股

        }

    }

    private void GetAppOptional() {
        // The wait dialog is hidden on the non-200, failure and normal end paths below.
        showWaitDialog("获取数据中...");

        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly.
        BaseApplication.apiService.GetAppOptional(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "")
                .enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("自选 URL" + call.request().url().toString());
                        LogUtils.e("自选 成功" + response.body());
                        // A reply that comes after the view was destroyed (and unbound) is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // A non-200 status shows the code in a toast and skips parsing entirely.
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        JSONObject jsObj = null;
                        // Defaults to "", so if the body fails to parse before return_code is
                        // read, the "服务器繁忙" branch runs.
                        String returnCode = "";
                        try {
                            jsObj = new JSONObject(response.body());
                            returnCode = jsObj.getString("return_code");
                            String shangzheng = jsObj.getString("shangzheng");
                            String shenzhen = jsObj.getString("shenzhen");
                            String banzhi = jsObj.getString("banzhi");
                            // Each index string has its outer first and last characters removed
                            // before splitting. For "xA,B,Cx" this gives "A,B,C".
                            shz = shangzheng.substring(1, shangzheng.length() - 1);
                            sz = shenzhen.substring(1, shenzhen.length() - 1);
                            bz = banzhi.substring(1, banzhi.length() - 1);


                            // Fields by position: field 2, with its own outer characters removed,
                            // is the tile name; field 3 goes to tvZhishu; field 4 is the
                            // percentage; field 5 is the figure shown before it. Only
                            // JSONException is caught here, so a string with too few fields or a
                            // non-numeric field 4 throws out of onResponse.
                            String[] split1 = shz.split(",");
                            String substring01 = split1[2];
                            substring01 = substring01.substring(1, substring01.length() - 1);
                            tvGuName1.setText(substring01);

                            String[] split2 = sz.split(",");
                            String substring02 = split2[2];
                            substring02 = substring02.substring(1, substring02.length() - 1);
                            tvGuName2.setText(substring02);
                            String[] split3 = bz.split(",");
                            String substring03 = split3[2];
                            substring03 = substring03.substring(1, substring03.length() - 1);
                            tvGuName3.setText(substring03);

                            Resources res = getResources();
                            Drawable img_off = res.getDrawable(R.mipmap.bian2);
                            Drawable shang = res.getDrawable(R.mipmap.bian1);
                            // 这一步必须要做,否则不会显示.
                            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                            shang.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                            // The sign of field 4 picks the colour and prefix. Field 4 "-0.52"
                            // with field 5 "-16.3" gives "-16.3  -0.52%" on the 00aa3a background.
                            // "0.52" and "16.3" give "+16.3  +0.52%" on fb4142. Zero counts as
                            // non-negative.
                            if (Double.parseDouble(split1[4]) < 0) {
                                tvZhishu1.setText("" + split1[3]);
                                llshangzheng.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                                tvNumber1.setText(split1[5] + "  " + split1[4] + "%");
                            } else {
                                tvZhishu1.setText("" + split1[3]);
                                llshangzheng.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                                tvNumber1.setText("+" + split1[5] + "  +" + split1[4] + "%");

                            }
                            if (Double.parseDouble(split2[4]) < 0) {
                                tvZhishu2.setText("" + split2[3]);
                                llshenzhen.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                                tvNumber2.setText(split2[5] + "  " + split2[4] + "%");
                            } else {
                                tvZhishu2.setText("" + split2[3]);
                                llshenzhen.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                                tvNumber2.setText("+" + split2[5] + "  +" + split2[4] + "%");

                            }
                            if (Double.parseDouble(split3[4]) < 0) {
                                tvZhishu3.setText("" + split3[3]);
                                llchuangye.setBackgroundResource(R.drawable.gray_rect_shape_00aa3a);
                                tvNumber3.setText(split3[5] + "  " + split3[4] + "%");
                            } else {
                                tvZhishu3.setText("" + split3[3]);
                                llchuangye.setBackgroundResource(R.drawable.gray_rect_shape_fb4142);
                                tvNumber3.setText("+" + split3[5] + "  +" + split3[4] + "%");

                            }


                        } catch (JSONException e) {
                            // If return_code was read before a later key failed, returnCode keeps
                            // that value, so the list branch below can still run.
                            e.printStackTrace();
                            hideWaitDialog();
                        }

                        // On success, the whole body is parsed again with Gson. zxlist is refilled
                        // in place, and new ListView and RecyclerView adapters are built around it
                        // on every fetch.
                        if (ResultCode.SUCCESS.equals(returnCode)) {
                            ZixuanBean zixuanBean = new Gson().fromJson(response.body().toString(), ZixuanBean.class);
                            zxlist.clear();
                            zxlist.addAll(zixuanBean.getOption());
                            ziXuan1ListAdapter = new ZiXuan1ListAdapter(getActivity(), zxlist);
                            listItem1.setAdapter(ziXuan1ListAdapter);

                            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // The handler goes to the adapter so its rows can post the pin (10000)
                            // and check-toggle (10010) messages.
                            adapter = new RecycleViewAdapter(zxlist, handler);
                            rv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new RecycleViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                }
                            });
                        } else if ("0001".equals(returnCode)) {//爆出账号失效，需要重新登录
                            // An expired account clears the stored data, closes the open
                            // activities and opens the login screen.
                            ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else if ("0008".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "账号已冻结");
                        } else if (!"0009".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network errors and other call failures show a generic toast and close
                        // the dialog.
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    //删除自选股
    private void DeleteAppOptional(String oid) {
        // Sends the comma-terminated oids string built by tvDelete.
        showWaitDialog("获取数据中...");

        BaseApplication.apiService.DeleteAppOptional(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", oid)
                .enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("删除自选股 URL" + call.request().url().toString());
                        LogUtils.e("删除自选股 成功" + response.body());
                        // A reply that comes after the view was destroyed (and unbound) is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        JSONObject jsObj = null;
                        String returnCode = "";
                        try {
                            jsObj = new JSONObject(response.body());
                            returnCode = jsObj.getString("return_code");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }

                        // The delete relies on zxlist and number still matching the rows that were
                        // checked when tvDelete was tapped. number is non-empty here because the
                        // popup exists only when some row was checked.
                        if (ResultCode.SUCCESS.equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "删除成功");
                            // "0,2," becomes "0,2" and then ["0","2"], so rows 0 and 2 are
                            // collected as removed.
                            String[] split = number.substring(0, number.length() - 1).split(",");
                            zxxlist.clear();
                            zxxxlist.clear();
                            for (String s : split) {
                                zxxlist.add(zxlist.get(Integer.parseInt(s)));
                            }
                            // 保留未被选中删除的条目
                            for (int i = 0; i < zxlist.size(); i++) {
                                // Rows whose object is found among the removed ones by contains
                                // (equals) are left out; the rest keep their order.
                                if (!zxxlist.contains(zxlist.get(i))) {
                                    zxxxlist.add(zxlist.get(i));
                                }
                            }
                            zxlist.clear();
                            for (int i=0,len=zxxxlist.size();i<len;i++){
                                // Surviving rows are unchecked so the next delete starts with no
                                // selection.
                                zxxxlist.get(i).setIscheck(false);
                            }
                            // Refilled in place so both adapters keep the same list; both are
                            // notified.
                            zxlist.addAll(zxxxlist);
                            // Both adapters are told to redraw the whole list, since rows at
                            // several positions disappeared.
                            adapter.notifyDataSetChanged();
                            ziXuan1ListAdapter.notifyDataSetChanged();

                            // Closes the confirmation popup that tvDelete opened.
                            centerPopWindow.dismissPopupWindow();
                        } else if ("0001".equals(returnCode)) {//爆出账号失效，需要重新登录
                            ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else if ("0008".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "账号已冻结");
                        } else if (!"0018".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    //置顶自选股
    private void AddAppOptional1(String oid) {
        showWaitDialog("获取数据中...");

        // Sends the pinned row's oid, captured from zxlist when handler message 10000 arrived.
        BaseApplication.apiService.AddAppOptionall(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "2", oid)
                .enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LogUtils.e("置顶自选股 URL" + call.request().url().toString());
                        LogUtils.e("置顶自选股 成功" + response.body());
                        // A reply that comes after the view was destroyed (and unbound) is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (response.code() != 200) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙" + response.code());
                            hideWaitDialog();
                            return;
                        }
                        JSONObject jsObj = null;
                        String returnCode = "";
                        try {
                            jsObj = new JSONObject(response.body());
                            returnCode = jsObj.getString("return_code");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }

                        // The move uses arg1 as it stands when the reply arrives.
                        if (ResultCode.SUCCESS.equals(returnCode)) {
                            // The row moves to the top in place, the rows above it moving down one,
                            // so zxlist remains the object both adapters hold.
                            zxlist.add(0, zxlist.remove(arg1));
                            // With arg1 = 3, row 3 becomes row 0 and rows 0 to 2 become 1 to 3.
                            // The move notice is followed by a full refresh, and the list scrolls
                            // to the top to show the pinned row.
                            adapter.notifyItemMoved(arg1, 0);
                            adapter.notifyDataSetChanged();
                            ziXuan1ListAdapter.notifyDataSetChanged();
                            rv.scrollToPosition(0);
                            Constant.state = 1;

                        } else if ("0001".equals(returnCode)) {//爆出账号失效，需要重新登录
                            ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                            BaseApplication.getApplication().clearData();
                            BaseApplication.getApplication().finishAllActivity();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else if ("0008".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "账号已冻结");
                        } else if (!"0018".equals(returnCode)) {
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a call failure no row is moved and zxlist stays as it was.
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
}
