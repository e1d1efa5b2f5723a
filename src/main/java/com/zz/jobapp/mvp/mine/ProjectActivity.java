/*
 * Collects one project experience entry (name, role, start and end month, description,
 * achievements and link) and posts it to the server. Tapping a field opens either an editor screen
 * with a request code or a month picker, and onActivityResult writes edited text back to the field
 * matching that code. Save in the title bar checks that all seven fields are filled, then submits.
 * A successful post returns RESULT_OK to the caller and closes the screen. The text views are the
 * only state, shared by the click handler, the result handler and submit.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProjectActivity extends BaseMvpActivity {

    TextView tvName;
    TextView tvJuese;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvDesc;
    TextView tvContent;
    TextView tvHttp;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("添加项目经历");
        // Fields are checked in this fixed order and only the first empty one is reported; with
        // both name and role empty the user sees only the name prompt.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请输入项目名称");
                    return;
                }
                if (tvJuese.getText().toString().isEmpty()) {
                    msgToast("请输入角色");
                    return;
                }
                if (tvDesc.getText().toString().isEmpty()) {
                    msgToast("请输入项目描述");
                    return;
                }

                if (tvStartTime.getText().toString().isEmpty()) {
                    msgToast("请选择开始时间");
                    return;
                }

                if (tvEndTime.getText().toString().isEmpty()) {
                    msgToast("请选择结束时间");
                    return;
                }

                if (tvContent.getText().toString().isEmpty()) {
                    msgToast("请输入工作业绩");
                    return;
                }

                if (tvHttp.getText().toString().isEmpty()) {
                    msgToast("请输入项目链接");
                    return;
                }
                // Reached only when all seven fields hold text, so submit never sends an empty
                // value.
                submit();

            }
        });

    }

    @Override
    public void initListener() {

    }

    /**
     * Each editor screen gets a title and the field's current text under "content", and returns
     * its result under the same key. Request codes 1001 to 1005 must stay in step with the
     * branches in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "项目名称").putExtra("content", tvName.getText().toString()), 1001);
                break;
            case R.id.tv_juese:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "担任角色").putExtra("content", tvJuese.getText().toString()), 1002);
                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_desc:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class).putExtra("title", "项目描述").putExtra("content", tvDesc.getText().toString()), 1003);
                break;
            case R.id.tv_content:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class).putExtra("title", "项目业绩").putExtra("content", tvContent.getText().toString()), 1004);
                break;
            case R.id.tv_http:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "项目链接").putExtra("content", tvHttp.getText().toString()), 1005);
                break;
        }
    }

    /**
     * Writes the picked month into textView as "yyyy-MM"; for example, a pick of March 2021 sets
     * "2021-03". The selectable range runs from the date set on endCalendar up to the current
     * time, and the picker opens on the current time.
     */
    public void selectTime(TextView textView) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 February 1980, with the time of
        // day left at the current values.
        endCalendar.set(1980, 1, 1);
        Calendar selectCalendar = Calendar.getInstance();
        // The boolean flags passed to setType turn on only the year and month columns, matching
        // the "yyyy-MM" text written back.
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
        // A cancelled editor leaves its field unchanged. Only RESULT_OK copies the returned
        // "content" text into the field chosen by the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                String content = data.getStringExtra("content");
                tvDesc.setText(content);
            } else if (requestCode == 1001) {
                String content = data.getStringExtra("content");
                tvName.setText(content);
            } else if (requestCode == 1002) {
                String content = data.getStringExtra("content");
                tvJuese.setText(content);
            } else if (requestCode == 1004) {
                String content = data.getStringExtra("content");
                tvContent.setText(content);
            } else if (requestCode == 1005) {
                String content = data.getStringExtra("content");
                tvHttp.setText(content);
            }
        }
    }

    /**
     * Sends the field texts as a flat string map with the login token. "desc" carries the
     * description and "desc2" the achievements, and both dates go as the "yyyy-MM" text from the
     * picker.
     */
    private void submit() {
        // The loading indicator is hidden again in onAfter, not in the success or error callbacks.
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", LoginUtils.getToken());
        parmas.put("name", tvName.getText().toString());
        parmas.put("role", tvJuese.getText().toString());
        parmas.put("start_date", tvStartTime.getText().toString());
        parmas.put("end_date", tvEndTime.getText().toString());
        parmas.put("desc", tvDesc.getText().toString());
        parmas.put("desc2", tvContent.getText().toString());
        parmas.put("link", tvHttp.getText().toString());

        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // Tells the screen that started this one for a result that an entry was added,
                // before this screen closes.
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
        // The request runs on an IO thread and its callbacks on the main thread, since they touch
        // views and finish the activity.
        RetrofitEngine.getInstence().API().addProject(parmas).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }
}
