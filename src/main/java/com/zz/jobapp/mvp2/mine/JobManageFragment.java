/*
 * Shows the user's posted jobs, filtered by the status in the fragment's "type" argument, as a
 * list that loads more as it scrolls. initData reads that argument, sets up the list and calls
 * refresh, which replaces the adapter's data with the requested page. Each load-more event
 * increments page and calls loadMore. loadMore either appends the result or ends or fails the
 * load-more footer. Both requests send the same token, page and status fields, and page is the
 * only counter they share.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobManageAdapter;
import com.zz.jobapp.bean.JobManageListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobManageFragment extends LazyMvpFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    JobManageAdapter jobManageAdapter;
    /**
     * Number of the last requested page. It starts at 1, moves up on each load-more and moves back
     * down when that load fails.
     */
    private int page = 1;
    private String type;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_manage;
    }

    @Override
    protected void initData() {
        // Needs the "type" argument set by JobManageActivity's TabAdapter. It holds the tab
        // position as a string, for example "0" for the first tab.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobManageAdapter = new JobManageAdapter();
        recyclerView.setAdapter(jobManageAdapter);
        refresh();
    }

    @Override
    protected void initListener() {
        jobManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(new Intent(mContext, SelfJobDetailActivity.class).putExtra("id", jobManageAdapter.getItem(position).id).putExtra("type",1));
            }
        });
        jobManageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves up before the request so that loadMore sends the next number; after
                // the first page, for example, it sends 2.
                page++;
                loadMore();
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        map.put("status", type);
        ArraySubscriber observer = new ArraySubscriber<JobManageListBean>() {
            @Override
            public void onSuccess(List<JobManageListBean> list) {
                jobManageAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // An empty first reply shows the empty_search layout. The error handlers below use
                // the same layout, so a failed first load looks like no results.
                jobManageAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String error) {
                jobManageAdapter.setEmptyView(R.layout.empty_search);
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                jobManageAdapter.setEmptyView(R.layout.empty_search);
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .myJobs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        map.put("status", type);
        ArraySubscriber observer = new ArraySubscriber<JobManageListBean>() {
            @Override
            public void onSuccess(List<JobManageListBean> list) {
                // Rows are appended after the existing ones, then the footer is told this load
                // finished so the next scroll can start another.
                jobManageAdapter.addData(list);
                jobManageAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // Marks the footer as finished, so no further pages are requested for this list.
                jobManageAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String error) {
                // Marks the footer as failed. page goes back so a retry asks for the same page.
                page--;
                jobManageAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                page--;
                jobManageAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(e.getMessage());
            }
        };
        // The call runs on the IO scheduler and its callbacks run on the main thread, where the
        // adapter can safely be changed.
        RetrofitEngine.getInstence().API()
                .myJobs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
