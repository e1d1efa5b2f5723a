/*
 * Form for adding one work-experience entry. The company name, content and department are edited
 * in sub-screens that return their text by request code. The industry and job are chosen in picker
 * screens, and the two dates come from a year-month picker. The title bar's save button checks the
 * seven text fields in order and then calls `submit`, which posts them with the chosen job id,
 * industry ids and hide flag. On success it returns `RESULT_OK` to the caller and closes.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 功能描述：添加工作经历
 */
public class WorkExprienceActivity extends BaseMvpActivity {


    TextView tvName;
    TextView tvHangye;
    TextView tvZhiwei;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvContent;
    TextView tvBumen;
    Switch cbHide;
    /**
     * Set only by a request-1004 result that contains a bean; `submit` reads its `id`.
     */
    private JobCateBean jobBean;
    /**
     * Comma-joined industry ids from a request-1005 result; null until an industry list has been
     * returned.
     */
    String industry_cate_ids;

    @Override
    public void initData() {
        mTitleBar.setTitle("添加工作经历");
        // The first empty field stops the save with its own toast. The hide switch is not checked,
        // since it always has a value.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Start and end date share one message; the two dates are not compared with each
                // other.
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

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    /**
     * Request codes: 1001 company name, 1002 work content, 1003 department, 1004 job, 1005
     * industry; `onActivityResult` uses the same numbers.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // Passes the current text as "content" so the editor opens prefilled, and the
                // screen title as "title".
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "公司名称").putExtra("content", tvName.getText().toString()), 1001);
                break;
            case R.id.tv_hangye:
                startActivityForResult(new Intent(mContext, WishIndustryActivity.class), 1005);
                break;
            case R.id.tv_zhiwei:
                startActivityForResult(new Intent(mContext, WishJobActivity.class), 1004);
                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_content:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class).putExtra("title", "工作内容").putExtra("content", tvContent.getText().toString()), 1002);
                break;
            case R.id.tv_bumen:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "所属部门").putExtra("content", tvBumen.getText().toString()), 1003);
                break;
        }
    }

    /**
     * Opens a picker that returns only a year and a month, and writes the result into whichever
     * `TextView` is passed in, so both date rows share this method.
     */
    public void selectTime(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // `Calendar` months start at 0, so this sets the earliest selectable date to February 1,
        // 1980; the latest is the current moment.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The boolean array of the type shows only the year and month wheels; the chosen date is
        // formatted like "2015-03" for March 2015.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.CHINESE)));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        // The picker opens on the current month.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so each field keeps its earlier value.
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
                // A missing bean keeps the previous job text and the previous jobBean.
                JobCateBean bean = (JobCateBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    jobBean = bean;
                    tvZhiwei.setText(jobBean.name);
                }
            } else if (requestCode == 1005) {
                // Builds the shown text joined with "、" and the ids joined with ","; for example
                // ids "3" and "7" give `industry_cate_ids` "3,7".
                List<JobCateBean> list = (List<JobCateBean>) data.getSerializableExtra("list");
                // An empty list leaves both the shown industry text and the stored ids unchanged.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            tvHangye.setText(list.get(i).name);
                        } else {
                            tvHangye.append("、" + list.get(i).name);
                        }
                    }
                    String str = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            str = list.get(i).id;
                        } else {
                            str = str + "," + list.get(i).id;
                        }
                    }
                    industry_cate_ids = str;
                }
            }
        }
    }

    /**
     * Reached only after every text field passed the checks in the save handler; the request map
     * is built from the current field values.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("company", tvName.getText().toString());
        map.put("industry_cate_id", industry_cate_ids);
        // The job id comes from `jobBean`, which is filled only by a request-1004 result, while
        // the save check looks only at the job text.
        map.put("job_cate_id", jobBean.id);
        map.put("start_date", tvStartTime.getText().toString());
        map.put("end_date", tvEndTime.getText().toString());
        map.put("work_content", tvContent.getText().toString());
        map.put("department", tvBumen.getText().toString());
        // The hide flag is sent as "1" when the switch is on and "0" when it is off.
        map.put("is_hide", cbHide.isChecked() ? "1" : "0");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // `RESULT_OK` and closing happen only on success; on errors the form stays open
                // with its entered values.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException apiException) {
                msgToast(apiException.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().addWorkExprience(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_exprience;
    }
}
