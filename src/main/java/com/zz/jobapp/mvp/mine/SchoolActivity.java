/*
 * Collects one education entry (school, degree, start and end month, major and experience) and
 * posts it to the server. School, major and experience are filled by separate editor screens with
 * request codes, the degree by a picker dialog, and the dates by a month picker. Save in the title
 * bar checks the required fields and then submits; success returns RESULT_OK and closes the
 * screen.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.EducationPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SchoolActivity extends BaseMvpActivity {

    TextView tvName;
    TextView tvXueli;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvProfessional;
    TextView tvExperience;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("教育经历");
        // Only school, degree and major are required. The dates and experience may stay empty and
        // are then sent as empty strings.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请输入学校名称");
                    return;
                }
                if (tvXueli.getText().toString().isEmpty()) {
                    msgToast("请选择学历");
                    return;
                }
                if (tvProfessional.getText().toString().isEmpty()) {
                    msgToast("请输入专业");
                    return;
                }
                submit();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Request codes 1001, 1002 and 1005 here must match onActivityResult, and each editor receives
     * the field's current text under "content".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext, SchoolNameActivity.class).putExtra("content", tvName.getText().toString()), 1001);
                break;
            case R.id.tv_xueli:
                // The degree choice comes back through the dialog's confirm callback, which sets
                // the text directly, so it needs no request code.
                EducationPicker developedDialog = new EducationPicker(mContext);
                developedDialog.setListener(new EducationPicker.ConfirmListener() {
                    @Override
                    public void onSure(String s) {
                        tvXueli.setText(s);
                    }
                });
                developedDialog.show();
                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_professional:
                startActivityForResult(new Intent(mContext, SchoolProfessionalActivity.class).putExtra("content", tvProfessional.getText().toString()), 1002);
                break;
            case R.id.tv_experience:
                startActivityForResult(new Intent(mContext, SchoolExprerienceActivity.class).putExtra("content", tvExperience.getText().toString()), 1005);
                break;
        }
    }

    /**
     * Month-only picker whose range runs from 1 February 1980 (Calendar months are zero-based) to
     * now and which opens on now. A pick of September 2018 is shown as "2018-09".
     */
    public void selectTime(TextView textView) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(1980, 1, 1);
        Calendar selectCalendar = Calendar.getInstance();
        TimePickerView timePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String data = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.CHINESE));
                textView.setText(data);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(startCalendar)
                .setRangDate(endCalendar, selectCalendar)
                .build();
        timePicker.setDate(startCalendar);
        timePicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the fields unchanged. Code 1005 fills the experience
        // field, 1001 the school name and 1002 the major.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                String content = data.getStringExtra("content");
                tvExperience.setText(content);
            } else if (requestCode == 1001) {
                String content = data.getStringExtra("content");
                tvName.setText(content);
            } else if (requestCode == 1002) {
                String content = data.getStringExtra("content");
                tvProfessional.setText(content);
            }
        }
    }

    /**
     * Maps the fields onto the server keys: the school name under "school", the degree under
     * "education", the major under "major" and the experience under "desc", plus the login token.
     */
    private void submit() {
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", LoginUtils.getToken());

        parmas.put("school", tvName.getText().toString());
        parmas.put("education", tvXueli.getText().toString());
        parmas.put("start_date", tvStartTime.getText().toString());
        parmas.put("end_date", tvEndTime.getText().toString());
        parmas.put("major", tvProfessional.getText().toString());
        parmas.put("desc", tvExperience.getText().toString());

        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                // The loading dialog shown at the start of submit is hidden here, after the
                // superclass step.
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // RESULT_OK tells the screen that opened this one that an entry was saved.
                setResult(RESULT_OK);
                finish();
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
        // Subscribing on IO and observing on the main thread keeps the network call off the UI
        // thread while the callbacks can still update views.
        RetrofitEngine.getInstence().API().addEducation(parmas).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }
}
