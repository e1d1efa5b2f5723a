/*
 * Lists one staff member's jobs, filtered by a status value, in a paged RecyclerView. initData
 * reads type and staff_id from the arguments that StaffDetailActivity's TabAdapter sets, builds
 * the list, and calls refresh for the first page. initListener hooks load-more, which raises page
 * and calls loadMore to append the next page. Both requests go to staffJobList with the same
 * token, page, status and staff_id parameters, and the shared page counter keeps them in sequence.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;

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
import com.zz.jobapp.adapter.StaffJobAdapter;
import com.zz.jobapp.bean.StaffJobListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffJobFragment extends LazyMvpFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    StaffJobAdapter jobManageAdapter;
    /**
     * Current page number, starting at 1. Load-more raises it before each request and lowers it
     * again on failure.
     */
    private int page = 1;
    private String type;
    private String staff_id;

    @Override
    protected void initData() {
        // Both values come from the arguments bundle, so this fragment must be created with one.
        // type is sent as the status filter.
        type = getArguments().getString("type");
        staff_id = getArguments().getString("staff_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 1dp divider lines between rows in the bg_layout color, converted to pixels.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobManageAdapter = new StaffJobAdapter();
        recyclerView.setAdapter(jobManageAdapter);

        // Loads the first page as soon as the views are set up.
        refresh();
    }

    @Override
    protected void initListener() {
        jobManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        jobManageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page before loadMore reads it, so the request asks for the next page;
                // after the first page, for example, page becomes 2.
                page++;
                loadMore();
            }
        });
    }

    private void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        params.put("status", type);
        params.put("staff_id", staff_id);

        ArraySubscriber subscriber = new ArraySubscriber<StaffJobListBean>() {
            @Override
            public void onSuccess(List<StaffJobListBean> data) {
                // Replaces whatever the adapter held with the first page.
                jobManageAdapter.setNewInstance(data);
            }

            // An empty result or either kind of error shows the empty_search placeholder in the
            // list.
            @Override
            public void onNoData() {
                jobManageAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int state, String msg) {
                jobManageAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                jobManageAdapter.setEmptyView(R.layout.empty_search);
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API().staffJobList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the page number that onLoadMore already advanced, and appends the result.
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        params.put("status", type);

        params.put("staff_id", staff_id);

        ArraySubscriber subscriber = new ArraySubscriber<StaffJobListBean>() {
            @Override
            public void onSuccess(List<StaffJobListBean> data) {
                jobManageAdapter.addData(data);
                // loadMoreComplete lets the load-more footer fire again for the following page.
                jobManageAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // With no more data, load-more is ended and the footer stops requesting.
                jobManageAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int state, String msg) {
                // Undoing the increment makes a retry ask for the same page. A failed page 3 sets
                // page back to 2, and the next onLoadMore raises it to 3 again.
                page--;
                jobManageAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                page--;
                jobManageAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API().staffJobList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staff_job;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
