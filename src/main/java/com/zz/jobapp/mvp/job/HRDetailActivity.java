/*
 * Shows an HR contact's profile and the jobs listed under it, loaded from the server when the
 * screen opens. initData sets up the list and calls getInfo. getInfo sends the login token plus
 * the company_id and send_uid extras through the hrJob request on an IO thread, then fills the
 * header and the list on the main thread. Tapping a job opens JobDetailActivity with that job's
 * id.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.HRJobAdapter;
import com.zz.jobapp.bean.HRDetailBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HRDetailActivity extends BaseMvpActivity {


    RCImageView ivAvatar;
    TextView tvName;
    TextView tvCompany;
    RelativeLayout layoutHr;
    RecyclerView recyclerView;
    /**
     * Created in initData. initListener attaches its click listener, so initData must have run
     * first.
     */
    HRJobAdapter jobAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hrdetail;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("HR详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 1dp line in the bg_layout color.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout),
                false, 0, 0, 0, 0));
        jobAdapter = new HRJobAdapter();
        recyclerView.setAdapter(jobAdapter);
        getInfo();
    }

    @Override
    public void initListener() {

        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the id of the tapped job, read from the adapter's current list, under the
                // "id" extra.
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("id", jobAdapter.getItem(position).id));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through HRDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void getInfo() {
        // The loading indicator is hidden again in the subscriber's onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // getStringExtra returns null for a missing extra, so an absent id is put into the map as
        // a null value.
        map.put("company_id", getIntent().getStringExtra("company_id"));
        map.put("send_uid", getIntent().getStringExtra("send_uid"));
        ModelSubscriber<HRDetailBean> subscriber = new ModelSubscriber<HRDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(HRDetailBean model) {
                DFImage.getInstance().display(ivAvatar, model.avatar);
                // Joins two fields with a slash; for example, realname "A" and send_job "B" show
                // as "A/B".
                tvName.setText(model.realname + "/" + model.send_job);
                tvCompany.setText(model.company_name);
                // Replaces the adapter's whole list with the returned jobs.
                jobAdapter.setNewInstance(model.jobs);
            }

            @Override
            public void onCodeError(int errorCode, String errorMsg) {
                msgToast(errorMsg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on an IO thread and results arrive on the main thread, which the view
        // updates in onSuccess need.
        RetrofitEngine.getInstence().API().hrJob(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
