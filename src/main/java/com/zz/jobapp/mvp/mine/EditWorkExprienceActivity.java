/*
 * Edits one work-experience entry of the user's resume and can save or delete it on the server.
 * The entry arrives as a serialized bean under the extra "bean". Its values fill the text views
 * and the hide switch. Tapping a field opens a sub-screen or a month picker, and results come back
 * through onActivityResult keyed by request codes 1001–1005. Saving first checks that no field is
 * empty, then posts the form through editExp. Deleting posts the entry id through delExp. Both
 * finish the screen with RESULT_OK on success.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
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
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.mvp.job.WishIndustryActivity;
import com.zz.jobapp.mvp.job.WishJobActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditWorkExprienceActivity extends BaseMvpActivity {


    /**
     * Package-private so the companion binding class in the same package can assign these views
     * and null them again in unbind.
     */
    TextView tvName;
    TextView tvHangye;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvZhiwei;
    TextView tvContent;
    TextView tvBumen;
    Switch cbHide;


    /**
     * The entry being edited. It supplies the id used by both save and delete, and it holds the
     * industry and job category ids that onActivityResult updates in place.
     */
    private MyResumeBean.ExpBean bean;

    /**
     * No presenter is used; the network calls are made directly from this activity.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_work_exprience;
    }

    /**
     * Casts the "bean" extra without a null check, so the launching screen must always pass an
     * ExpBean. The switch is on only when is_hide equals exactly 1.
     */
    @Override
    public void initData() {
        mTitleBar.setTitle("编辑工作经历");
        bean = (MyResumeBean.ExpBean) getIntent().getSerializableExtra("bean");
        tvName.setText(bean.getCompany());
        tvHangye.setText(bean.getIndustry());
        tvStartTime.setText(bean.getStart_date());
        tvEndTime.setText(bean.getEnd_date());
        tvZhiwei.setText(bean.getOccupation());
        tvContent.setText(bean.getWork_content());
        tvBumen.setText(bean.getDepartment());
        cbHide.setChecked(bean.getIs_hide() == 1);


        // Checks the fields in a fixed order and stops at the first empty one, so only one toast
        // shows per tap. The start and end time checks share the same message.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请输入公司名称");
                    return;
                }
                if (tvHangye.getText().toString().isEmpty()) {
                    msgToast("请选择行业");
                    return;
                }
                if (tvZhiwei.getText().toString().isEmpty()) {
                    msgToast("请选择职位");
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()) {
                    msgToast("请选择工作时间");
                    return;
                }
                if (tvEndTime.getText().toString().isEmpty()) {
                    msgToast("请选择工作时间");
                    return;
                }
                if (tvContent.getText().toString().isEmpty()) {
                    msgToast("请输入工作内容");
                    return;
                }
                if (tvBumen.getText().toString().isEmpty()) {
                    msgToast("请输入部门");
                    return;
                }
                submit();
            }
        });

    }


    /**
     * Each launched sub-screen has its own request code (1001 company, 1002 content, 1003
     * department, 1004 job, 1005 industry). onActivityResult must use the same numbers to route
     * the returned value to the right view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "公司名称")
                        .putExtra("content", tvName.getText().toString()), 1001);
                break;
            case R.id.tv_hangye:
                startActivityForResult(new Intent(mContext, WishIndustryActivity.class).putExtra("type", "1"), 1005);
                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_zhiwei:
                startActivityForResult(new Intent(mContext, WishJobActivity.class), 1004);
                break;
            case R.id.tv_content:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class)
                        .putExtra("title", "工作内容")
                        .putExtra("content", tvContent.getText().toString()), 1002);
                break;
            case R.id.tv_bumen:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "所属部门")
                        .putExtra("content", tvBumen.getText().toString()), 1003);
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    /**
     * Removes this entry on the server, identified only by the login token and the entry id.
     */
    private void delete() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("exp_id", bean.getId() + "");
        // The onAfter override hides the loading indicator that was shown at the start of the
        // call. A success toasts the server message, sets RESULT_OK for the caller and closes the
        // screen; server and HTTP errors only toast and leave the screen open.
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                msgToast(t);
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

        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // subscriber can touch views and finish the activity.
        RetrofitEngine.getInstence().API()
                .delExp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 选择格式为1987-11格式的时间
     */
    public void selectTime(TextView textView) {

        // The picker opens on the current month and allows months from startTime up to now, so
        // future months cannot be picked.
        Calendar selectedTime = Calendar.getInstance();//系统当前时间
        Calendar startTime = Calendar.getInstance();
        // Calendar months count from 0, so month 1 here is February and the earliest selectable
        // month is February 1980.
        startTime.set(1980, 1, 1);
        Calendar endTime = Calendar.getInstance();



        // The boolean array turns on only the year and month columns; day, hour, minute and second
        // are hidden.
        final TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen month into the given view as year-month, e.g. a date in
                // November 1987 becomes "1987-11", the same format that is later sent as
                // start_date or end_date.
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.CHINESE)));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedTime)
                .setRangDate(startTime, endTime)
                .build();

        pvTime.setDate(selectedTime);
        pvTime.show();
    }

    /**
     * Ignores anything that is not RESULT_OK, so a cancelled sub-screen leaves the current value
     * unchanged. Text screens return a "content" string, while the job and industry screens return
     * a JobCateBean under "bean".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                String content = data.getStringExtra("content");
                tvBumen.setText(content);
            } else if (requestCode == 1001) {
                String content = data.getStringExtra("content");
                tvName.setText(content);
            } else if (requestCode == 1002) {
                String content = data.getStringExtra("content");
                tvContent.setText(content);
            } else if (requestCode == 1004) {
                // For job and industry, both the id stored in the bean and the shown name are
                // updated. The id is what submit sends, not the label.
                JobCateBean jobCateBean = (JobCateBean) data.getSerializableExtra("bean");
                if (jobCateBean != null) {
                    bean.setJob_cate_id(jobCateBean.id);
                    tvZhiwei.setText(jobCateBean.name);
                }
            } else if (requestCode == 1005) {
                JobCateBean jobCateBean = (JobCateBean) data.getSerializableExtra("bean");
                if (jobCateBean != null) {
                    bean.setIndustry_cate_id(jobCateBean.id);
                    tvHangye.setText(jobCateBean.name);
                }

            }
        }
    }


    /**
     * Builds the edit request from the current view texts, except for the two category ids, which
     * come from the bean.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("exp_id", bean.getId() + "");
        map.put("company", tvName.getText().toString());
        // If the user never re-picks industry or job, the ids loaded with the entry are sent
        // unchanged.
        map.put("industry_cate_id", bean.getIndustry_cate_id());
        map.put("job_cate_id", bean.getJob_cate_id());
        map.put("start_date", tvStartTime.getText().toString());
        map.put("end_date", tvEndTime.getText().toString());
        map.put("work_content", tvContent.getText().toString());
        map.put("department", tvBumen.getText().toString());
        // The switch is sent as "1" or "0", mirroring how initData reads is_hide.
        map.put("is_hide", cbHide.isChecked() ? "1" : "0");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                msgToast(t);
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

        // Same threading as delete: network work on the IO scheduler, and UI updates and finish on
        // the main thread.
        RetrofitEngine.getInstence().API()
                .editExp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Left empty because all click handling is attached by the binding class.
     */
    @Override
    public void initListener() {

    }
}
