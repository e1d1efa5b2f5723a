/*
 * Shows one project entry of the user's resume for editing, and saves or deletes it on the server.
 * initData reads the ProjectBean passed in the launching intent under "bean" and fills seven
 * TextViews. Tapping a text field opens a separate editor screen with a request code from 1001 to
 * 1005, and onActivityResult writes the returned "content" back into the matching field; the two
 * date fields use an in-place year-month picker instead. The title bar's right button checks that
 * all seven fields have text before submit sends them, and the delete view calls delete. Both
 * requests run on the io scheduler, report on the main thread, and on success set RESULT_OK and
 * close the screen.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The TextView fields are assigned by EditProjectActivity_ViewBinding, which also routes their
 * clicks to onViewClicked.
 */
public class EditProjectActivity extends BaseMvpActivity {

    TextView tvName;
    TextView tvJuese;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvDesc;
    TextView tvContent;
    TextView tvHttp;
    /**
     * Project being edited, taken from the intent in initData; its id selects the record in both
     * submit and delete.
     */
    MyResumeBean.ProjectBean bean;

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mTitleBar.setTitle("编辑项目经历");
        // The caller must put a ProjectBean under "bean"; its values prefill the fields, so saving
        // without changes resends the same data.
        bean = (MyResumeBean.ProjectBean) getIntent().getSerializableExtra("bean");
        tvName.setText(bean.getName());
        tvJuese.setText(bean.getRole());
        tvStartTime.setText(bean.getStart_date());
        tvEndTime.setText(bean.getEnd_date());
        tvDesc.setText(bean.getDesc());
        tvContent.setText(bean.getDesc2());
        tvHttp.setText(bean.getLink());

        // Checks run in this order: name, role, description, start, end, achievements, link. Only
        // the first empty field is reported, and nothing is sent until all seven have text, so a
        // project whose stored link is empty can only be saved after a link is entered.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvName.getText().toString().isEmpty()) {
                    msgToast("请输入项目名称");
                } else if (tvJuese.getText().toString().isEmpty()) {
                    msgToast("请输入角色");
                } else if (tvDesc.getText().toString().isEmpty()) {
                    msgToast("请输入项目描述");
                } else if (tvStartTime.getText().toString().isEmpty()) {
                    msgToast("请选择开始时间");
                } else if (tvEndTime.getText().toString().isEmpty()) {
                    msgToast("请选择结束时间");
                } else if (tvContent.getText().toString().isEmpty()) {
                    msgToast("请输入工作业绩");
                } else if (tvHttp.getText().toString().isEmpty()) {
                    msgToast("请输入项目链接");
                } else {
                    submit();
                }
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; network calls go straight from this activity through
        // RetrofitEngine.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_project;
    }

    /**
     * Each request code pairs one field with its editor: 1001 name, 1002 role and 1005 link use
     * CommonEditNameActivity, while 1003 description and 1004 achievements use
     * CommonEditContentActivity. The current text is passed as "content" so the editor opens
     * prefilled, and the codes must match those handled in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "项目名称").putExtra("content", tvName.getText().toString()), 1001);

                break;
            case R.id.tv_juese:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "担任角色").putExtra("content", tvJuese.getText().toString()), 1002);

                break;
            case R.id.tv_start_time:
                selectTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                selectTime(tvEndTime);
                break;
            case R.id.tv_desc:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class)
                        .putExtra("title", "项目描述").putExtra("content", tvDesc.getText().toString()), 1003);
                break;
            case R.id.tv_content:
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class)
                        .putExtra("title", "项目业绩").putExtra("content", tvContent.getText().toString()), 1004);
                break;
            case R.id.tv_http:
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class)
                        .putExtra("title", "项目链接").putExtra("content", tvHttp.getText().toString()), 1005);
                break;
            // Delete has no local checks; it only needs the project id from bean.
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    /**
     * Sends the token and project id to delProject; the loading indicator shown here is hidden
     * again in onAfter.
     */
    private void delete() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("project_id", bean.getId() + "");

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String message) {
                msgToast(message);
                // Returns RESULT_OK to the screen that started this one, then closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCodeError(int code, String message) {
                // Server rejections and transport failures only show a toast; the screen stays
                // open so the user can try again.
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().delProject(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Opens a picker limited to the range from 1980 to the current moment, starting on today. The
     * chosen date is written into the given TextView as yyyy-MM, so March 2021 becomes "2021-03",
     * which is the form submit later sends as start_date or end_date.
     */
    public void selectTime(final TextView textView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.CHINESE)));

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor that is backed out of returns a different result code, so its field keeps the
        // old text.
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
     * Sends every field plus token and project_id to editProject. Values go exactly as displayed,
     * so dates travel in the yyyy-MM form set by selectTime, or in whatever form they arrived in
     * from bean if they were not picked again.
     */
    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("project_id", bean.getId() + "");
        map.put("name", tvName.getText().toString());
        map.put("role", tvJuese.getText().toString());
        map.put("start_date", tvStartTime.getText().toString());
        map.put("end_date", tvEndTime.getText().toString());
        map.put("desc", tvDesc.getText().toString());
        map.put("desc2", tvContent.getText().toString());
        map.put("link", tvHttp.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String message) {
                msgToast(message);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().editProject(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
