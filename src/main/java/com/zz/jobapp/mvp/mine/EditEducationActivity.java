/*
 * Shows one resume education entry for editing, then saves it to the server or deletes it there.
 * initData fills the six text views from the EducationBean in the launching intent. Tapping a row
 * opens a child screen (school name, major, description), the EducationPicker (degree) or a
 * year-month time picker (dates); child screens send their text back through onActivityResult by
 * request code. The title bar's save button checks the required fields and calls submit, which
 * posts the current text of every view with the entry id; the delete row calls delete. Either
 * request ends with RESULT_OK and closes the screen.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.EducationPicker;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditEducationActivity extends BaseMvpActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    /**
     * Entry being edited, read once from the intent extra "bean". Only its id is sent back by
     * submit and delete; every other value comes from the views.
     */
    MyResumeBean.EducationBean bean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_education;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("编辑教育经历");
        // The intent must carry a non-null "bean" extra of this type, because the next lines read
        // it without a check.
        bean = (MyResumeBean.EducationBean) getIntent().getSerializableExtra("bean");
        tvName.setText(bean.getSchool());
        tvXueli.setText(bean.getEducation());
        tvStartTime.setText(bean.getStart_date());
        tvEndTime.setText(bean.getEnd_date());
        tvProfessional.setText(bean.getMajor());
        tvExperience.setText(bean.getDesc());
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only school, degree and major are required; start date, end date and description
                // may be saved empty. The first empty required field shows its toast and stops the
                // save.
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
     * Each text row opens a child screen with the row's current text under "content" and a request
     * code that onActivityResult matches: 1001 for school name, 1002 for major, 1005 for
     * description. Degree and dates are chosen in place through pickers that write straight into
     * their view.
     */
    @OnClick({R.id.tv_delete, R.id.tv_name, R.id.tv_xueli, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_experience, R.id.tv_professional})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext,
                        SchoolNameActivity.class).putExtra("content", tvName.getText().toString()),
                        1001);
                break;
            case R.id.tv_xueli:
                EducationPicker picker = new EducationPicker(mContext);
                picker.setListener(new EducationPicker.ConfirmListener() {
                    @Override
                    public void onSure(String time) {
                        tvXueli.setText(time);
                    }
                });
                picker.show();
                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_professional:
                startActivityForResult(new Intent(mContext,
                        SchoolProfessionalActivity.class).putExtra("content",
                        tvProfessional.getText().toString()), 1002);
                break;
            case R.id.tv_experience:
                startActivityForResult(new Intent(mContext,
                        SchoolExprerienceActivity.class).putExtra("content",
                        tvExperience.getText().toString()), 1005);
                break;
        }
    }

    /**
     * Asks the server to remove this entry, identified by token and edu_id. On success it toasts
     * the server's message and finishes with RESULT_OK. On a code or HTTP error it toasts the
     * message and the screen stays open. The request runs on the io scheduler and its callbacks on
     * the main thread, so they may touch views.
     */
    private void delete() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("edu_id", bean.getId() + "");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                msgToast(s);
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
        RetrofitEngine.getInstence()
                .API()
                .delEducation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Opens a year-month picker preset to the current date and writes the choice into the given
     * view, so one method serves both the start and end rows.
     */
    public void selectTime(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the earliest selectable date is 1 February 1980.
        // endDate stays at the current time, so no future month can be picked.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, picking March 2015 gives "2015-03", the text shown in the date view
                // and later sent by submit.
                String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM",
                        Locale.CHINESE));
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a child screen closed without saving, leaves
        // the views unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                String jianjie = data.getStringExtra("content");
                tvExperience.setText(jianjie);
            } else if (requestCode == 1001) {
                String nickname = data.getStringExtra("content");
                tvName.setText(nickname);
            } else if (requestCode == 1002) {
                String nickname = data.getStringExtra("content");
                tvProfessional.setText(nickname);
            }
        }
    }

    /**
     * Sends the whole entry: the id from bean plus the current text of all six views. Edits made
     * through pickers and child screens are saved this way, even though bean itself is never
     * updated. Success toasts, sets RESULT_OK and finishes, the same as delete.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("edu_id", bean.getId() + "");
        map.put("school", tvName.getText().toString());
        map.put("education", tvXueli.getText().toString());
        map.put("start_date", tvStartTime.getText().toString());
        map.put("end_date", tvEndTime.getText().toString());
        map.put("major", tvProfessional.getText().toString());
        map.put("desc", tvExperience.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                msgToast(s);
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
        RetrofitEngine.getInstence()
                .API()
                .editEducation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
