/*
 * Edits or deletes one job-intention entry passed in the intent extra "bean". initData shows its
 * job, salary and type. The job row opens WishJobActivity, and the category chosen there updates
 * both the shown job name and the category id held in wishJobBean; salary and type come from
 * in-place pickers. Saving checks salary and type, then submit sends the id, the category id and
 * the shown salary and type. delete removes the entry and also posts a JobCateRefreshEvent on
 * EventBus. Both requests end with RESULT_OK and finish.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobCateRefreshEvent;
import com.zz.jobapp.bean.MyWishJobBean;
import com.zz.jobapp.bean.SalaryPickerBean;
import com.zz.jobapp.mvp.job.WishJobActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.JobTypePicker;
import com.zz.jobapp.widget.SalaryPicker;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditIntentionActivity extends BaseMvpActivity {
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Entry being edited. Its id keys submit and delete. Its job category id is the only state
     * changed in place: onActivityResult sets it, and submit reads it afterwards.
     */
    private MyWishJobBean.ListBean wishJobBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_intention;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("编辑求职意向");
        // Salary and type must not be empty. The job is not checked, because submit takes job_id
        // from wishJobBean and never reads tvJob.
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSalary.getText().toString().isEmpty()) {
                    msgToast("请选择期望月薪");
                    return;
                }
                if (tvType.getText().toString().isEmpty()) {
                    msgToast("请选求职类型");
                    return;
                }
                submit();
            }
        });
        // The intent must carry a non-null "bean" extra, because its fields are read without a
        // check. The save listener above reads it only when tapped, so this later assignment is in
        // time.
        wishJobBean = (MyWishJobBean.ListBean) getIntent().getSerializableExtra("bean");
        tvJob.setText(wishJobBean.getOccupation());
        tvSalary.setText(wishJobBean.getSalary());
        tvType.setText(wishJobBean.getStatus());
    }

    @Override
    public void initListener() {

    }

    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("intention_id", getIntent().getStringExtra("id"));
        ModelSubscriber subscriber = new ModelSubscriber<MyWishJobBean.ListBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(MyWishJobBean.ListBean bean) {
                tvJob.setText(bean.getOccupation());
                tvSalary.setText(bean.getSalary());
                tvType.setText(bean.getStatus());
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
                .intentionInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deletes the entry by token and intention_id. On success it sets RESULT_OK and also posts a
     * JobCateRefreshEvent to the default EventBus, so any registered subscriber can refresh;
     * submit does not post this event. Errors are toasted and the screen stays open.
     */
    private void delete() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("intention_id", wishJobBean.getId() + "");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                msgToast(s);
                EventBus.getDefault().post(new JobCateRefreshEvent());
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
                .deleteIntention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * job_id comes from wishJobBean, so a category picked in WishJobActivity is sent through the
     * id that onActivityResult stored. salary and status are the texts the pickers wrote into the
     * views.
     */
    private void submit() {
        showLoading();
        Map map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("intention_id", wishJobBean.getId() + "");
        map.put("job_id", wishJobBean.getJob_cate_id());
        map.put("salary", tvSalary.getText().toString());
        map.put("status", tvType.getText().toString());
        map.put("industry_id", "");
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                setResult(RESULT_OK);
                finish();
                msgToast(s);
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
                .editIntention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The job row opens WishJobActivity under request code 1001. The salary and type rows open
     * pickers whose confirm callback writes the choice into the view; salary uses the value field
     * of the chosen SalaryPickerBean. The delete row calls delete.
     */
    @OnClick({R.id.layout_job, R.id.layout_salary, R.id.layout_type, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_job:
                startActivityForResult(new Intent(mContext, WishJobActivity.class), 1001);
                break;
            case R.id.layout_salary:
                SalaryPicker picker = new SalaryPicker(mContext);
                picker.setListener(new SalaryPicker.SalaryConfirmListener() {
                    @Override
                    public void onSure(SalaryPickerBean bean) {
                        tvSalary.setText(bean.value);
                    }
                });
                picker.show();
                break;
            case R.id.layout_type:
                JobTypePicker typePicker = new JobTypePicker(mContext);
                typePicker.setListener(new JobTypePicker.PickerConfirmListener() {
                    @Override
                    public void onSure(String type) {
                        tvType.setText(type);
                    }
                });
                typePicker.show();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to 1001 is handled. If the "bean" extra is missing, the shown job
        // and the stored category id both stay as they were. Otherwise both are updated together,
        // so the screen and the next submit agree.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                JobCateBean bean = (JobCateBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    wishJobBean.setJob_cate_id(bean.id);
                    tvJob.setText(bean.name);
                }
            }
        }
    }
}
