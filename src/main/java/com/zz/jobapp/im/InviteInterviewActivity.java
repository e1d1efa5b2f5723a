/*
 * Gathers four interview details and sends them as one request. initData loads the company's job
 * list, and each detail row opens a picker screen or a time picker. onActivityResult stores what
 * comes back in the fields and labels, and the send button checks that all four are set before
 * send posts them. Time and address are read back from their labels, so what the labels show is
 * what the server receives.
 */
package com.zz.jobapp.im;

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
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.SendViewInfoBean;
import com.zz.jobapp.mvp.job.AddContactActivity;
import com.zz.jobapp.mvp.job.InterviewAddressActivity;
import com.zz.jobapp.mvp2.message.ChooseJobActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A company invites the chat partner "to_uid" to an interview: job, time, place and contact, sent
 * with sendView. Returns RESULT_OK with the invitation's "id", "job" name and "time", which the
 * chat sends on as an invitation message.
 */
public class InviteInterviewActivity extends BaseMvpActivity {
    TextView tvJob;
    TextView tvTime;
    TextView tvAddress;
    TextView tvContact;

    /**
     * The company's jobs, from sendViewInfo; used to name the job ChooseJobActivity returns.
     */
    List<SendViewInfoBean.JobsBean> jobs;
    /**
     * Null until a job is picked in ChooseJobActivity; the send button refuses to go on while it
     * is null.
     */
    String jobId;
    /**
     * Set together with mobile from AddContactActivity; only name is checked before sending.
     */
    String name;
    String mobile;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; this screen makes its requests itself through RetrofitEngine.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_interview;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        tvJob = findViewById(R.id.tv_job);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        tvContact = findViewById(R.id.tv_contact);
        // Started here so the job names are there to look up when ChooseJobActivity returns.
        getJobs();
    }

    @Override
    public void initListener() {
        findViewById(R.id.layout_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1001 to 1003 are what onActivityResult branches on, so the two
                // places must stay in step.
                startActivityForResult(new Intent(mContext, ChooseJobActivity.class), 1001);
            }
        });
        findViewById(R.id.layout_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
        findViewById(R.id.layout_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, InterviewAddressActivity.class), 1002);
            }
        });
        findViewById(R.id.layout_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddContactActivity.class), 1003);
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in screen order and stop at the first gap, so only one toast
                // shows per tap.
                if (jobId == null) {
                    msgToast("请选择面试职位");
                    return;
                }
                if (tvTime.getText().toString().isEmpty()) {
                    msgToast("请选择面试时间");
                    return;
                }
                if (tvAddress.getText().toString().isEmpty()) {
                    msgToast("请选择面试地点");
                    return;
                }
                if (name == null) {
                    msgToast("请添加联系人");
                    return;
                }
                send();
            }
        });
    }

    /**
     * Date and time to the minute, from now to a year ahead, e.g. "2021-06-01 14:30".
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        // Year, month, day, hour and minute wheels are shown and seconds are hidden. The range
        // runs from now to the same moment a year later, and the current time is both the first
        // date shown and the lower bound.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This text is later sent as view_time, so changing the pattern changes what the
                // server receives.
                tvTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.setDate(startDate);
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out, leave every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // jobId is kept even when the list is missing or has no match; only the label
                // depends on the lookup.
                jobId = data.getStringExtra("job_id");
                if (jobs != null) {
                    for (SendViewInfoBean.JobsBean job : jobs) {
                        // Compares as text, and the "" + prefix means a null id does not throw.
                        if (("" + job.getId()).equals(jobId)) {
                            tvJob.setText(job.getJob_name());
                        }
                    }
                }
            } else if (requestCode == 1002) {
                // The two extras are joined with no separator, and this label text is what send
                // posts as the address.
                tvAddress.setText(data.getStringExtra("address") + data.getStringExtra("number"));
            } else if (requestCode == 1003) {
                // Replaces any earlier contact; the label shows name and mobile with one space
                // between them.
                name = data.getStringExtra("name");
                mobile = data.getStringExtra("mobile");
                tvContact.setText(name + " " + mobile);
            }
        }
    }

    /**
     * The same job list ChooseJobActivity shows.
     */
    private void getJobs() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("view_id", "0");
        ModelSubscriber<SendViewInfoBean> subscriber = new ModelSubscriber<SendViewInfoBean>() {
            @Override
            public void onSuccess(SendViewInfoBean bean) {
                // Null if the reply has no jobs; onActivityResult checks for that.
                jobs = bean.getJobs();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // On failure jobs stays null, so a picked job keeps its id but its name does not
                // appear on screen.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // the callbacks can touch views and fields.
        RetrofitEngine.getInstence().API().sendViewInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * sendView answers with the new invitation's id as its data.
     */
    private void send() {
        // The loading indicator shown here is hidden only in onAfter.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("to_uid", getIntent().getStringExtra("to_uid"));
        params.put("job_id", jobId);
        params.put("view_time", tvTime.getText().toString());
        params.put("address", tvAddress.getText().toString());
        params.put("name", name);
        params.put("mobile", mobile);
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String viewId) {
                // The extras are read from the labels at this moment, so "job" is whatever the job
                // label shows, which stays empty if the job list never arrived.
                setResult(RESULT_OK, new Intent()
                        .putExtra("id", viewId)
                        .putExtra("job", tvJob.getText().toString())
                        .putExtra("time", tvTime.getText().toString()));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Errors only show a toast; the screen stays open so the user can send again.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().sendView(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
