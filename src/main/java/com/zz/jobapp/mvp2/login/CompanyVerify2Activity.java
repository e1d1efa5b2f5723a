/*
 * Shows the company profile that a registering employer must complete and sends each row to an
 * editor screen. initData loads the profile with getInfo, and setInfo copies it into the rows and
 * keeps it in model for later editors. Rows open other activities with request codes, and a
 * RESULT_OK return makes onActivityResult reload the profile. The logo goes through the image
 * picker, a multipart upload and an editCompany call; the website goes through a dialog and
 * editCompany. The next button asks the server for the company status and, only for status 5,
 * stores the login, marks the user as a company and opens Main2Activity.
 */
package com.zz.jobapp.mvp2.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.GlideEngine;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.mine.CompanyBInfoActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.mine.CompanyDescActivity;
import com.zz.jobapp.mvp2.mine.CompanyPhotoActivity;
import com.zz.jobapp.mvp2.mine.CompanyTypeActivity;
import com.zz.jobapp.mvp2.mine.CompanyWelfareActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.EditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善企业详情资料
 */
public class CompanyVerify2Activity extends BaseMvpActivity {


    @BindView(R.id.iv_logo)
    RCImageView ivLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.tv_company_fuli)
    TextView tvCompanyFuli;
    @BindView(R.id.layout_fuli)
    LinearLayout layoutFuli;
    @BindView(R.id.tv_company_address2)
    TextView tvCompanyAddress2;
    @BindView(R.id.layout_address2)
    LinearLayout layoutAddress2;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.layout_desc)
    LinearLayout layoutDesc;
    @BindView(R.id.tv_company_photo)
    TextView tvCompanyPhoto;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @BindView(R.id.tv_company_gongshang)
    TextView tvCompanyGongshang;
    @BindView(R.id.layout_gongshang)
    LinearLayout layoutGongshang;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_company_http)
    TextView tvCompanyHttp;
    @BindView(R.id.layout_http)
    LinearLayout layoutHttp;
    /**
     * Taken from the "loginbean" extra and forwarded to every child screen. Its token signs every
     * request here except getInfo, which prefers the stored login token.
     */
    LoginBean loginBean;
    /**
     * Last profile loaded by getInfo. It is null until the first load succeeds, which is why the
     * description row checks it before reading desc.
     */
    CompanyEditBean model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_verify2;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler onViewClicked to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        mTitleBar.setTitle("完善企业信息");
        // Loads the profile as soon as the screen opens, so the rows show the saved values.
        getInfo();

    }


    @Override
    public void initListener() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一步
                getCompanyStatus();
            }
        });
    }

    /**
     * Asks the server whether the profile is complete enough to continue. Status 5 ends
     * registration: the login bean is saved, the company flag is set, Main2Activity is started and
     * this screen finishes. Every other status only shows a toast.
     */
    private void getCompanyStatus() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        ModelSubscriber modelSubscriber = new ModelSubscriber<CompanyStatusBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyStatusBean model) {
                if (model.status == 5) {
                    // When the IM SDK reports a logged-in session, it is logged out first. Both
                    // logout callbacks then run the same finishing steps, so a logout error does
                    // not block the flow.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        TUIKit.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                hideLoading();
                                Log.e("IM退出登录", "成功");
                                LoginUtils.setLoginInfo(loginBean);
                                LoginUtils.setCompanay(true);
                                startActivity(new Intent(mContext, Main2Activity.class));
                                finish();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                hideLoading();
                                Log.e("IM退出登录", "失败" + errMsg+"--"+errMsg);
                                LoginUtils.setLoginInfo(loginBean);
                                LoginUtils.setCompanay(true);
                                startActivity(new Intent(mContext, Main2Activity.class));
                                finish();
                            }
                        });
                    } else {
                        LoginUtils.setLoginInfo(loginBean);
                        LoginUtils.setCompanay(true);
                        startActivity(new Intent(mContext, Main2Activity.class));
                        finish();
                    }

                } else {
                    msgToast("您的资料还没有完善完全");
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {

                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().companyStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    @OnClick({R.id.iv_logo, R.id.layout_company, R.id.layout_fuli, R.id.layout_address2, R.id.layout_desc, R.id.layout_photo, R.id.layout_gongshang, R.id.layout_address, R.id.layout_http})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                //地址
                requestPermission();
                break;
            case R.id.iv_logo:
                //上传logo
                selectorPic();
                break;
            case R.id.layout_company:
                startActivityForResult(new Intent(mContext, CompanyTypeActivity.class)
                        .putExtra("loginbean", loginBean).putExtra("bean", model), 1001);
                break;
            case R.id.layout_fuli:
                startActivityForResult(new Intent(mContext, CompanyWelfareActivity.class)
                        .putExtra("loginbean", loginBean).putExtra("bean", model), 1002);
                break;
            case R.id.layout_address2:
                // The current address text is passed so the editor opens prefilled. The edited
                // text comes back under the same "content" key.
                startActivityForResult(new Intent(mContext, AddressDetailActivity.class)
                        .putExtra("loginbean", loginBean).putExtra("content", tvCompanyAddress2.getText().toString()), 1006);
                break;
            case R.id.layout_desc:
                startActivityForResult(new Intent(mContext, CompanyDescActivity.class)
                        .putExtra("loginbean", loginBean).putExtra("content", model == null ? null : model.getDesc()), 1004);
                break;
            case R.id.layout_photo:
                startActivityForResult(new Intent(mContext, CompanyPhotoActivity.class)
                        .putExtra("loginbean", loginBean), 1005);
                break;
            case R.id.layout_gongshang:
                startActivityForResult(new Intent(mContext, CompanyBInfoActivity.class)
                        .putExtra("loginbean", loginBean).putExtra("bean", model), 1004);
                break;
            case R.id.layout_http:
                //公司官网
                EditDialog dialog2 = new EditDialog(mContext, "公司官网", "请输入公司官网");
                dialog2.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String str) {
                        editHttp(str);
                    }
                });

                dialog2.show();
                break;
        }
    }

    /**
     * Image file chosen in selectorPic and read by uploadAvatar.
     */
    private File avatarFile;

    /**
     * Opens the gallery for one image, which is compressed unless it is under 10 KB. For each
     * returned item it takes the compressed path when compression happened, else the original
     * path, so with several items the last one wins. A non-empty result starts the upload at once;
     * cancelling does nothing.
     */
    public void selectorPic() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            if (!result.isEmpty()) {
                                for (LocalMedia media : result) {
                                    if (media.isCompressed()) {
                                        avatarFile = new File(media.getCompressPath());
                                    } else {
                                        avatarFile = new File(media.getPath());
                                    }
                                }
                                uploadAvatar();
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Posts the image as the multipart field "images", together with the token, to
     * Api.UPLOAD_IMAGE. The JSON reply counts as success only when its code field is the string
     * "1". The data field is then taken as the image URL, saved as the logo through submit and
     * shown in the logo view at once. Any other reply has its msg field shown as a toast.
     */
    private void uploadAvatar() {
        OkHttpUtils.post()
                .url(Api.UPLOAD_IMAGE)
                .addParams("token", loginBean.token)
                .addFile("images",
                        avatarFile.getName(),
                        avatarFile).build().execute(new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                msgToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("上传--", response);
                if (JsonUtils.getString(response, "code").equals("1")) {
                    String url = JsonUtils.getString(response, "data");
                    submit(url);
                    DFImage.getInstance().display(ivLogo, url);

                } else {
                    msgToast(JsonUtils.getString(response, "msg"));
                }
            }
        });
    }

    /**
     * Copies a loaded profile into the rows and keeps it in model. Welfare items and time strings
     * are each joined with commas. They show as "welfare|times", or as the times alone when there
     * are no welfare items; for example, ["A","B"] and ["9-18"] give "A,B|9-18".
     */
    private void setInfo(CompanyEditBean bean) {
        this.model = bean;
        DFImage.getInstance().display(ivLogo, bean.getLogo());
        String temp = "";
        for (int i = 0; i < bean.getWelfare().size(); i++) {
            if (i == 0) {
                temp = bean.getWelfare().get(i);
            } else {
                temp += "," + bean.getWelfare().get(i);
            }
        }
        String temp2 = "";
        for (int i = 0; i < bean.getTime_str().size(); i++) {
            if (i == 0) {
                temp2 = bean.getTime_str().get(i);
            } else {
                temp2 += "," + bean.getTime_str().get(i);
            }
        }
        if (temp.equals("")) {
            tvCompanyFuli.setText(temp2);
        } else {
            tvCompanyFuli.setText(temp + "|" + temp2);
        }
        tvCompanyName.setText(bean.getName());
        // The nature, scale and industry line is blanked only when all three are empty. Otherwise
        // all three are joined even when some are empty; for example, an empty nature and industry
        // with scale "50" give "|50|".
        if (StringUtils.isEmpty(bean.getNature()) &&
                StringUtils.isEmpty(bean.getScale()) &&
                StringUtils.isEmpty(bean.getIndustry_cate())) {
            tvCompanyInfo.setText("");
        } else {
            tvCompanyInfo.setText(bean.getNature() + "|" + bean.getScale() + "|" + bean.getIndustry_cate());
        }
        tvCompanyAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getCountry());
        tvCompanyAddress2.setText(bean.getAddress());
        tvCompanyDesc.setText(bean.getDesc());
        // The photo row shows the upload count for one or more images, for example 3 for three
        // images, and stays blank for none.
        if (bean.getImages().size() > 0) {
            tvCompanyPhoto.setText(String.format("已上传%s张", bean.getImages().size() + ""));
        } else {
            tvCompanyPhoto.setText("");
        }
        tvCompanyHttp.setText(bean.getWebsite());

        //工商信息
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getB_name())) {
            sb.append(bean.getB_name());
        }
        if (!StringUtils.isEmpty(bean.getB_legal())) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(bean.getB_legal());
        }
        if (!StringUtils.isEmpty(bean.getB_amount())) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(bean.getB_amount());
            sb.append("万");
        }
        tvCompanyGongshang.setText(sb.toString());
    }

    /**
     * Fetches the profile through companyEditInfo and hands it to setInfo. It runs on start and
     * after each successful editor return, so the rows show the server's copy rather than local
     * edits. The stored login token is used when present, otherwise the bean's token.
     */
    private void getInfo() {
        //获取数据
        showLoading();
        Map<String, String> map = new HashMap<>();
        if (LoginUtils.isLogin()) {
            map.put("token", LoginUtils.getToken());
        } else {
            map.put("token", loginBean.token);
        }
        ModelSubscriber modelSubscriber = new ModelSubscriber<CompanyEditBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyEditBean model) {
                setInfo(model);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {

                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().companyEditInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    /**
     * Saves only the logo URL through editCompany. uploadAvatar has already put the new image in
     * the logo view, so a failure here shows only as a toast.
     */
    private void submit(String url) {
        //编辑提交数据
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        map.put("logo", url);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);

            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {

                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().editCompany(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @AfterPermissionGranted(1001)
    private void requestPermission() {
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            EasyPermissions.requestPermissions(mActivity, "申请权限", 1001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }

        startActivityForResult(new Intent(mContext, VerifyMapActivity.class).putExtra("type", 2)
                .putExtra("loginbean", loginBean), 1003);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as leaving with back, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003 || requestCode == 1004 || requestCode == 1005) {
                getInfo();
            } else if (requestCode == 1006) {
                String content = data.getStringExtra("content");
                tvCompanyAddress2.setText(content);
                getInfo();
            }
        }
    }

    /**
     * Saves the website entered in the dialog through editCompany. Only on success is the text
     * shown in the website row. Unlike the other editors, this one updates its row locally instead
     * of reloading the profile.
     */
    private void editHttp(String str) {
        //编辑提交数据
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        map.put("website", str);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                tvCompanyHttp.setText(str);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {

                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().editCompany(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
