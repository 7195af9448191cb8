/*
 * Lets the signed-in user view and change their avatar and nickname, and log out. initView
 * inflates and binds the layout, and initData fills the avatar and nickname from the user record
 * in BaseApplication. onViewClicked opens a centered popup for each tapped row. An avatar change
 * runs through the GalleryFinal picker, a compression on a worker thread, a multipart upload and
 * then a profile update with type "2". A nickname change goes straight to the profile update with
 * type "1". The popup fields and the wait dialog are shared by these steps, so each new popup
 * replaces the previous one's references.
 */
package com.fensano.pocketmoneystrategy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.andview.refreshview.utils.LogUtils;
import com.fensano.pocketmoneystrategy.R;
import com.fensano.pocketmoneystrategy.base.BaseActivity;
import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.ImageBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.constant.ResultCode;
import com.fensano.pocketmoneystrategy.custview.CircleImageView;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.utils.ImageUtils;
import com.fensano.pocketmoneystrategy.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 修改个人信息界面
 * */


public class MyInfoActivity extends BaseActivity {
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rlOut)
    RelativeLayout rlOut;
    @Bind(R.id.imgHead)
    CircleImageView imgHead;
    @Bind(R.id.lltouxiang)
    LinearLayout lltouxiang;
    @Bind(R.id.tvNiCheng)
    TextView tvNiCheng;
    @Bind(R.id.llnicheng)
    LinearLayout llnicheng;
    @Bind(R.id.activity_my_info)
    LinearLayout activityMyInfo;
    //弹窗
    private CenterPopWindow centerPopWindow;
    /**
     * Child views of the current popup; rl and ll are reassigned whenever a popup opens, so they
     * refer to the latest popup's views.
     */
    private TextView qx, qd;
    private RelativeLayout rl;
    private EditText etnicheng;
    private TextView tvbaocun;
    private LinearLayout ll;
    /**
     * Only the camera and gallery codes are passed to GalleryFinal, and the result callback
     * ignores the request code, so both sources share one result path.
     */
    private final int REQUEST_CODE_CAMERA = 1000,
            REQUEST_CODE_GALLERY = 1001, REQUEST_CODE_CROP = 1002, REQUEST_CODE_EDIT = 1003;
    /**
     * Rebuilt on every call to peizhipaizhao.
     */
    private FunctionConfig functionConfig;
    /**
     * Parsed upload response; its portrait path is used both to show the new image and to update
     * the profile.
     */
    private ImageBean imageBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The stored avatar URL is relative and gets prefixed with API.HTTP; when it is empty, the
        // image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(BaseApplication.zonginfo.getUserBean().getUser_url())) {
            Picasso.with(getApplicationContext()).load(API.HTTP + BaseApplication.zonginfo.getUserBean().getUser_url()).into(imgHead);
        }
        // The nickname is set whether or not an avatar exists.
        tvNiCheng.setText(BaseApplication.zonginfo.getUserBean().getUsername());
    }

    @OnClick({R.id.rlBack, R.id.rlOut, R.id.lltouxiang, R.id.llnicheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack://返回
                finish();
                break;
            case R.id.rlOut:
                //退出
                centerPopWindow = new CenterPopWindow(this, R.layout.tuichu_popwind_layout);
                // The logout popup exposes a cancel button, a confirm button and two containers,
                // each handled below.
                qx = centerPopWindow.getView(R.id.tvQX);
                qd = centerPopWindow.getView(R.id.tvQD);
                rl = centerPopWindow.getView(R.id.rl);
                ll = centerPopWindow.getView(R.id.lll);
                // These listeners read the centerPopWindow field at click time, so they close
                // whichever popup was created most recently.
                qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                qd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("退出成功");
                        // Clears the stored data and finishes the activities tracked by the
                        // application before the login screen is started.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(MyInfoActivity.this, LoginActivity.class));
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                // In this popup a tap on rl does nothing, while a tap on lll closes it; the
                // nickname popup handles the same two ids the other way round.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                break;
            case R.id.lltouxiang://头像修改
                centerPopWindow = new CenterPopWindow(this, R.layout.imgselect_popwind_layout);
                TextView tvpaizhao = centerPopWindow.getView(R.id.tvpaizhao);
                TextView tvxiangce = centerPopWindow.getView(R.id.tvxiangce);
                TextView tvquxiao = centerPopWindow.getView(R.id.tvquxiao);
                rl = centerPopWindow.getView(R.id.rl);
                // Tapping the outer container closes the avatar popup without choosing a source.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                tvpaizhao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Argument 1 opens the camera and 2 the gallery; the popup is dismissed
                        // once the picker has been launched.
                        peizhipaizhao(1);
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                tvxiangce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        peizhipaizhao(2);
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                break;
            case R.id.llnicheng:
                centerPopWindow = new CenterPopWindow(this, R.layout.pop_nicheng);
                rl = centerPopWindow.getView(R.id.rl);
                ll = centerPopWindow.getView(R.id.lll);
                etnicheng = centerPopWindow.getView(R.id.etNiCheng);
                tvbaocun = centerPopWindow.getView(R.id.tvBaoCun);
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
                // A tap on lll is consumed here and changes nothing, while rl closes the popup.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                tvbaocun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Input is trimmed, so a name of only spaces counts as empty and the popup
                        // stays open for another try.
                        String nicheng = etnicheng.getText().toString().trim();
                        if (TextUtils.isEmpty(nicheng)) {
                            showToast("昵称不能为空!");
                        } else {
                            // The popup closes as soon as the request is queued; the label is
                            // updated later by the response handler.
                            MofyPersonalNformation(nicheng);
                            centerPopWindow.dismissPopupWindow();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds a GalleryFinal theme and feature config and then opens a source: state 1 opens the
     * camera and any other value opens single-image gallery selection. Cropping is forced to a
     * 200x200 square with edit, rotate and preview enabled.
     */
    private void peizhipaizhao(int state) {
        // theme:
        int themeColor = getResources().getColor(R.color.colorPrimary);
        ThemeConfig theme = null;
        theme = new ThemeConfig.Builder()
                .setTitleBarTextColor(getResources().getColor(R.color.colorPrimary))
                .setTitleBarBgColor(getResources().getColor(R.color.text_color))
                .setTitleBarIconColor(getResources().getColor(R.color.white))
                .setCheckNornalColor(getResources().getColor(R.color.text_color))
                .setCheckSelectedColor(themeColor)
                .setCropControlColor(themeColor)
                .setFabNornalColor(themeColor)
                .setFabPressedColor(themeColor)
                .setIconBack(R.mipmap.fanhui)
                .build();

        //配置功能
        functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnableCamera(false)
                .setCropWidth(200)
                .setCropHeight(200)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        //配置imageloader
        cn.finalteam.galleryfinal.ImageLoader imageLoader = new MyInfoActivity.GlideImageLoader();
        // The core config ties together this activity, the Glide loader, the theme and the feature
        // config.
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig).build();
        // GalleryFinal is re-initialized with this config on every call, before the camera or
        // gallery is opened.
        GalleryFinal.init(coreConfig);
        // The same functionConfig and callback are passed to both sources, so camera and gallery
        // results are handled identically.
        if (1 == state) {
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
        } else {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        }
    }

    /**
     * Shows the wait dialog and then compresses and uploads on a worker thread, so the image work
     * stays off the UI thread. The dialog is hidden by AddPortrait's error paths or by the profile
     * update that follows a successful upload.
     */
    private void goUpdataImage(final String imgUrls) {
        showWaitDialog("图片处理中。。。");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The compressed copy always goes to head.png in the external cache, so each
                // upload overwrites the previous one.
                String headImg = getExternalCacheDir() + "/head.png";
                LogUtils.e("headImg" + headImg);
                //压缩图片
                boolean saveBitmap = ImageUtils.saveSmallBitmap(imgUrls, 200, 200, headImg);
                if (saveBitmap) {
                    //上传服务器
                    AddPortrait(new File(headImg));
                    LogUtils.e("上传压缩头像-保存");
                } else {
                    AddPortrait(new File(imgUrls));
                    LogUtils.e("上传原头像");
                }
            }
        }).start();
    }

    /**
     * Adapts GalleryFinal's image loader interface to Glide so the picker can display local files.
     */
    public class GlideImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            Glide.with(activity)//配置上下文
                    .load("file://" + path).placeholder(defaultDrawable).error(defaultDrawable)//设置错误图片
                    .override(width, height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).//设置缓存
                    into(new ImageViewTarget<GlideDrawable>(imageView) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void setRequest(Request request) {
                            // The Glide request is kept under a keyed tag, so the view's plain tag
                            // stays free for other use.
                            imageView.setTag(com.fensano.pocketmoneystrategy.R.id.adapter_item_tag_key, request);
                        }

                        @Override
                        public Request getRequest() {
                            return (Request) imageView.getTag(com.fensano.pocketmoneystrategy.R.id.adapter_item_tag_key);
                        }
                    });//设置监听

        }

        /**
         * Nothing is cached by displayImage, so there is nothing to clear here.
         */
        @Override
        public void clearMemoryCache() {

        }
    }

    /**
     * Receives the picker result for both the camera and the gallery.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first photo is used, since the gallery is opened in single-selection
                // mode.
                String photoPath = resultList.get(0).getPhotoPath();
                //压缩图片
                goUpdataImage(photoPath);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The error text supplied by GalleryFinal is shown to the user as it is.
            Toast.makeText(MyInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the token, the user id as a string, type "1" and the new name to the profile update
     * endpoint. On success the nickname label shows the name that was sent. Any other outcome
     * leaves the label unchanged and shows a toast.
     */
    private void MofyPersonalNformation(String name) {
        showWaitDialog("提交数据中...");
        BaseApplication.apiService.MofyPersonalNformation(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "1", name).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("修改昵称 URL" + call.request().url().toString());
                LogUtils.e("修改昵称 成功" + response.body());
                // A non-200 status shows the busy message with the status appended, for example
                // 500, and stops before parsing.
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                    return;
                }
                // Preset so that a body that isn't JSON, or lacks return_code, falls into the
                // busy message.
                String return_code = "";
                try {
                    JSONObject jo = new JSONObject(response.body());
                    return_code = jo.getString("return_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
                switch (return_code) {
                    // Only a stored name reaches the label.
                    case ResultCode.SUCCESS:
                        tvNiCheng.setText(name);
                        break;
                    // Each known return code gets its own toast; any other value, including the
                    // empty preset, falls to the busy message.
                    case "0001":
                        ToastUtils.showInfo(getApplicationContext(), "token验证错误");
                        break;
                    case "0008":
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        break;
                    default:
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        break;
                }
                // Reached on every path after the status check, so the wait dialog is always
                // hidden once a response arrives.
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Same flow as MofyPersonalNformation, but with type "2" and the uploaded portrait path.
     * Success needs no UI step here, because AddPortrait has already shown the new image.
     */
    private void MofyPersonalNformation1(String url) {
        showWaitDialog("提交数据中...");
        BaseApplication.apiService.MofyPersonalNformationtouxiang(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "2", url).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("修改头像 URL" + call.request().url().toString());
                LogUtils.e("修改头像 成功" + response.body());
                if (response.code() != 200) {
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙" + response.code());
                    hideWaitDialog();
                    return;
                }
                String return_code = "";
                try {
                    JSONObject jo = new JSONObject(response.body());
                    return_code = jo.getString("return_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
                switch (return_code) {
                    case ResultCode.SUCCESS:

                        break;
                    case "0001":
                        ToastUtils.showInfo(getApplicationContext(), "token验证错误");
                        break;
                    case "0008":
                        ToastUtils.showInfo(getApplicationContext(), "账号已冻结");
                        break;
                    default:
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                        break;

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

    /**
     * Uploads the image as multipart form data. When the returned code is the success code, it
     * shows the returned portrait and then passes its path to the profile update. A null body,
     * malformed JSON or a non-success code all end in the busy toast with the wait dialog hidden.
     */
    public void AddPortrait(File img) {
        BaseApplication.apiService.AddPortrait(filesToMultipartBody(img)).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("图片上传 URL" + call.request().url().toString());
                    LogUtils.e("图片上传 成功" + response.body().toString());
                    // The body is parsed twice: first as a JSONObject to read return_code, then by
                    // Gson into ImageBean to read the portrait path.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if (ResultCode.SUCCESS.equals(return_code)) {
                        imageBean = new Gson().fromJson(response.body().toString(), ImageBean.class);
                        //图片上传成功
                        Picasso.with(getApplicationContext()).load(API.HTTP + imageBean.getPortrait()).into(imgHead);
                        // The profile update shows its own wait dialog and hides it when its
                        // response arrives.
                        MofyPersonalNformation1(imageBean.getPortrait());
                    }else {
                        showToast("服务器繁忙");
                        hideWaitDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On transport failure the request URL and the error are logged before the user
                // sees the busy toast.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });

    }


    /**
     * 图片文件转MultipartBody
     *
     * @param files 图片文件
     * @return 表单请求体
     */
    private MultipartBody filesToMultipartBody(File files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files);
        builder.addFormDataPart("urlname", files.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

}
