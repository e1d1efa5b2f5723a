/*
 * Shows the company user's profile and lets them edit it. getInfo fetches staff info with the
 * stored token, and setInfo fills the views with it. Tapping the name, email or job row opens an
 * editor screen, and onActivityResult writes the returned text back into the matching TextView.
 * Picking a photo stores a local file in avatarFile and previews it. The save button checks the
 * name and email. It then either uploads the avatar first and passes the returned file name to
 * submit, or calls submit(null) directly, and the screen finishes when the server accepts.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.GlideEngine;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.StaffInfoBean;
import com.zz.jobapp.mvp.mine.ChangeNameActivity;
import com.zz.jobapp.mvp.mine.CommonEditNameActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 公司用户信息
 */
public class CompanyUserInfoActivity extends BaseMvpActivity {


    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.layout_mobile)
    RelativeLayout layoutMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_email)
    RelativeLayout layoutEmail;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.layout_company_name)
    RelativeLayout layoutCompanyName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.layout_job)
    RelativeLayout layoutJob;
    /**
     * Null until the user picks a photo, and nothing resets it afterwards. Whether it is non-null
     * decides whether save goes through uploadAvatar first or straight to submit(null).
     */
    private File avatarFile;


    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is supplied, so every request below is made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_user_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Checks run in order: an empty name is rejected first, then the email only has to contain
        // "@". For example, "a@" passes, while an empty email fails, which makes the email
        // required in practice.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请填写姓名");
                } else {
                    if (tvEmail.getText().toString().contains("@")) {
                        if (avatarFile != null) {
                            uploadAvatar();
                        } else {
                            submit(null);
                        }
                    } else {
                        msgToast("请填写正确的邮箱");
                    }
                }
            }
        });
        // The profile load starts only after the save button is wired up.
        getInfo();
    }


    /**
     * layout_mobile is listed here but has no case in the switch, so tapping that row does
     * nothing. Request codes 1001–1003 must match the branches in onActivityResult.
     */
    @OnClick({R.id.iv_avatar, R.id.layout_name, R.id.layout_mobile, R.id.layout_email, R.id.layout_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                selectorPic();
                break;
            case R.id.layout_name:
                // The current name goes out under "name", and onActivityResult reads the edited
                // value back under the same key.
                startActivityForResult(new Intent(mContext, ChangeNameActivity.class)
                        .putExtra("name", tvName.getText().toString()), 1001);
                break;
            case R.id.layout_email:
                // One editor screen serves both email and job. Only the title differs, and the
                // value travels under "content", so the two results are told apart solely by
                // request code 1002 versus 1003.
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "接收简历的邮箱")
                        .putExtra("content", tvEmail.getText().toString()), 1002);
                break;
            case R.id.layout_job:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "我的职务")
                        .putExtra("content", tvJob.getText().toString()), 1003);
                break;
        }
    }

    /**
     * Overwrites every displayed field. Mobile and company name are only shown here; submit never
     * sends them.
     */
    private void setInfo(StaffInfoBean staffInfoBean) {
        tvName.setText(staffInfoBean.getRealname());
        DFImage.getInstance().display(ivAvatar, staffInfoBean.getAvatar());
        tvMobile.setText(staffInfoBean.getMobile());
        tvEmail.setText(staffInfoBean.getEmail());
        tvCompanyName.setText(staffInfoBean.getCompany());
        tvJob.setText(staffInfoBean.getJob());
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so setInfo can touch
     * views. Server errors toast their msg, and transport errors toast the exception message.
     */
    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<StaffInfoBean> subscriber = new ModelSubscriber<StaffInfoBean>() {
            @Override
            public void onSuccess(StaffInfoBean info) {
                setInfo(info);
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
        RetrofitEngine.getInstence().API().staffInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加头像相关
     */

    public void selectorPic() {
        // Opens a single-selection image gallery with compression enabled and a Glide loader. The
        // chosen file is only kept and previewed here; nothing is uploaded until save.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(1)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false)
                .scaleEnabled(true)//是否缩放
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty or null result leaves any earlier choice in place. The loop
                        // keeps the last item, which with single selection is the picked one, and
                        // prefers the compressed path when the item was compressed.
                        if (result != null && !result.isEmpty()) {
                            for (LocalMedia localMedia : result) {
                                if (localMedia.isCompressed()) {
                                    avatarFile = new File(localMedia.getCompressPath());
                                } else {
                                    avatarFile = new File(localMedia.getPath());
                                }
                            }
                            // The preview loads the local file, so the server avatar only changes
                            // after a successful save.
                            Glide.with(mActivity).load(avatarFile).into(ivAvatar);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Sends a multipart POST with the token and avatarFile under the "images" field. No loading
     * indicator is shown during this upload; it starts only in submit.
     */
    private void uploadAvatar() {
        OkHttpUtils.post()
                .url(Api.UPLOAD_IMAGE)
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
                        // Success is the string "1" in the response's code field; "data" then
                        // carries the stored file name, which becomes the avatar value for submit.
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            String fileName = JsonUtils.getString(response, "data");
                            submit(fileName);
                        } else {
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }


    /**
     * fileName is null when no new avatar was picked. In that case the avatar key is left out and
     * only realname, job and email are sent.
     */
    private void submit(String fileName) {
        // The loading indicator shown here is hidden again in onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        if (fileName != null) {
            map.put("avatar", fileName);
        }
        map.put("realname", tvName.getText().toString());
        map.put("job", tvJob.getText().toString());
        map.put("email", tvEmail.getText().toString());
        MsgSubscriber next = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // finish is called without setResult, so the caller gets RESULT_CANCELED even
                // after a successful save.
                finish();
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

        RetrofitEngine.getInstence().API().editStaffInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves its field untouched. On RESULT_OK the returned Intent is read
        // without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String name = data.getStringExtra("name");
                tvName.setText(name);
            } else if (requestCode == 1002) {
                String content = data.getStringExtra("content");
                tvEmail.setText(content);

            } else if (requestCode == 1003) {
                String content = data.getStringExtra("content");
                tvJob.setText(content);
            }
        }
    }
}
