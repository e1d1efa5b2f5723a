/*
 * Collects the company's full name and a business licence picture, sends them for verification,
 * and then routes on the status the server returns. initData reads the login and status extras,
 * and setStatus fills the form and may lock it. Tapping the licence opens the gallery, and the
 * chosen file is uploaded at once, so that image already holds a URL before submit can run. submit
 * posts the token, name and image URL, then either opens the next screen or redraws this one with
 * the new status.
 */
package com.zz.jobapp.mvp2.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 企业认证: the company's full name and its business licence picture, sent with applyCompany.
 * Opened for company status 0 (not applied), 2 (under review, shown read-only) and 3 (refused,
 * with the reason in memo). The "bean" extra is that status, "loginbean" the login it belongs to.
 */
public class CompanyVerifyActivity extends BaseMvpActivity {
    TextView tvStatus;
    EditText etCompanyName;
    ImageView ivLicense;
    TextView tvSubmit;

    /**
     * Supplies the token for both the upload and applyCompany, so the loginbean extra must be
     * present before either of them runs.
     */
    LoginBean loginBean;
    /**
     * URL of the uploaded licence picture; empty until one is uploaded.
     */
    String image = "";

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_verify;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("企业认证");
        tvStatus = findViewById(R.id.tv_status);
        etCompanyName = findViewById(R.id.et_company_name);
        ivLicense = findViewById(R.id.iv_license);
        tvSubmit = findViewById(R.id.tv_submit);
        // The views are looked up before setStatus runs, because setStatus writes into them
        // straight away.
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        setStatus((CompanyStatusBean) getIntent().getSerializableExtra("bean"));
    }

    @Override
    public void initListener() {
        ivLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorPic();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etCompanyName.getText().toString().isEmpty()) {
                    msgToast("请输入公司全称");
                    return;
                }
                if (image.isEmpty()) {
                    msgToast("请上传营业执照");
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Pre-fills the form from whatever the server already holds. Copying bean.image into image
     * lets a refused applicant resubmit without uploading again, because the submit check only
     * tests that field. Status 2 locks the form and hides the button, status 3 keeps it editable
     * with the reason shown, and any other status just hides the banner.
     */
    private void setStatus(CompanyStatusBean bean) {
        if (!StringUtils.isEmpty(bean.company_name)) {
            etCompanyName.setText(bean.company_name);
        }
        if (!StringUtils.isEmpty(bean.image)) {
            image = bean.image;
            DFImage.getInstance().display(ivLicense, image);
        }
        if (bean.status == 2) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("资料审核中，请耐心等待");
            etCompanyName.setEnabled(false);
            ivLicense.setEnabled(false);
            tvSubmit.setVisibility(View.GONE);
        } else if (bean.status == 3) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("审核未通过：" + bean.memo);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The picked file, written by the gallery callback just before upload reads it.
     */
    private File licenseFile;

    /**
     * Opens a single-image gallery with compression on. Nothing is uploaded until a picture is
     * chosen, and cancelling leaves the current licence as it was.
     */
    public void selectorPic() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            // In SINGLE mode the list holds one item; if more arrived, the last
                            // one would win. The compressed copy is preferred, with the original
                            // path used when the library left the image uncompressed.
                            for (LocalMedia media : result) {
                                if (media.isCompressed()) {
                                    licenseFile = new File(media.getCompressPath());
                                } else {
                                    licenseFile = new File(media.getPath());
                                }
                            }
                            upload();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same upload as the logo in CompanyVerify2Activity: "code" 1 means success and "data" is the
     * picture's URL.
     */
    private void upload() {
        // onAfter hides this spinner whether the request succeeds or fails.
        showLoading();
        OkHttpUtils.post()
                .url(Api.UPLOAD_IMAGE)
                .addParams("token", loginBean.token)
                .addFile("images", licenseFile.getName(), licenseFile)
                .build().execute(new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                msgToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("上传--", response);
                // On failure, image keeps its earlier value, so a licence that was uploaded or
                // pre-filled before still counts for submit.
                if (JsonUtils.getString(response, "code").equals("1")) {
                    image = JsonUtils.getString(response, "data");
                    DFImage.getInstance().display(ivLicense, image);
                } else {
                    msgToast(JsonUtils.getString(response, "msg"));
                }
            }
        });
    }

    /**
     * The answer is the new company status: 1 and 4 go on as the status routing of the callers
     * does, anything else is shown here.
     */
    private void submit() {
        // The submit button has already checked the form, so name and image are non-empty here.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        map.put("company_name", etCompanyName.getText().toString());
        map.put("image", image);
        ModelSubscriber<CompanyStatusBean> subscriber = new ModelSubscriber<CompanyStatusBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyStatusBean bean) {
                // Both forward screens get the new status bean and the same login. This screen
                // then closes, so back does not return to a finished form.
                if (bean.status == 1) {
                    startActivity(new Intent(mContext, PerfectStaffActivity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                    finish();
                } else if (bean.status == 4) {
                    startActivity(new Intent(mContext, CompanyVerify2Activity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                    finish();
                } else {
                    // Any other status goes through setStatus; for example, 2 makes the form
                    // read-only and shows the waiting notice.
                    setStatus(bean);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Server and network errors only show a toast; the form stays as typed so the user
                // can retry.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().applyCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
