/*
 * Shows the signed-in user's interview list as a paged list of job rows, and opens a row's job
 * detail screen when it is tapped. initData sets up the list and its adapter and then fetches the
 * first page. initListener reads jobAdapter, so it depends on initData having created it first.
 * Both fetch methods post the login token and the shared page counter to the same myInterview
 * endpoint, do the request on an IO thread and handle the result on the main thread. The first
 * page replaces the rows or shows an empty layout, and later pages append rows and drive the
 * load-more footer.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.MyJobListAdapter;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.JobDetailActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInterviewActivity extends BaseMvpActivity {


    /**
     * Filled by MyInterviewActivity_ViewBinding from R.id.recycler_view; it is null until that
     * binding has run.
     */
    RecyclerView recyclerView;

    MyJobListAdapter jobAdapter;
    /**
     * One-based page number shared by refresh and loadmore. It is raised before each load-more
     * request and lowered again when that request fails, so after a failed load of page 3 it is
     * back at 2 and the next scroll asks for page 3 again.
     */
    private int page=1;
    @Override
    public void initData() {
        mTitleBar.setTitle("我的面试");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 3dp gap drawn in the bg_layout colour between job rows.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(3), ColorUtils.getColor(R.color.bg_layout),false,0,0,0,0));
        jobAdapter = new MyJobListAdapter();
        recyclerView.setAdapter(jobAdapter);
        // The first request goes out with page still at its initial value of 1.
        refresh();
    }

    @Override
    public void initListener() {
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before loadmore builds its map, so the request carries the
                // page after the last one shown.
                page++;
                loadmore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped row's id under the "id" extra, which the detail screen uses to
                // load that job.
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("id",jobAdapter.getItem(position).id));
            }
        });

    }

    /**
     * Requests the current page and replaces every row with the result. A no-data reply and both
     * error paths show the empty_search layout, and the error paths also toast the server or HTTP
     * message.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> jobHomeBeans) {
                // setNewInstance swaps in the whole list, so rows from any earlier load are
                // dropped rather than kept.
                jobAdapter.setNewInstance(jobHomeBeans);
            }

            @Override
            public void onNoData() {
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                jobAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        // subscribeOn runs the call on the IO scheduler, and observeOn brings the callbacks back
        // to the main thread so they can touch the adapter.
        RetrofitEngine.getInstence().API().myInterview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Appends the next page and drives the load-more footer: complete when rows arrive, end when
     * the server reports no data, and fail on a code or HTTP error. The page counter is rolled
     * back on failure.
     */
    private void loadmore() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> jobHomeBeans) {
                jobAdapter.addData(jobHomeBeans);
                jobAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // loadMoreEnd tells the footer that no pages remain, so no further load-more
                // callbacks follow.
                jobAdapter.getLoadMoreModule().loadMoreEnd();

            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Undoes the increment from onLoadMore so a retry asks for the same page again.
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        RetrofitEngine.getInstence().API().myInterview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    @Override
    protected IBasePresenter createPresenter() {
        // There is no presenter. All network calls are made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_interview;
    }
}
