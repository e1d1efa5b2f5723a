/*
 * Collects a job category, a description and a work address through three picker screens opened
 * for result, then passes them on to ReleaseJob2Activity. Each picker's reply arrives in
 * onActivityResult, which stores the value and updates its row. In edit mode two requests start at
 * once: companyJobInfo fills the rows and desc, and editInfo fills jobEditDetailBean, which next
 * waits for.
 */
package com.zz.jobapp.mvp2.talent;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.AddressListBean;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobDetailBean;
import com.zz.jobapp.bean.JobEditDetailBean;
import com.zz.jobapp.mvp.job.WishJobActivity;
import com.zz.jobapp.mvp.mine.CommonEditContentActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * First step of posting a job: category, description and work address, handed on to
 * ReleaseJob2Activity as job_cate_id, desc and addressId. With "type" 1 and an "id" it edits that
 * job: the job's editInfo goes on as "bean", and category and address may stay unchanged.
 */
public class ReleaseJobActivity extends BaseMvpActivity {
    TextView tvJob;
    TextView tvDesc;
    TextView tvAddress;

    /**
     * Each holds null until its picker returns. desc is also set from the loaded job in edit mode,
     * but job_cate_id and addressId never are.
     */
    String job_cate_id;
    String desc;
    String addressId;
    /**
     * Non-null only in edit mode, once editInfo has answered.
     */
    JobEditDetailBean jobEditDetailBean;
    boolean isEdit;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_job;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("发布职位");
        tvJob = findViewById(R.id.tv_job);
        tvDesc = findViewById(R.id.tv_desc);
        tvAddress = findViewById(R.id.tv_address);
        // Only type 1 counts as editing; any other value, or no extra, starts a new job with every
        // field empty.
        isEdit = getIntent().getIntExtra("type", 0) == 1;
        if (isEdit) {
            // The two requests run in parallel with no set order. The loading view belongs only to
            // getJobInfo, so next may still find jobEditDetailBean null after the rows are filled.
            getJobInfo();
            getEditInfo();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.layout_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1001, 1002 and 1003 select which branch of onActivityResult
                // handles the reply.
                startActivityForResult(new Intent(mContext, WishJobActivity.class), 1001);
            }
        });
        findViewById(R.id.layout_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current desc goes along, so the editor opens with it. In edit mode this is
                // the raw text that getJobInfo displayed through Html.fromHtml.
                startActivityForResult(new Intent(mContext, CommonEditContentActivity.class)
                        .putExtra("title", "职位描述").putExtra("content", desc), 1002);
            }
        });
        findViewById(R.id.layout_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddressManageActivity.class), 1003);
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * In edit mode the category and address fall back to the job's own in ReleaseJob2Activity, so
     * only the description is required there.
     */
    private void next() {
        // The checks run in this order and stop at the first failure. For example, a new job with
        // nothing picked toasts only the category message.
        if (isEdit && jobEditDetailBean == null) {
            msgToast("资料为空");
            return;
        }
        if (!isEdit && job_cate_id == null) {
            msgToast("请选择职位名称");
            return;
        }
        // A description is required in both modes, and an empty string returned by the editor
        // counts as missing.
        if (desc == null || desc.isEmpty()) {
            msgToast("请填写职位描述");
            return;
        }
        if (!isEdit && addressId == null) {
            msgToast("请选择工作地址");
            return;
        }
        // In new-job mode bean is null. In edit mode job_cate_id and addressId are null unless
        // they were changed on this screen.
        startActivity(new Intent(mContext, ReleaseJob2Activity.class)
                .putExtra("job_cate_id", job_cate_id)
                .putExtra("desc", desc)
                .putExtra("addressId", addressId)
                .putExtra("bean", jobEditDetailBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and leaves the stored values
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                JobCateBean jobBean = (JobCateBean) data.getSerializableExtra("bean");
                // A reply without a bean keeps the earlier category and row text.
                if (jobBean != null) {
                    job_cate_id = jobBean.id;
                    tvJob.setText(jobBean.name);
                }
            } else if (requestCode == 1002) {
                desc = data.getStringExtra("content");
                // This is set as plain text, unlike the loaded description, which getJobInfo
                // renders through Html.fromHtml.
                tvDesc.setText(desc);
            } else if (requestCode == 1003) {
                AddressListBean address = (AddressListBean) data.getSerializableExtra("bean");
                // Appending an empty string turns the address id into the String carried by the
                // addressId extra.
                addressId = address.getId() + "";
                tvAddress.setText(address.getAddress());
            }
        }
    }

    /**
     * Fills the three rows with the job as it stands.
     */
    private void getJobInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The id extra is sent as given by both requests, so edit mode relies on the caller
        // supplying it.
        map.put("id", getIntent().getStringExtra("id"));
        ModelSubscriber<JobDetailBean> subscriber = new ModelSubscriber<JobDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(JobDetailBean bean) {
                tvJob.setText(bean.getJob_name());
                tvAddress.setText(bean.getAddress());
                // Only desc is kept from this reply. The category and address are shown, but their
                // ids stay null, which is why next does not require them when editing.
                desc = bean.getDesc();
                tvDesc.setText(Html.fromHtml(desc));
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
        RetrofitEngine.getInstence().API().companyJobInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The job's editable fields, which ReleaseJob2Activity shows and falls back to.
     */
    private void getEditInfo() {
        // There is no loading view and no onAfter here. A failure only toasts and leaves
        // jobEditDetailBean null, so next keeps refusing.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("id", getIntent().getStringExtra("id"));
        ModelSubscriber<JobEditDetailBean> subscriber = new ModelSubscriber<JobEditDetailBean>() {
            @Override
            public void onSuccess(JobEditDetailBean bean) {
                jobEditDetailBean = bean;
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
        RetrofitEngine.getInstence().API().editInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
