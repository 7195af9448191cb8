/*
 * Hosts a five-page pager under a bottom bar of five tab cells, with one label enabled to mark the
 * visible page. initView binds the views, sets two BaseApplication values, registers a push alias
 * when a uid is stored, and registers a receiver for the MY_BC_FIRST action. initData uses
 * vpPager, so it depends on that binding; it asks for runtime permissions and fills the pager with
 * five fragments. The page can be changed by a tap on a cell, by the "ints" extra read in
 * onResume, or by the broadcast, and each of these sets all five label states by hand. A back
 * press must be repeated within two seconds to exit, and onDestroy releases the receiver and the
 * timer.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.adapter.ComicViewPagerAdapter;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.custview.NoScrollViewPager;
import com.fensano.pocketmoneystrategy.fragment.JiaoYIFrament;
import com.fensano.pocketmoneystrategy.fragment.ShangChengFrament;
import com.fensano.pocketmoneystrategy.fragment.ShouYeFrament;
import com.fensano.pocketmoneystrategy.fragment.WodeFrament;
import com.fensano.pocketmoneystrategy.fragment.ZiXuanFrament;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    /**
     * Page indices 0 to 4 follow the order in which initData adds the fragments, and every switch
     * below uses those same indices.
     */
    @Bind(R.id.vp_pager)
    NoScrollViewPager vpPager;
    /**
     * The enabled flag of each tv* label doubles as the record of the current page: every path
     * here that changes the page enables one label and disables the other four.
     */
    @Bind(R.id.tvShouYe)
    TextView tvShouYe;
    @Bind(R.id.rlShouYe)
    RelativeLayout rlShouYe;
    @Bind(R.id.tvJiaoyi)
    TextView tvJiaoyi;
    @Bind(R.id.rlJiaoyi)
    RelativeLayout rlJiaoyi;
    @Bind(R.id.tvZiXuan)
    TextView tvZiXuan;
    @Bind(R.id.rlZiXuan)
    RelativeLayout rlZiXuan;
    @Bind(R.id.tvShangCheng)
    TextView tvShangCheng;
    @Bind(R.id.rlShangCheng)
    RelativeLayout rlShangCheng;
    @Bind(R.id.tvWoDE)
    TextView tvWoDE;
    @Bind(R.id.rlWoDe)
    RelativeLayout rlWoDe;
    private ArrayList<Fragment> fragments;
    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult gets it back but only
     * forwards the result to super.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Gets one line appended for each of the three permissions for which addPermission returns
     * true; nothing in this class reads it afterwards.
     */
    private String permissionInfo;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that initView registered.
     */
    private MyBroadcastReceiver mbcr;//注册广播内部类
    private Intent intent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        BaseApplication.isxianshen = 1;
        BaseApplication.recLenint = 0;
        //uid 不为 -1 说明已登录，设置极光推送别名
        if (BaseApplication.getSP().getUid() != -1) {
            // The alias is "pms" followed by the uid, so uid 42 gives the alias pms42; the
            // callback only logs its three arguments and does not retry.
            JPushInterface.setAlias(MainActivity.this, "pms" + BaseApplication.getSP().getUid(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, final String s, final Set<String> set) {
                    LogUtils.e("i-----------" + i);
                    LogUtils.e("s-----------" + s);
                    LogUtils.e("set-----------" + set);
                }
            });
        }
        LogUtils.e("服务开启================");
        mbcr = new MyBroadcastReceiver();//实例化
        IntentFilter filter = new IntentFilter();//注册过滤器
        filter.addAction("MY_BC_FIRST");//action 要一样
        // The receiver stays registered until onDestroy, so the broadcast can switch the page even
        // while the activity is not in the foreground.
        registerReceiver(mbcr, filter);//注册广播

    }

    //内部类
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
           // Has the same effect as the "1" branch in onResume: only tvJiaoyi is enabled and page
           // 1 is shown. Unlike a tap on rlJiaoyi, this path does not check the uid.
           if ("MY_BC_FIRST".equals(intent.getAction())) {
                tvShouYe.setEnabled(false);
                tvJiaoyi.setEnabled(true);
                tvZiXuan.setEnabled(false);
                tvShangCheng.setEnabled(false);
                tvWoDE.setEnabled(false);
                vpPager.setCurrentItem(1);
            }
        }
    }


    @Override
    protected void initData() {
        // requestPermissions is asynchronous, so the pager below is built without waiting for the
        // user's answer.
        getPersimmions();
        fragments = new ArrayList<>();
        fragments.add(new ShouYeFrament());
        fragments.add(new JiaoYIFrament());
        fragments.add(new ZiXuanFrament());
        fragments.add(new ShangChengFrament());
        fragments.add(new WodeFrament());
        vpPager.setAdapter(new ComicViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 5 is more than the four pages that can ever be off screen, so all five
        // fragments stay alive rather than being recreated when the user switches tabs.
        vpPager.setOffscreenPageLimit(5);
        // The labels are not set here, so their enabled states stay as the layout defines them
        // until the first switch.
        vpPager.setCurrentItem(0);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //根据不同intent。进入不同页面
        String ints = getIntent().getStringExtra("ints");
        // The extra is removed once it has been read, so a later onResume with the same intent,
        // such as on returning from LoginActivity, does not jump to that page again.
        getIntent().removeExtra("ints");
        // A null extra, or any value other than "0" to "4", leaves the page unchanged. For
        // example, "2" enables only tvZiXuan and shows page 2. No uid check is made on this path.
        if (ints != null) {
            if ("0".equals(ints)) {
                tvShouYe.setEnabled(true);
                tvJiaoyi.setEnabled(false);
                tvZiXuan.setEnabled(false);
                tvShangCheng.setEnabled(false);
                tvWoDE.setEnabled(false);
                vpPager.setCurrentItem(0);
            } else if ("1".equals(ints)) {
                tvShouYe.setEnabled(false);
                tvJiaoyi.setEnabled(true);
                tvZiXuan.setEnabled(false);
                tvShangCheng.setEnabled(false);
                tvWoDE.setEnabled(false);
                vpPager.setCurrentItem(1);
            } else if ("2".equals(ints)) {
                tvShouYe.setEnabled(false);
                tvJiaoyi.setEnabled(false);
                tvZiXuan.setEnabled(true);
                tvShangCheng.setEnabled(false);
                tvWoDE.setEnabled(false);
                vpPager.setCurrentItem(2);
            } else if ("3".equals(ints)) {
                tvShouYe.setEnabled(false);
                tvJiaoyi.setEnabled(false);
                tvZiXuan.setEnabled(false);
                tvShangCheng.setEnabled(true);
                tvWoDE.setEnabled(false);
                vpPager.setCurrentItem(3);
            } else if ("4".equals(ints)) {
                tvShouYe.setEnabled(false);
                tvJiaoyi.setEnabled(false);
                tvZiXuan.setEnabled(false);
                tvShangCheng.setEnabled(false);
                tvWoDE.setEnabled(true);
                vpPager.setCurrentItem(4);

            }
        }
    }

    @OnClick({R.id.rlShouYe, R.id.rlJiaoyi, R.id.rlZiXuan, R.id.rlShangCheng, R.id.rlWoDe})
    public void onClick(View view) {
        // Each case switches only if its label is not already enabled, so tapping the cell of the
        // current page does nothing.
        switch (view.getId()) {
            // ShouYe is the only tab that opens without a stored uid.
            case R.id.rlShouYe:
                if (!tvShouYe.isEnabled()) {
                    tvShouYe.setEnabled(true);
                    tvJiaoyi.setEnabled(false);
                    tvZiXuan.setEnabled(false);
                    tvShangCheng.setEnabled(false);
                    tvWoDE.setEnabled(false);
                    vpPager.setCurrentItem(0);
                }

                break;
            case R.id.rlJiaoyi:
                // With uid -1 the tap opens LoginActivity and leaves the page and the labels as
                // they were; the same check guards pages 2, 3 and 4.
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    if (!tvJiaoyi.isEnabled()) {
                        tvShouYe.setEnabled(false);
                        tvJiaoyi.setEnabled(true);
                        tvZiXuan.setEnabled(false);
                        tvShangCheng.setEnabled(false);
                        tvWoDE.setEnabled(false);
                        vpPager.setCurrentItem(1);
                    }
                }
                break;
            case R.id.rlZiXuan:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    if (!tvZiXuan.isEnabled()) {
                        tvShouYe.setEnabled(false);
                        tvJiaoyi.setEnabled(false);
                        tvZiXuan.setEnabled(true);
                        tvShangCheng.setEnabled(false);
                        tvWoDE.setEnabled(false);
                        vpPager.setCurrentItem(2);
                    }
                }
                break;
            case R.id.rlShangCheng:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    if (!tvShangCheng.isEnabled()) {
                        tvShouYe.setEnabled(false);
                        tvJiaoyi.setEnabled(false);
                        tvZiXuan.setEnabled(false);
                        tvShangCheng.setEnabled(true);
                        tvWoDE.setEnabled(false);
                        vpPager.setCurrentItem(3);
                    }
                }
                break;
            case R.id.rlWoDe:
                if (BaseApplication.getSP().getUid() == -1) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    if (!tvWoDE.isEnabled()) {
                        tvShouYe.setEnabled(false);
                        tvJiaoyi.setEnabled(false);
                        tvZiXuan.setEnabled(false);
                        tvShangCheng.setEnabled(false);
                        tvWoDE.setEnabled(true);
                        vpPager.setCurrentItem(4);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always handled here and true is returned, so the default back handling never
        // sees it and does not finish the activity by itself.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)// 是否触发按键为back键
        {
            // The first press sets isQuit and schedules a reset after 2000 ms, and a press inside
            // that window calls AppExit. For example, presses at 0 ms and 1500 ms exit; presses at
            // 0 ms and 2500 ms only show the toast twice.
            if (!isQuit) {
                isQuit = true;
                showToast("再点击一次就退出了!");
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's own thread rather than the UI thread, which is
                        // why isQuit is volatile.
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                BaseApplication.getApplication().AppExit();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * A single Timer serves every back press; onDestroy cancels it, and a reset task that is still
     * pending is dropped with it.
     */
    Timer timer = new Timer();
    public volatile boolean isQuit = false;

    @TargetApi(23)
    private void getPersimmions() {
        // Runtime permissions exist only from API 23, so older devices skip the whole request.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            // The two location permissions are queued whenever they are not granted, without the
            // rationale check that addPermission applies to the other three.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            }
            // addPermission queues the permission only when it returns false; a true result means
            // the permission is already granted or a rationale should be shown.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_CONTACTS)) {
                permissionInfo += "Manifest.permission.READ_CONTACTS Deny \n";
            }
            // Nothing is requested when every permission is either granted or held back by the
            // rationale check.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Example: a READ_CONTACTS permission that was never asked for is not granted and has no
        // pending rationale, so it is added and false is returned; a granted one returns true and
        // is not added.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission))
                return true;
            else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The grant results are not inspected, so a refusal has no effect in this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver must be unregistered before super; unregistering one that was never
        // registered would throw IllegalArgumentException.
        unregisterReceiver(mbcr);//注销广播
        timer.cancel();
        super.onDestroy();
    }
}
