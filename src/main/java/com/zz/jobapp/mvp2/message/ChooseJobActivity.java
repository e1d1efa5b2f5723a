/*
 * Lets the user pick one job from the list returned by sendViewInfo and returns its id to the
 * caller. initData sets up the list and starts the request, and tapping a row finishes the
 * activity with RESULT_OK and the id in the job_id extra. onCreate binds the views with
 * ButterKnife after the base class has done its own setup. initListener relies on jobAdapter
 * already having been created in initData.
 */
package com.zz.jobapp.mvp2.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.ChooseJobAdapter;
import com.zz.jobapp.bean.SendViewInfoBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChooseJobActivity extends BaseMvpActivity {
    RecyclerView recyclerView;
    ChooseJobAdapter jobAdapter;
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_job;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("选择职位");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobAdapter=new ChooseJobAdapter();
        recyclerView.setAdapter(jobAdapter);

        getJobList();
    }

    @Override
    public void initListener() {
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id is sent back as a string extra, so an id of 42 returns "42" and callers
                // must read job_id as a String.
                setResult(RESULT_OK,new Intent().putExtra("job_id",""+jobAdapter.getItem(position).getId()));
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity searches its decor view and fills recyclerView through
        // ChooseJobActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void getJobList(){
        showLoading();
        Map<String,String> params=new HashMap<>();
        params.put("token", LoginUtils.getToken());
        // view_id is sent as "0", and only the jobs list from the response is used.
        params.put("view_id","0");
        ModelSubscriber subscriber=new ModelSubscriber<SendViewInfoBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                ChooseJobActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(SendViewInfoBean sendViewInfoBean) {
                // The jobs list replaces the adapter's data; this runs on the main thread because
                // of observeOn.
                jobAdapter.setNewInstance(sendViewInfoBean.getJobs());
            }

            @Override
            public void onCodeError(int i, String s) {
                // Errors only show a toast. The list keeps its previous content, and leaving
                // without a tap returns no job_id.
                ChooseJobActivity.this.msgToast(s);
            }

            @Override
            public void onHttpError(ApiException e) {
                ChooseJobActivity.this.msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .sendViewInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
