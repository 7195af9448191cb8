/*
 * Shows a real-name verification screen whose mode comes from the int extra "typ". Values 1 and 3
 * show the stored name and ID number read-only and hide the submit view; any other value leaves
 * the fields editable and shows submit. Tapping submit sends data only when typ is 2: the name and
 * ID number are trimmed, checked for being non-empty, validated with CardUtil, and then posted
 * through apiService.AddRealName with the saved token and uid. The response's return_code decides
 * between closing the screen and showing a toast. The wait dialog opened before the request is
 * hidden on every outcome.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.utils.CardUtil;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiMingRenZhengActivity extends BaseActivity {
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvtv)
    TextView tvtv;

    /**
     * Screen mode read once in initView; it is -1 when the starting intent carries no "typ" extra.
     */
    private int typ;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up the views
        // inside it.
        setContentView(R.layout.activity_shi_ming_ren_zheng);
        ButterKnife.bind(this);
        typ=getIntent().getIntExtra("typ",-1);
        if(typ==1){
            tvtv.setText("认证中。。。");
            // A null key listener blocks keyboard input, while setText below can still fill in the
            // stored values.
            etName.setKeyListener(null);
            etCode.setKeyListener(null);
            etName.setText(BaseApplication.zonginfo.getUserBean().getFullname());
            etCode.setText(BaseApplication.zonginfo.getUserBean().getId_number()+"");
            tvComment.setVisibility(View.GONE);
        }else if(typ==3){
            tvtv.setText("实名认证成功");
            etName.setKeyListener(null);
            etCode.setKeyListener(null);
            etName.setText(BaseApplication.zonginfo.getUserBean().getFullname());
            etCode.setText(BaseApplication.zonginfo.getUserBean().getId_number()+"");
            tvComment.setVisibility(View.GONE);
        }else{

            // Reached for typ 2 and also for the -1 default; the fields keep their normal input.
            tvComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.rlBack, R.id.tvComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvComment:
                // Only typ 2 submits; with the -1 default the submit view is visible, but tapping
                // it only shows a toast.
                if(typ==2){
                    String name=etName.getText().toString().trim();
                    if(TextUtils.isEmpty(name)){
                        ToastUtils.showInfo(getApplicationContext(),"请输入姓名");
                        return;
                    }
                    String code=etCode.getText().toString().trim();
                    if(TextUtils.isEmpty(code)){
                        ToastUtils.showInfo(getApplicationContext(),"请输入身份证号");
                        return;
                    }
                    // A ParseException from the validator is handled like a failed check, so the
                    // user sees the same invalid-ID message.
                    try {
                        if(!CardUtil.IDCardValidate(code)){
                            ToastUtils.showInfo(getApplicationContext(),"身份证无效，不是合法的身份证号码");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils.showInfo(getApplicationContext(),"身份证无效，不是合法的身份证号码");
                        return;
                    }
                    AddRealName(name,code);
                }else{
                    showToast("认证中。。。");
                }
                break;
        }
    }

    /**
     * Opens the wait dialog and queues the request asynchronously; with Retrofit on Android the
     * callbacks run on the main thread, so they can touch the UI directly.
     */
    private void AddRealName(String namre, String number) {
        showWaitDialog("提交数据中...");
        BaseApplication.apiService.AddRealName(
                BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "",
                namre,
                number
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("实名认证 URL" + call.request().url().toString());
                LogUtils.e("实名认证 成功" + response.body());
                // Any HTTP status other than 200 (for example 500) is shown with the code
                // appended, and the method returns before the body is parsed.
                int code = response.code();
                if (code != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + code);
                    hideWaitDialog();
                    return;
                }
                // Keeps this default when the body cannot be parsed or lacks return_code, and the
                // default is then compared like any code the server sends.
                String return_code = "0001";
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    return_code = jsonObject.getString("return_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
                // Only the success code closes the screen; every other code leaves it open so the
                // user can submit again.
                if (ResultCode.SUCCESS.equals(return_code)) {
                    finish();
                } else if ("0010".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "未实名状态");
                } else if ("0008".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                } else if ("0000".equals(return_code)) {
                    ToastUtils.showInfo(getApplicationContext(), "认证失败");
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
