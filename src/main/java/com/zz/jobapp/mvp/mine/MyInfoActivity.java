/*
 * Shows the signed-in user's profile, lets each field be edited in place, and saves the whole form
 * back to the server. initData fetches the profile through userInfo and fills the text views with
 * setInfo. Row taps routed to onViewClicked open pickers, dialogs or the name screen, and each
 * writes its choice straight into a TextView. On save, those TextViews are read as the form state:
 * a newly picked avatar is uploaded first and the returned value is handed to submit, otherwise
 * submit runs at once. A successful save closes the screen, and opens the resume screen first when
 * the launch extra type is 1.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MineUserInfo;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.EditDialog;
import com.zz.jobapp.widget.JobTypePicker;
import com.zz.jobapp.widget.SexPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class MyInfoActivity extends BaseMvpActivity {

    /**
     * Filled by the binding class, which also routes taps on it and on each editable row to
     * onViewClicked.
     */
    RCImageView ivAvatar;

    TextView tvName;
    TextView tvSex;
    TextView tvJobType;
    TextView tvJobTime;
    TextView tvWechat;
    TextView tvMobile;
    TextView tvBirthday;
    TextView tvEmail;

    /**
     * Launch extra read in initData, defaulting to 0; only the value 1 changes what happens after
     * a successful save.
     */
    int type;

    /**
     * Image chosen in the gallery but not yet uploaded; it stays null until a pick succeeds, and
     * whether it is set decides if saving uploads first.
     */
    private File avatarFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view fields and click handlers declared for this activity; those fields are
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; network calls are made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData() {
        // Read again in submit's success handler to decide whether to open the resume screen.
        type = getIntent().getIntExtra("type", 0);
        mTitleBar.setTitle("个人信息");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failure, so an empty name is reported before the
                // email is checked.
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请填写姓名");
                    return;
                }
                // The only email rule is that the text contains an at sign, so an empty field also
                // fails here.
                if (!tvEmail.getText().toString().contains("@")) {
                    msgToast("请填写正确的邮箱");
                    return;
                }
                // With a pending avatar, uploadAvatar calls submit itself once the upload answers,
                // so the form is sent only after the image value is known.
                if (avatarFile != null) {
                    uploadAvatar();
                } else {
                    submit(null);
                }


            }
        });

        getInfo();


    }


    /**
     * Copies a fetched profile into the views; the views then serve as the form that submit reads
     * back, so each field is sent as it is shown.
     */
    private void setInfo(MineUserInfo info) {
        tvName.setText(info.getRealname());
        DFImage.getInstance().display(ivAvatar, info.getAvatar());
        // Any sex code other than 1 shows the second label; submit maps that label back to 2.
        tvSex.setText(info.getSex() == 1 ? "男" : "女");
        tvJobType.setText(info.getIntention());
        tvJobTime.setText(info.getWork_time());
        tvWechat.setText(info.getWechat_num());
        tvMobile.setText(info.getMobile());
        tvBirthday.setText(info.getBirthday());
        tvEmail.setText(info.getEmail());
    }

    /**
     * Requests the profile with the stored login token; the loading indicator is hidden in onAfter
     * so it clears whether the call succeeds or fails.
     */
    private void getInfo() {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        ModelSubscriber msgListSubscriber = new ModelSubscriber<MineUserInfo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(MineUserInfo mineUserInfo) {
                setInfo(mineUserInfo);
            }

            @Override
            public void onCodeError(int code, String error) {
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // setInfo and the toasts need because they touch views.
        RetrofitEngine.getInstence().API()
                .userInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgListSubscriber);
    }

    @Override
    public void initListener() {

    }


    /**
     * Dispatches taps from the avatar and the editable rows; every branch only changes what is on
     * screen, and nothing is saved until the title bar action runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                selectorPic();
                break;
            case R.id.layout_name:
                // Request code 1001 is matched in onActivityResult to take the edited name back.
                startActivityForResult(new Intent(mContext, ChangeNameActivity.class)
                        .putExtra("name", tvName.getText().toString())
                        , 1001);
                break;
            case R.id.layout_sex:
                SexPicker sexPicker = new SexPicker(mContext);
                sexPicker.setListener(new SexPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String string) {
                        tvSex.setText(string);
                    }
                });
                sexPicker.show();
                break;
            case R.id.layout_job_type:
                JobTypePicker jobTypePicker = new JobTypePicker(mContext);
                jobTypePicker.setListener(new JobTypePicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String string) {
                        tvJobType.setText(string);
                    }
                });
                jobTypePicker.show();
                break;
            case R.id.layout_job_time:
                selectTime(tvJobTime);
                break;
            case R.id.layout_wechat:
                EditDialog editDialog = new EditDialog(mContext, "填写微信号", "请输入微信号");
                editDialog.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String content) {
                        tvWechat.setText(content);
                    }
                });
                editDialog.show();
                break;
            // Taps on the mobile row are received but change nothing.
            case R.id.layout_mobile:
                break;
            case R.id.layout_birthday:
                selectTime(tvBirthday);
                break;
            case R.id.layout_email:
                EditDialog editDialog2 = new EditDialog(mContext, "填写邮箱号", "请输入邮箱号");
                editDialog2.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String content) {
                        tvEmail.setText(content);

                    }
                });
                editDialog2.show();
                break;
        }
    }


    /**
     * Opens the gallery for one image with compression enabled; the chosen file is kept in
     * avatarFile and previewed, not uploaded.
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
                        // A null or empty result leaves any earlier choice in place.
                        if (result == null || result.isEmpty())
                            return;
                        // The compressed copy is used when one was produced. Single selection mode
                        // yields at most one item, and if there were more, the last one would win.
                        for (LocalMedia media : result) {
                            if (media.isCompressed()) {
                                avatarFile = new File(media.getCompressPath());
                            } else {
                                avatarFile = new File(media.getPath());
                            }
                        }
                        // Previews the local file so the user sees the choice before saving.
                        Glide.with(mActivity).load(avatarFile).into(ivAvatar);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows a year-month-day picker opened at today and writes the choice into the given TextView
     * as yyyy-MM-dd, for example 1995-06-03; used for both work time and birthday.
     */
    public void selectTime(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Bounds of the selectable range; Calendar months count from zero, so the month argument 1
        // here and below means the second month of the year.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE));
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        //动态设置时间
        pvTime.setDate(selectedDate);
        pvTime.show();
    }


    /**
     * Posts the picked file as the multipart field images together with the token; the request
     * shows no loading indicator.
     */
    private void uploadAvatar() {
        final String imageUrl = Api.UPLOAD_IMAGE;
        OkHttpUtils.post()
                .url(imageUrl)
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
                        // An upload failure only shows a toast; avatarFile is kept, so pressing
                        // save again retries the upload.
                        msgToast(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        // The JSON code field is compared as a string. Any value other than 1
                        // shows the server's msg and leaves the form unsaved.
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            // The data value of the response becomes the avatar field of the save
                            // request.
                            String divide = JsonUtils.getString(response, "data");
                            submit(divide);
                        } else {
                            msgToast(JsonUtils.getString(response, "msg"));
                        }

                    }
                });
    }

    /**
     * Builds the edit request from the current texts of the views, so every editable field is sent
     * each time, not only the changed ones.
     */
    private void submit(String image) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        // The avatar key is added only when an upload produced a value, which happens only when
        // called from uploadAvatar.
        if (image != null)
            map.put("avatar", image);
        map.put("nickname", tvName.getText().toString());
        // Maps the label back to a code: the first label becomes 1, and anything else, including
        // an empty view, becomes 2.
        map.put("sex", tvSex.getText().toString().equals("男") ? "1" : "2");
        map.put("job_type", tvJobType.getText().toString());
        map.put("work_time", tvJobTime.getText().toString());
        map.put("wechat_num", tvWechat.getText().toString());
        map.put("birthday", tvBirthday.getText().toString());
        // The mobile number is shown on screen but is not part of this request.
        map.put("email", tvEmail.getText().toString());

        MsgSubscriber msgListSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String o) {
                // With launch type 1, the resume screen is opened before this one finishes;
                // otherwise the screen just closes.
                if (type == 1) {
                    startActivity(new Intent(mContext, MyResumeActivity.class)
                            .putExtra("type", 1)
                    );
                }


                finish();
                // The server's success message is still shown, because calling finish does not
                // stop this method.
                msgToast(o);
            }

            @Override
            public void onCodeError(int code, String error) {
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API()
                .editUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgListSubscriber);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 updates the name; a cancelled edit leaves the
        // old text.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String name = data.getStringExtra("name");
                tvName.setText(name);
            }
        }
    }
}
