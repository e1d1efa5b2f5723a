/*
 * Collects the details of a job posting and either creates it or edits an existing one. The
 * category id, description and address id come from Intent extras, and a "bean" extra switches the
 * screen into edit mode with the form prefilled. Experience, education and salary come from picker
 * dialogs. Industries (request 1004) and keywords (request 1002) come back from child screens
 * through onActivityResult. Submit checks the four required fields, then calls editJobs or
 * addJobs. Either call opens ReleaseSuccessActivity and closes this screen when it succeeds.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobEditDetailBean;
import com.zz.jobapp.bean.SalaryPickerBean;
import com.zz.jobapp.mvp.job.WishIndustryActivity;
import com.zz.jobapp.mvp.mine.CommonEditNameActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonPicker;
import com.zz.jobapp.widget.EducationPicker;
import com.zz.jobapp.widget.SalaryPicker;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseJob2Activity extends BaseMvpActivity {


    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.layout_exp)
    RelativeLayout layoutExp;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.layout_education)
    RelativeLayout layoutEducation;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.layout_salary)
    RelativeLayout layoutSalary;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.layout_hangye)
    RelativeLayout layoutHangye;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.layout_word)
    RelativeLayout layoutWord;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Taken from the launching Intent and sent as they arrived. In edit mode they can be null, and
     * editJobs then falls back to the bean or leaves the value out.
     */
    String addressId;
    String desc;
    String job_cate_id;
    /**
     * Stays null until a non-empty industry list comes back under request 1004. Otherwise it holds
     * comma-joined ids such as "4,12".
     */
    private String industry_cate_ids;

    /**
     * Non-null means edit mode: the form is prefilled from it and submit calls editJobs.
     */
    JobEditDetailBean jobDetailBean;

    @Override
    public void initData() {
        mTitleBar.setTitle("发布职位");
        addressId = getIntent().getStringExtra("addressId");
        job_cate_id = getIntent().getStringExtra("job_cate_id");
        desc = getIntent().getStringExtra("desc");
        jobDetailBean = (JobEditDetailBean) getIntent().getSerializableExtra("bean");
        // Only the four text fields are prefilled. tvHangye stays blank and industry_cate_ids
        // stays null, so editJobs sends the bean's industry unless a new one is picked.
        if (jobDetailBean != null) {
            tvWord.setText(jobDetailBean.getKeyword());
            tvSalary.setText(jobDetailBean.getSalary());
            tvEducation.setText(jobDetailBean.getEducation());
            tvExperience.setText(jobDetailBean.getExperience());
            //行业单独处理
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.layout_exp, R.id.layout_education, R.id.layout_salary, R.id.layout_hangye, R.id.layout_word, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_exp:
                // The chosen label itself, such as "1-3年", is put in tvExperience and later sent
                // as the experience value.
                List<String> data = new ArrayList<>();
                data.add("不限");
                data.add("1年以下");
                data.add("1-3年");
                data.add("3-5年");
                data.add("5-10年");
                data.add("10年以上");
                CommonPicker experiencePicker = new CommonPicker(mContext, data);
                experiencePicker.setListener(new CommonPicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String data) {
                        tvExperience.setText(data);
                    }
                });
                experiencePicker.show();
                break;
            case R.id.layout_education:
                EducationPicker educationPicker = new EducationPicker(mContext);
                educationPicker.setListener(new EducationPicker.ConfirmListener() {
                    @Override
                    public void onSure(String data) {
                        tvEducation.setText(data);
                    }
                });
                educationPicker.show();
                break;
            case R.id.layout_salary:
                SalaryPicker salaryPicker = new SalaryPicker(mContext);
                salaryPicker.setListener(new SalaryPicker.SalaryConfirmListener() {
                    @Override
                    public void onSure(SalaryPickerBean data) {
                        // Only the picker's value text is kept, and that text is what goes out as
                        // the salary parameter.
                        tvSalary.setText(data.value);
                    }
                });
                salaryPicker.show();
                break;
            case R.id.layout_hangye:
                // The picked industries come back in onActivityResult under request code 1004.
                startActivityForResult(new Intent(mContext, WishIndustryActivity.class), 1004);
                break;
            case R.id.layout_word:
                // The current keyword text is passed along so the editor opens prefilled. The
                // result comes back under request code 1002.
                startActivityForResult(new Intent(mContext, CommonEditNameActivity.class).putExtra("title", "关键词").putExtra("content", tvWord.getText().toString()), 1002);
                break;
            case R.id.tv_submit:
                // The checks run in this order and stop at the first empty field. Industry is not
                // checked, so it is optional on submit.
                if (tvExperience.getText().toString().isEmpty()) {
                    msgToast("请选择工作经验");
                    return;
                }
                if (tvEducation.getText().toString().isEmpty()) {
                    msgToast("请选择学历");
                    return;
                }
                if (tvSalary.getText().toString().isEmpty()) {
                    msgToast("请选择工资");
                    return;
                }
                if (tvWord.getText().toString().isEmpty()) {
                    msgToast("请输入关键词");
                    return;
                }
                if (jobDetailBean != null) {
                    editJobs();
                } else {
                    addJobs();
                }

                break;
        }
    }

    private void addJobs() {
        showLoading();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("token", LoginUtils.getToken());
        // job_cate_id, desc and address_id are put in exactly as they came from the Intent,
        // without the fallbacks that editJobs uses.
        requestParams.put("job_cate_id", job_cate_id);
        requestParams.put("desc", desc);
        requestParams.put("address_id", addressId);
        requestParams.put("experience", tvExperience.getText().toString());
        requestParams.put("education", tvEducation.getText().toString());
        requestParams.put("salary", tvSalary.getText().toString());
        requestParams.put("keywords", tvWord.getText().toString());
        // Industry is optional: unpicked it goes as "", since the query map takes no null.
        requestParams.put("industry_cate_ids", industry_cate_ids == null ? "" : industry_cate_ids);

        MsgSubscriber httpCallback = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // Moves on to the success screen and closes this form, so pressing back does not
                // return to it.
                startActivity(new Intent(mContext, ReleaseSuccessActivity.class));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException msg) {
                msgToast(msg.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().addJobs(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(httpCallback);
    }
    private void editJobs() {
        showLoading();
        Map<String, String> requestParams = new HashMap<>();
        // The +"" turns the bean's id into the String the parameter map needs.
        requestParams.put("id", jobDetailBean.getId()+"");
        requestParams.put("token", LoginUtils.getToken());
        // A category from the Intent wins. Otherwise the job's existing category from the bean is
        // sent.
        if (job_cate_id!=null){
            requestParams.put("job_cate_id", job_cate_id);
        }else{
            requestParams.put("job_cate_id", jobDetailBean.getJob_cate_id()+"");
        }
        requestParams.put("desc", desc);
        // With no new address the address_id key is left out of the request entirely, instead of
        // being sent empty.
        if (addressId!=null){
            requestParams.put("address_id", addressId);
        }
        requestParams.put("experience", tvExperience.getText().toString());
        requestParams.put("education", tvEducation.getText().toString());
        requestParams.put("salary", tvSalary.getText().toString());
        requestParams.put("keywords", tvWord.getText().toString());
        // A newly picked industry list wins. Otherwise the bean's existing industry ids are sent,
        // because tvHangye was never prefilled.
        if (industry_cate_ids!=null){
            requestParams.put("industry_cate_ids", industry_cate_ids);
        }else{
            requestParams.put("industry_cate_ids", jobDetailBean.getIndustry_cate_id());
        }

        MsgSubscriber httpCallback = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                startActivity(new Intent(mContext, ReleaseSuccessActivity.class));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException msg) {
                msgToast(msg.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().editJobs(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(httpCallback);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled child screen changes nothing here.
        if (-1 == resultCode) {
            if (requestCode == 1004) {//行业要求
                List<JobCateBean> list = (List<JobCateBean>) data.getSerializableExtra("list");
                // An empty list leaves both the shown text and industry_cate_ids as they were.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            // Names are shown joined with "、" and ids are stored joined with ",".
                            // Example: names "A" and "B" with ids "4" and "12" show "A、B" and
                            // store "4,12".
                            tvHangye.setText(list.get(i).name);
                        } else {
                            tvHangye.append("、" + list.get(i).name);
                        }
                    }
                    String id = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            id = list.get(i).id;
                        } else {
                            id += "," + list.get(i).id;
                        }
                    }
                    industry_cate_ids = id;
                }

            }else  if (requestCode == 1002) {//关键词
                // The keyword editor's text replaces the field, even if it is empty; the submit
                // check then catches an empty value.
                String content = data.getStringExtra("content");
                tvWord.setText(content);
            }
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used. The add and edit requests are made here directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_job2;
    }

}
