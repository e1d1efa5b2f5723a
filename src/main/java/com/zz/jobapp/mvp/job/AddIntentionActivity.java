/*
 * Builds a job-intention record from three choices and posts it to the server. The position comes
 * back from WishJobActivity through onActivityResult and is kept as jobBean. Salary and job type
 * come from picker dialogs that write their choice straight into text views. Save checks all
 * three, then submit sends them with the login token. On success it posts a JobCateRefreshEvent,
 * returns RESULT_OK and closes.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobCateRefreshEvent;
import com.zz.jobapp.bean.SalaryPickerBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.JobTypePicker;
import com.zz.jobapp.widget.SalaryPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddIntentionActivity extends BaseMvpActivity {

    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Null until WishJobActivity returns a bean, and the save check relies on that to tell whether
     * a position was chosen.
     */
    private JobCateBean jobBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("求职意向");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order (position, salary, type), and the first missing one
                // stops the save with its own toast.
                if(jobBean==null){
                    msgToast("请选择期望职位");
                    return;
                }
                if(tvSalary.getText().toString().isEmpty()){
                    msgToast("请选择期望月薪");
                    return;
                }
                if(tvType.getText().toString().isEmpty()){
                    msgToast("请选求职类型");
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Only reached from the save listener after all three checks, so jobBean is non-null here.
     */
    private void submit() {
        showLoading();
        Map<String,String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("job_id", jobBean.id);
        // Salary and status are sent as the displayed text the pickers wrote, not as separate
        // codes.
        map.put("salary", tvSalary.getText().toString());
        map.put("status", tvType.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                // onAfter hides the loading view that showLoading opened, whatever the outcome.
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // The event is posted before finishing so other screens subscribed to
                // JobCateRefreshEvent can reload their lists.
                EventBus.getDefault().post(new JobCateRefreshEvent());
                setResult(RESULT_OK);
                finish();
                // The toast is shown after finish is called, using the server's message text.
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
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // subscriber can touch views and finish the activity.
        RetrofitEngine.getInstence().API().addIntention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_intention;
    }

    @Override
    public void initListener() {

    }

        @OnClick({R.id.layout_job, R.id.layout_salary, R.id.layout_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_job:
                // Request code 1001 must match the check in onActivityResult, or the chosen
                // position is never stored.
                startActivityForResult(new Intent(mContext,WishJobActivity.class),1001);
                break;
            case R.id.layout_salary:
                SalaryPicker salaryPicker=new SalaryPicker(mContext);
                salaryPicker.setListener(new SalaryPicker.SalaryConfirmListener() {
                    @Override
                    public void onSure(SalaryPickerBean bean) {
                        // Only bean.value is kept, as the display text that submit later sends as
                        // "salary".
                        tvSalary.setText(bean.value);
                    }
                });
                salaryPicker.show();
                break;
            case R.id.layout_type:
                JobTypePicker jobTypePicker=new JobTypePicker(mContext);
                jobTypePicker.setListener(new JobTypePicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String type) {
                        tvType.setText(type);
                    }
                });
                jobTypePicker.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK ){
            if(requestCode==1001){
                // If the result lacks a "bean" extra, jobBean becomes null while tvJob keeps its
                // old text, so save will ask for a position again.
                jobBean= (JobCateBean) data.getSerializableExtra("bean");
                if(jobBean!=null){
                    tvJob.setText(jobBean.name);
                }
            }
        }
    }
}
