/*
 * Shows the logged-in user's company profile and sends each kind of edit to its own screen, dialog
 * or upload. On start, getInfo fetches the profile with the stored token. setInfo then fills the
 * views and photo grid and keeps the result in model, which each edit screen receives as the
 * "bean" extra. Edit screens are opened for a result, and a RESULT_OK from request codes 1001 to
 * 1004 triggers a fresh fetch. A logo change runs picker, upload, editCompany with the returned
 * path, then a refetch; the website dialog calls editCompany directly and also refetches on
 * success.
 */
package com.zz.jobapp.mvp2.mine;

import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CompanyPhotoAdapter;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.image.ImagePreManage;
import com.zz.jobapp.image.VideoActivity;
import com.zz.jobapp.mvp.mine.CompanyBInfoActivity;
import com.zz.jobapp.mvp2.login.VerifyMapActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.VideoUtils;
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
 * No presenter is involved; every request is issued directly from this activity, through
 * RetrofitEngine for profile data and OkHttpUtils for the image upload.
 */
public class EditCompanyActivity extends BaseMvpActivity {

    /**
     * These view fields are assigned by EditCompanyActivity_ViewBinding and set back to null by
     * its unbind, so they are usable only between those two calls.
     */
    RCImageView ivCompany;
    TextView tvCompanyName;
    TextView tvGuimo;
    ImageView ivInfoEdit;
    RelativeLayout layoutCompany;
    ImageView ivFuliEdit;
    TextView tvFuli;
    TextView tvWorkTime;
    ImageView ivAddressEdit;
    TextView tvAddress;
    ImageView ivDescEdit;
    TextView tvDesc;
    ImageView ivPhotoEdit;
    RecyclerView recyclerPhoto;
    ImageView ivBEdit;
    TextView tvBName;
    TextView tvBPerson;
    TextView tvBMoney;
    TextView tvBTime;
    ImageView ivHttpEdit;
    TextView tvHttp;

    /**
     * Holds the last profile returned by companyEditInfo and is replaced on every successful
     * fetch. It stays null until the first fetch succeeds, so an edit screen opened before then
     * receives a null "bean" extra.
     */
    CompanyEditBean model;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("企业信息");
        // Nothing profile-specific is displayed until this request succeeds and setInfo runs.
        getInfo();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company;
    }

    @Override
    public void initListener() {

    }

    /**
     * Single click handler for the eight clickable views bound by the view binding. Each request
     * code chosen here is handled in onActivityResult, where codes 1001 to 1004 all lead to the
     * same refetch. Screens opened with the same code therefore behave the same as they would with
     * distinct codes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_company:
                //公司头像编辑
                selectorPic();
                break;
            case R.id.iv_info_edit:
                //公司信息
                startActivityForResult(new Intent(mContext, CompanyTypeActivity.class).putExtra("bean", model), 1001);
                break;
            case R.id.iv_fuli_edit:
                //公司福利
                startActivityForResult(new Intent(mContext, CompanyWelfareActivity.class).putExtra("bean", model), 1002);

                break;
            case R.id.iv_address_edit:
                //公司地址
                requestPermission();

                break;
            case R.id.iv_desc_edit:
                //公司简介编辑
                startActivityForResult(new Intent(mContext, CompanyDescActivity.class).putExtra("bean", model).putExtra("content",tvDesc.getText().toString()), 1004);
                break;
            case R.id.iv_photo_edit:
                //公司相册编辑
                startActivityForResult(new Intent(mContext, CompanyPhotoActivity.class).putExtra("bean", model), 1004);
                break;
            case R.id.iv_b_edit:
                //工商信息编辑
                startActivityForResult(new Intent(mContext, CompanyBInfoActivity.class).putExtra("bean", model), 1004);

                break;
            case R.id.iv_http_edit:
                //公司官网编辑
                EditDialog editDialog = new EditDialog(mContext, "公司官网", "请输入公司官网");
                editDialog.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String str) {
                        editHttp(str);
                    }
                });
                editDialog.show();

                break;
        }
    }

    /**
     * Opens a single-selection image gallery with compression enabled. The result callback chooses
     * the compressed path when there is one, then starts the upload. Cancelling does nothing, so
     * the current logo stays.
     */
    public void selectorPic() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false)
                .scaleEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        if (result != null && !result.isEmpty()) {
                            // In SINGLE mode the list holds one item. If several were returned,
                            // the last one would be used, because avatarFile is overwritten on
                            // each pass.
                            for (LocalMedia media : result) {
                                if (media.isCompressed()) {
                                    avatarFile = new File(media.getCompressPath());
                                } else {
                                    avatarFile = new File(media.getPath());
                                }
                            }
                            // Reached only for a non-empty result, so uploadAvatar always finds
                            // avatarFile set.
                            uploadAvatar();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }


    /**
     * Passes the chosen file from the picker callback to uploadAvatar. It is set immediately
     * before each upload starts.
     */
    private File avatarFile;

    /**
     * Sends avatarFile as a multipart POST under the "images" field, together with the token. When
     * the JSON "code" is the string "1", the "data" value is the stored image reference and is
     * handed to submit. Any other code shows the "msg" value, and transport errors show the
     * exception message. No loading indicator is shown during this step.
     */
    private void uploadAvatar() {
        OkHttpUtils.post().url(Api.UPLOAD_IMAGE)
                .addParams("token", LoginUtils.getToken())
                .addFile("images", avatarFile.getName(), avatarFile)

                .build()
                .execute(new StringCallback() {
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
                            String logo = JsonUtils.getString(response, "data");
                            submit(logo);

                        } else {
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }

    /**
     * Second half of a logo change. It saves the uploaded image reference through the same
     * editCompany endpoint that editHttp uses. The map holds only the token and "logo", so only
     * that field is sent. On success it shows the server message and refetches the profile so the
     * new logo appears.
     */
    private void submit(String logo) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("logo", logo);
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                getInfo();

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
        // The request runs on the IO scheduler, and the callbacks come back on the main thread,
        // which the toasts and view updates in the subscriber need.
        RetrofitEngine.getInstence().API().editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgSubscriber);
    }


    /**
     * With this annotation, EasyPermissions calls the method again once request 1001 is granted,
     * so the map screen opens after the user allows access. This 1001 is a permission request
     * code; it is separate from the activity-result code 1001 used for the info screen.
     */
    @AfterPermissionGranted(1001)
    private void requestPermission() {
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            EasyPermissions.requestPermissions(mActivity, "申请权限", 1001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        } else {

            // Result code 1003 leads to the refetch in onActivityResult when the map screen
            // returns RESULT_OK.
            startActivityForResult(new Intent(mContext, VerifyMapActivity.class).putExtra("bean", model), 1003);


        }
    }

    /**
     * Stores the fetched profile and renders it. It runs on every successful fetch, so the photo
     * grid gets a new layout manager and adapter each time instead of updating the previous ones.
     */
    private void setInfo(CompanyEditBean model) {
        this.model = model;
        DFImage.getInstance().display(ivCompany, model.getLogo());
        tvCompanyName.setText(model.getName());
        // The separator and the two spaces are literal. For example, nature "私营", scale "20-99人"
        // and industry "互联网" render as "私营丨20-99人  互联网". A null part is shown as the text "null"
        // by string concatenation.
        tvGuimo.setText(model.getNature() + "丨" + model.getScale() + "  " + model.getIndustry_cate());
        tvAddress.setText(model.getAddress());
        tvDesc.setText(Html.fromHtml(model.getDesc()));
        tvBName.setText(model.getB_name());
        tvBPerson.setText(model.getB_legal());
        tvBMoney.setText(model.getB_amount());
        tvBTime.setText(model.getB_time());
        tvHttp.setText(model.getWebsite());
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerPhoto.setLayoutManager(manager);
        // Nested scrolling is disabled so the grid moves with the surrounding page instead of
        // scrolling on its own.
        recyclerPhoto.setNestedScrollingEnabled(false);
        CompanyPhotoAdapter photoAdapter = new CompanyPhotoAdapter();
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each item is a URL string. VideoUtils.isVideo decides between playback in
                // VideoActivity and an image preview anchored on the tapped cell's iv_pic view.
                if (VideoUtils.isVideo(photoAdapter.getItem(position))) {
                    startActivity(new Intent(mContext, VideoActivity.class).putExtra("url", photoAdapter.getData().get(position)));
                } else {
                    ImagePreManage.with(mContext, photoAdapter.getViewByPosition(position, R.id.iv_pic)).startImagePre(photoAdapter.getData().get(position));
                }
            }
        });
        recyclerPhoto.setAdapter(photoAdapter);
        // Replaces the adapter's data with the image list from this profile.
        photoAdapter.setNewInstance(model.getImages());
    }


    /**
     * Loads the profile using only the token. Success passes the result to setInfo. Both error
     * paths only show a toast, leaving the previous display and model as they were. This method is
     * called from initData, after a successful logo or website save, and from onActivityResult.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber modelSubscriber = new ModelSubscriber<CompanyEditBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CompanyEditBean m) {
                setInfo(m);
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
        RetrofitEngine.getInstence().API().companyEditInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refetch, so a cancelled edit screen leaves the display
        // unchanged. Any of the four request codes leads to the same call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                    getInfo();
                    break;
            }
        }
    }

    /**
     * Saves the website through editCompany with only the token and "website" in the map. On
     * success it shows the server message and refetches, so tvHttp shows the stored value rather
     * than the typed one.
     */
    private void editHttp(String str) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("website", str);
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                getInfo();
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
        RetrofitEngine.getInstence().API().editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgSubscriber);
    }
}
