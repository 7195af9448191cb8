/*
 * Process-wide Application. onCreate stores the instance for the static helpers, builds the
 * Retrofit APIService, and starts the shared-preferences utility, the QQ SDK instance, the crash
 * handler, a VM policy and JPush. Public static fields hold state shared across screens, among
 * them the inactivity counters that BaseActivity reads and writes. Login data lives in the "USER"
 * preferences file through setSP, getSP and clearData, and one selection string lives in
 * "SELECTJILU". A stack of live activities, filled and emptied by BaseActivity, lets the app
 * finish screens in bulk.
 */
package com.fensano.pocketmoneystrategy.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.bean.MyInfoBean;
import com.fensano.pocketmoneystrategy.constant.APIService;
import com.fensano.pocketmoneystrategy.constant.HttpConfig;
import com.fensano.pocketmoneystrategy.service.LocationService;
import com.fensano.pocketmoneystrategy.utils.CrashHandler;
import com.fensano.pocketmoneystrategy.utils.SharedPreferencesUtils;
import com.tencent.tauth.Tencent;

import java.util.Stack;

public class BaseApplication extends MultiDexApplication  {
    /**
     * Set in onCreate. The static preference helpers dereference it, so they need onCreate to have
     * run.
     */
    private static BaseApplication application;
    public static APIService apiService;
    public static String city;
    public static String info="";
    public static String City = "西安市";
    /**
     * Starts empty, so getUserBean() returns null until a response is stored here.
     */
    public static MyInfoBean zonginfo = new MyInfoBean();
    public static Boolean isRememberpassword = false;
    public static Tencent mTencent;
    public static int Ctype=2;
    public static int CID=-1;
    public static int first=1;
    public static int islunxun=1;
    public static int isxianshen=1;
    /**
     * BaseActivity's handler raises it once a second and every resume resets it. Above 600 the
     * user is logged out.
     */
    public static int recLenint=0;//时间计时
    /**
     * BaseActivity.onResume reads it and resets it to 0 before it logs out.
     */
    public static int recLenintstate=0;//1-登录已失效 0-正常
    public static int bujishi=0;//是否不计时 0-计时 1-不计时
    /**
     * 获取当前运行的应用实例
     *
     * @return
     */
    public static BaseApplication getApplication() {
        return application;
    }

    public LocationService locationService;
    public Vibrator mVibrator;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // once onCreate needs them.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the initializers below and any static helper can reach the instance.
        application = this;
        apiService = HttpConfig.retrofit().create(APIService.class);
        SharedPreferencesUtils.initSharedPreferences(this);
        // 初始化 QQ id
        mTencent= Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        CrashHandler crashHandler = CrashHandler.getInstance();
        /**注册crashHandler**/
        crashHandler.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);




    }

    /**
     * 保存登陆状态
     *
     * @param entity
     */
    public static void setSP(LoginBean.UserBean entity) {
        // Writes synchronously with commit and removes any stored PASSWORD, so getSP then reads
        // the password back as empty. The entity must not be null.
        SharedPreferences sp = application.getSharedPreferences("USER", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("MERURL", entity.getUrl());
        editor.putString("MOBILE", entity.getMobile());
        editor.remove("PASSWORD");
        editor.putString("TOKEN", entity.getToken());
        editor.putInt("UID", entity.getUid());
        editor.putString("USERNAME", entity.getUsername());
        editor.putInt("STATE", entity.getState());
        editor.commit();
    }

    /***
     * 获取登陆的信息
     */
    public static LoginBean.UserBean getSP() {
        // Builds a new bean on every call. With nothing saved, for example after clearData, it
        // returns empty strings, uid -1, token "-1" and state 0.
        LoginBean.UserBean entity = new LoginBean.UserBean();
        SharedPreferences sp = application.getSharedPreferences("USER", MODE_PRIVATE);
        entity.setUrl(sp.getString("MERURL", ""));
        entity.setMobile(sp.getString("MOBILE", ""));
        entity.setPassword(sp.getString("PASSWORD", ""));
        entity.setUid(sp.getInt("UID", -1));
        entity.setToken(sp.getString("TOKEN", "-1"));
        entity.setUsername(sp.getString("USERNAME", ""));
        entity.setState(sp.getInt("STATE", 0));
        return entity;
    }


    /**
     * 清除登陆信息
     */

    public void clearData() {
        // Clears every key in "USER", not only the token.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("USER", MODE_PRIVATE);
        sp.edit().clear().commit();
    }
    // 管理所有Activity
    private static Stack<Activity> activityStack;

    // 添加Activity到堆栈
    public static void addActivity(Activity activity) {
        // The stack is created by the first addActivity and keeps screens in the order they were
        // added. An activity added twice is held twice, and removeActivity drops one of those
        // entries.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);

    }

    // 从堆栈移除Activity
    public static void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Any exception from finishAllActivity is ignored, such as the NullPointerException thrown
     * when addActivity never ran.
     */
    public void AppExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // finish() only requests closing, and the stack is cleared at once, so the later
        // removeActivity calls from onDestroy find nothing. Needs addActivity to have run at least
        // once.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭登录页面以外的所有页面
     */

    public void finishMainActivity() {
        // Every screen except LoginActivity is finished and then the stack is emptied, so the
        // login screen stays open but is no longer tracked.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                // getLocalClassName is relative to the app package, so names compare in the form
                // "ui.ClassName".
                String name = activityStack.get(i).getLocalClassName();
                if (!"ui.LoginActivity".equals(name)) {
                    activityStack.get(i).finish();
                }
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭购物车和店铺首页
     */

    public void finishShopAndCarActivity() {
        // Unlike the two methods above, this one leaves the stack as it is.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                String name = activityStack.get(i).getLocalClassName();
                // Screens finished here leave activityStack when they are destroyed.
                if ("activity.ShopCarActivity".equals(name)
                        || "activity.ShopHomePageActivity".equals(name)) {
                    activityStack.get(i).finish();
                }
            }
        }
    }

    /**
     * 保存选择记录
     *
     * @param str
     */
    public static void setSelectJiLuSP(String str) {
        // Holds one string under NAME, replacing the previous one.
        SharedPreferences sp = application.getSharedPreferences("SELECTJILU", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("NAME", str);
        editor.commit();
    }

    /**
     * 获取选择记录
     */
    public static String getSelectJiLuSP() {
        // Returns "" when nothing has been saved.
        return application.getSharedPreferences("SELECTJILU", MODE_PRIVATE).getString("NAME", "");
    }

    /**
     * 清除选择记录
     */
    public void clearSelectJiLuData() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences("SELECTJILU", MODE_PRIVATE);
        sp.edit().clear().commit();
    }


}
