/*
 * Shows a paged list of jobs from the myView endpoint and opens the job detail screen when a row
 * is tapped. initData builds the list and adapter, then calls refresh for the first page.
 * initListener dereferences jobAdapter, so it only works after initData has created it; it wires
 * load-more and row clicks. refresh and loadmore share the page field: load-more increments it
 * before requesting and decrements it on failure.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class MySeeJobActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MyJobListAdapter jobAdapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("我的足迹");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows by a 3dp gap, converted to pixels for the screen density and drawn in the
        // bg_layout colour.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(3),
                ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobAdapter = new MyJobListAdapter();
        recyclerView.setAdapter(jobAdapter);
        refresh();
    }

    /**
     * Next page number sent to the server, starting at 1. After two successful load-mores it is 3;
     * a failed third attempt moves it from 4 back to 3.
     */
    private int page = 1;

    @Override
    public void initListener() {
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadmore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the tapped job's id under the extra key "id".
                startActivity(new Intent(mContext, JobDetailActivity.class)
                        .putExtra("id", jobAdapter.getItem(position).id));
            }
        });
    }

    /**
     * Requests the current page and replaces the adapter's contents instead of appending. Only
     * initData calls this, so in practice it asks for page 1.
     */
    private void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> datas) {
                jobAdapter.setNewInstance(datas);
            }

            @Override
            public void onNoData() {
                // An empty result and both error paths show the same empty_search layout; the
                // errors also show a toast with the message.
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                msgToast(msg);
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                jobAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        // The request runs on the IO scheduler and delivers results on the main thread, because
        // every callback touches the adapter or shows a toast.
        RetrofitEngine.getInstence().API()
                .myView(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the page that the load-more listener has just incremented and appends the rows to
     * those already shown.
     */
    private void loadmore() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> datas) {
                jobAdapter.addData(datas);
                // loadMoreComplete re-arms the footer so the next scroll to the bottom triggers
                // another load.
                jobAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page ends paging so the footer stops requesting. page keeps its
                // incremented value.
                jobAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                msgToast(msg);
                // Undoes the increment so a retry asks for the same page: a failed request for
                // page 3 leaves page at 2, and the retry raises it back to 3.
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
        RetrofitEngine.getInstence().API()
                .myView(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returns no presenter; this screen calls the API directly from the activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_see_job;
    }

}
