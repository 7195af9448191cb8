/*
 * Login screen: it validates a phone number and password, posts them through
 * BaseApplication.apiService and, on success, saves the credentials and user before opening
 * MainActivity. While the screen is set up it starts a one-shot AMap location fix whose city is
 * copied into BaseApplication.city. On API 23+ it requests the location permissions and some
 * optional ones, and it starts the fix again once the user answers. The remember-password flag
 * isjizhu ties the check icon, the saved preferences and the fields restored in onResume together.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.CardUtil;
import com.fensano.pocketmoneystrategy.utils.NetUtils;
import com.fensano.pocketmoneystrategy.utils.SharedPreferencesUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.rlDeleteUserName)
    RelativeLayout rlDeleteUserName;
    @Bind(R.id.etPassWord)
    EditText etPassWord;
    @Bind(R.id.rlLook)
    RelativeLayout rlLook;
    @Bind(R.id.rlDeletePassWord)
    RelativeLayout rlDeletePassWord;
    @Bind(R.id.rlZhuCe)
    LinearLayout rlZhuCe;
    @Bind(R.id.rlWangJiMiMa)
    LinearLayout rlWangJiMiMa;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.imgYan)
    ImageView imgYan;
    @Bind(R.id.rlMIMA)
    LinearLayout rlMIMA;
    @Bind(R.id.tvShow)
    TextView tvShow;
    /**
     * state is only set here, so every user saved after login is stored with state 0.
     */
    private int state = 0;//用户类型
    /**
     * Kept in step with the img icon (select2 when true, select1 when false). It is written to
     * preferences only after a successful login.
     */
    private boolean isjizhu;//判断记住密码是否选中
    private String permissionInfo;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    //定位需要的数据
    private double latitude;// 纬度
    /**
     * The location fields are filled by onLocationChanged; of these, only city leaves the
     * activity, through BaseApplication.city.
     */
    private double longitude;// 经度
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Created in dingwei during initView and released in onDestroy; onRequestPermissionsResult
     * starts it again.
     */
    private AMapLocationClient aMapLocationClient;
    /**
     * 0 means the password is masked and 1 means it is shown in plain text; rlLook toggles between
     * them.
     */
    private int show = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView, because the generated binder looks the views up in
        // the layout that is now set.
        ButterKnife.bind(this);
        BaseApplication.isxianshen = 2;
        // bujishi is set back to 0 in onPause.
        BaseApplication.bujishi = 1;
        // Location starts here, possibly before the permissions are granted in initData; the fix
        // is retried in onRequestPermissionsResult.
        dingwei();
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= 23) {
            getPersimmions();
        }
    }

    @Override
    protected void onDestroy() {
        aMapLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApplication.bujishi = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after onActivityResult. With the remember flag on, both
        // the name and the password are restored and the box is shown checked; otherwise only the
        // name is restored, and the password field keeps whatever was already in it.
        if (SharedPreferencesUtils.getBooleanDate("isjizhu")) {
            isjizhu = SharedPreferencesUtils.getBooleanDate("isjizhu");
            String name = SharedPreferencesUtils.getStringDate("name");
            String password = SharedPreferencesUtils.getStringDate("password");
            etUserName.setText(name);
            etPassWord.setText(password);
            img.setImageResource(R.mipmap.select2);
        } else {
            String name = SharedPreferencesUtils.getStringDate("name");
            etUserName.setText(name);
        }
    }

    /**
     * 此部分为6.0动态权限申请
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The location permissions are added whenever they are missing, so a user who denies
            // them is asked again on every launch.
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        /*
         * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
		 */
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // 读取联系人权限
            if (addPermission(permissions, Manifest.permission.READ_CONTACTS)) {
                permissionInfo += "Manifest.permission.READ_CONTACTS Deny \n";
            }

            // When nothing is queued no dialog appears, onRequestPermissionsResult does not fire,
            // and location relies only on the start made in dingwei.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Restarts the one-shot fix whatever the grant results are, so a location granted just now
        // can still produce a city.
        aMapLocationClient.startLocation();
    }

    @OnClick({R.id.rlDeleteUserName, R.id.rlLook, R.id.rlDeletePassWord, R.id.rlZhuCe, R.id.rlWangJiMiMa, R.id.tvLogin, R.id.rlMIMA})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlDeleteUserName:
                etUserName.setText("");
                break;
            case R.id.rlLook:
                // Switches the password between plain and masked text, with the eye icon to match.
                if (show == 0) {
                    etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                    imgYan.setImageResource(R.mipmap.yan1);
                    show = 1;
                } else {
                    etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                    imgYan.setImageResource(R.mipmap.yan2);
                    show = 0;
                }
                break;
            case R.id.rlDeletePassWord:
                etPassWord.setText("");
                break;
            case R.id.rlZhuCe:
                // Both screens are started with 10086; onActivityResult tests resultCode against
                // that number, not requestCode.
                startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class), 10086);
                break;
            case R.id.rlWangJiMiMa:
                // The name typed so far is passed on as the NAME extra.
                startActivityForResult(new Intent(getApplicationContext(), ForGetPassWordActivity.class).putExtra("NAME", etUserName.getText().toString()), 10086);
                break;
            case R.id.tvLogin:
                // The checks run in order: connection, non-empty name, CardUtil.isPhone, then
                // non-empty password. The first one that fails shows its toast and stops, so an
                // empty name gets a prompt before any format check; Login is called only when all
                // of them pass.
                if (NetUtils.isConnected(getApplicationContext())) {
                    String name = etUserName.getText().toString();
                    if ("".equals(name)) {
                        ToastUtils.showInfo(getApplicationContext(), "请输入手机号！");
                    } else if (!CardUtil.isPhone(name)) {
                        ToastUtils.showInfo(getApplicationContext(), "手机号码有误！");
                    } else {
                        String password = etPassWord.getText().toString();
                        if ("".equals(password)) {
                            ToastUtils.showInfo(getApplicationContext(), "请输入密码！");
                        } else {
                            Login(name, password);
                        }
                    }
                } else {
                    ToastUtils.showInfo(getApplicationContext(), "没有网络，请连接网络！");
                }
                break;
            case R.id.rlMIMA:
                // This only changes the in-memory flag and icon; the choice is saved on the next
                // successful login.
                if (isjizhu == false) {
                    img.setImageResource(R.mipmap.select2);
                    isjizhu = true;
                } else {
                    img.setImageResource(R.mipmap.select1);
                    isjizhu = false;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 10086 is expected to carry NAME and PASSWORD extras. Both are written to the
        // fields and to preferences, so the onResume that follows restores the same name.
        if (10086 == resultCode) {
            //找回密码成功，返回重新给登陆页赋值
            etUserName.setText(data.getStringExtra("NAME"));
            etPassWord.setText(data.getStringExtra("PASSWORD"));
            SharedPreferencesUtils.setStringDate("name", data.getStringExtra("NAME"));
            SharedPreferencesUtils.setStringDate("password", data.getStringExtra("PASSWORD"));
        }
    }

    //登录接口
    private void Login(final String name, final String password) {
        // The wait dialog is hidden again on every path below, success or failure.
        showWaitDialog("登陆中...");
        // The first argument is always 2; the callback methods below update views directly.
        BaseApplication.apiService.Login(2, name, password).enqueue(new retrofit2.Callback<String>() {
            @Override

            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("登录 URL" + call.request().url().toString());
                LogUtils.e("登录 成功" + response.body());
                if (response.code() == 200) {
                    // This default stays in place if the body is not JSON or has no return_code,
                    // and the comparisons below then run against it.
                    String returnCode = "0001";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        returnCode = jsonObject.getString("return_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideWaitDialog();
                    }
                    // On success the name, the remember flag and the password are all saved; the
                    // password is saved even when the flag is off, but onResume reads it back only
                    // when the flag is on. The parsed user then has its state, mobile and password
                    // overwritten before BaseApplication.setSP. After that MainActivity opens and
                    // this screen finishes.
                    if (ResultCode.SUCCESS.equals(returnCode)) {
                        tvShow.setVisibility(View.GONE);
                        SharedPreferencesUtils.setStringDate("name", name);
                        SharedPreferencesUtils.setBooleanDate("isjizhu", isjizhu);
                        SharedPreferencesUtils.setStringDate("password", password);
                        showToast("登陆成功");
                        LoginBean suiyi = new Gson().fromJson(response.body(), LoginBean.class);
                        suiyi.getUser().setState(state);
                        suiyi.getUser().setMobile(name);
                        suiyi.getUser().setPassword(password);
                        BaseApplication.setSP(suiyi.getUser());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        LoginActivity.this.finish();
                    } else if ("0008".equals(returnCode)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                    } else if ("0006".equals(returnCode)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号不存在");
                    } else if ("0002".equals(returnCode)) {
                        ToastUtils.showInfo(getApplicationContext(), "密码错误");
                        tvShow.setVisibility(View.VISIBLE);
                    } else if ("0005".equals(returnCode)) {
                        ToastUtils.showInfo(getApplicationContext(), "账号已存在");
                    } else if ("0007".equals(returnCode)) {
                        ToastUtils.showInfo(getApplicationContext(), "验证码错误");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        tvShow.setVisibility(View.GONE);
                    }
                    hideWaitDialog();
                } else {
                    // A non-200 HTTP status is shown with its number, for example 500, appended to
                    // the busy message.
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure, such as no response at all, is treated like an unknown
                // return code.
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                tvShow.setVisibility(View.GONE);
                hideWaitDialog();

            }
        });
    }

    private void dingwei() {
        // With needAddress on, the address, province and city are filled in. With onceLocation on,
        // each startLocation gives a single result, and mock locations are refused.
        aMapLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        aMapLocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //模拟位置能力配置
        mLocationOption.setMockEnable(false);
        //设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //启动定位
        aMapLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix. Only then are the fields and BaseApplication.city
        // updated; any other code is logged and the earlier values are kept.
        if (null != aMapLocation) { // 解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                address = aMapLocation.getAddress(); // 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                province = aMapLocation.getProvince();//省信息
                city = aMapLocation.getCity();//城市信息
                district = aMapLocation.getDistrict();//城区信息
                BaseApplication.city = city;
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
