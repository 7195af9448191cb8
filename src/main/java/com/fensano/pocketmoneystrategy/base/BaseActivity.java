/*
 * Abstract base for the app's screens. onCreate can ask for runtime permissions, locks portrait,
 * runs the subclass's initView and then initData, and registers the screen in BaseApplication's
 * activity stack, which onDestroy undoes. An inactivity timer shares its counters with
 * BaseApplication: onResume restarts the count, a Handler adds one each second, and onPause stops
 * it. Past 600 ticks the stored login is cleared, every tracked screen finishes and LoginActivity
 * opens. Subclasses also get a toast helper and one blocking progress dialog.
 */
package com.fensano.pocketmoneystrategy.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.utils.CustomDilog;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {
   public static  String type= "2";
   /**
    * Request codes read by onRequestPermissionsResult. getPermission sends all four permissions
    * under CODE_GET_CAMERA alone.
    */
   public static  final int CODE_CALL_PHONE = 0x1;   //电话
   public static  final int CODE_GET_CAMERA = 0x2;   //相机
   public static final int CODE_EXTERNAL_STORAGE = 0x3; //存储
   public static final int  CODE_ACCESS_COARSE_LOCATION = 0x4; //定位
   /**
    * Static, so every screen shares one value. A subclass must set it before super.onCreate runs,
    * and the onDestroy of any screen resets it to false.
    */
   public static boolean isPermisson = false;//是否先判断权限，默认false即不判断，子页面需要权限判断的设置为true
   /**
    * showWaitDialog creates it on first use and then reuses it. hideWaitDialog drops it only when
    * it was showing.
    */
   private ProgressDialog mProgressDialog;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPermisson==true){
            getPermission();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView runs before initData so the views exist when data is bound to them.
        initView(savedInstanceState);
        initData();
       // Tracked so that BaseApplication's finish methods can close this screen.
       BaseApplication.addActivity(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    /**
     * 鉴定登陆是否已过期
     */

    @Override
    protected void onResume() {
        super.onResume();
        // A nonzero bujishi leaves the counter untouched and posts no tick, so this screen never
        // times out.
        if(BaseApplication.bujishi ==0) {
            BaseApplication.recLenint = 0;
            // The first tick comes after 2 s and then one each second. The count reaches 601 and
            // logs out about 602 s after resume if nothing pauses the screen.
            handler.sendEmptyMessageDelayed(1, 2000);
        }

        // JishiServer sets this when its count runs out (the timer below logs out itself). It is
        // cleared before logging out so the next screen to resume does not repeat the logout.
        if (BaseApplication.recLenintstate == 1) {
            BaseApplication.recLenintstate = 0;
            ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
            BaseApplication.getApplication().clearData();
            BaseApplication.getApplication().finishAllActivity();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }
    }
    /**
     * 计时
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    BaseApplication.recLenint++;
                    LogUtils.e("计时=============="+BaseApplication.recLenint);
                    if (BaseApplication.recLenint>600) {
                        BaseApplication.recLenint = 0;
                        // Drops any other queued tick so the logout runs only once.
                        handler.removeMessages(1);
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
            }
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the count while this screen is not in front. The next screen to resume starts
        // again from 0.
        handler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so a later screen asks for permissions only if it sets the flag
        // again.
        isPermisson = false;
        hideWaitDialog();
        BaseApplication.removeActivity(this);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected void showToast(String value) {
        ToastUtils.showInfo(this, value);
    }
/****===============权限==start======*/

    /**
     * 获取权限
     */

    private void getPermission() {
        Log.e("++","--------------------执行了");
        // Below API 23 nothing is asked. From API 23 only CAMERA is checked: if it is missing, all
        // four permissions are asked for in one request; if it is granted, nothing is asked,
        // whatever the state of the other three.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission_camera_result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permission_camera_result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, CODE_GET_CAMERA);
            }
        }
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each code reads the index its permission holds in getPermission's array (camera 0, call
        // phone 1, storage 2, location 3). A request sent with one of these codes therefore needs
        // an array at least that long, in the same order.
        switch (requestCode) {

            case CODE_CALL_PHONE:
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    CustomDilog.dialog(BaseActivity.this, BaseActivity.this);
                }
                break;

            case CODE_GET_CAMERA:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CustomDilog.dialog(BaseActivity.this, BaseActivity.this);
                }
                break;
            case CODE_EXTERNAL_STORAGE:
                if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    CustomDilog.dialog(BaseActivity.this, BaseActivity.this);
                }

                break;
            case CODE_ACCESS_COARSE_LOCATION:
                if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                    CustomDilog.dialog(BaseActivity.this, BaseActivity.this);

                }
                break;

            default:
                // Unknown codes go to AppCompatActivity, so its own handling, including requests
                // made by fragments, still runs.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    /****===============权限==end======*/
     protected void showWaitDialog(String msg) {
        // If the dialog is already showing, it is dismissed and shown again with the new message.
        // Back and outside touches can't close it, so every call needs a matching hideWaitDialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }
    protected void hideWaitDialog() {
        // A dialog that was created but is not showing is kept for reuse.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
