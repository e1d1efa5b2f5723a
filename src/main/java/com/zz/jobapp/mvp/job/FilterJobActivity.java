/*
 * Lets the user pick one job category and returns it to the caller. initData reads any preselected
 * job_id from the launching intent, hands it to a JobFilterAdapter, then loads the category tree
 * using the user's token. On success the list fills in; an empty result or an error is shown as a
 * toast. The clear button empties the selection, and the confirm button returns the adapter's
 * current id as the job_id extra with RESULT_OK.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobFilterAdapter;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterJobActivity extends BaseMvpActivity {

    JobFilterAdapter jobAdapter ;

    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds only the starting selection from the intent; later picks live in the adapter, not
     * here.
     */
    String job_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_job;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("职位筛选");

        job_id = getIntent().getStringExtra("job_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jobAdapter = new JobFilterAdapter();
        recyclerView.setAdapter(jobAdapter);
        // Setting the selection before data arrives works because setJob_id redraws, and the
        // groups bound later read the stored id.
        jobAdapter.setJob_id(job_id);
        getInfo();
    }

    private void getInfo() {
        // The matching hideLoading call sits in onAfter rather than in each result callback.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        ArraySubscriber subscriber = new ArraySubscriber<JobCateBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<JobCateBean> jobCateBeans) {
                jobAdapter.setNewInstance(jobCateBeans);
            }

            @Override
            public void onNoData() {
                msgToast("暂无数据");
            }

            @Override
            public void onCodeError(int i, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the io scheduler and its callbacks run on the main thread, which the
        // adapter update and toast calls require.
        RetrofitEngine.getInstence().API().jobCateList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    @OnClick({ R.id.tv_clear, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_clear:
                // Clearing stores an empty id and redraws, so confirming afterwards returns an
                // empty string rather than null.
                jobAdapter.setJob_id("");
                break;
            case R.id.tv_sure:
                String content = jobAdapter.getJob_id();
                Intent intent = new Intent().putExtra("job_id", content);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
