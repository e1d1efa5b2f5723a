/*
 * Lists staff members filtered by a status value in a paged RecyclerView, and opens a per-member
 * screen on tap. initData reads type from the arguments set by StaffManageActivity's TabAdapter,
 * and loads page 1 through refresh. Load-more raises the shared page counter and calls loadMore,
 * which appends the next page or lowers the counter again on failure. A tap picks the next screen
 * from the item's status, passing name and job as the title and the id as staff_id.
 */
package com.zz.jobapp.mvp2.mine;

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
import com.daofeng.baselibrary.base.LazyMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.StaffListAdapter;
import com.zz.jobapp.bean.StaffListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffManageFragment extends LazyMvpFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    StaffListAdapter jobManageAdapter;
    /**
     * Current page number, starting at 1. onLoadMore raises it before loadMore runs, and a failed
     * load lowers it again.
     */
    private int page = 1;
    private String type;

    @Override
    protected void initData() {
        // The bundle must be present. type is sent as the status filter, and "0" comes from the
        // first tab.
        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 1dp divider lines between rows in the bg_layout color, converted to pixels.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobManageAdapter = new StaffListAdapter();
        recyclerView.setAdapter(jobManageAdapter);

        refresh();
    }

    @Override
    protected void initListener() {
        jobManageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status 4, the value the employed tab filters on, opens StaffDetailActivity.
                // Status 2, the pending-review tab's value, opens StaffActivity. Any other status
                // does nothing. Both screens get a title of real name, middle dot and job, such as
                // name·job, and the numeric id converted to a string as staff_id.
                StaffListBean staffListBean = jobManageAdapter.getItem(position);
                if (staffListBean.getStatus() == 4) {
                    startActivity(new Intent(mContext, StaffDetailActivity.class).putExtra("title", staffListBean.getRealname() + "·" + staffListBean.getJob()).putExtra("staff_id", jobManageAdapter.getItem(position).getId() + ""));
                } else if (staffListBean.getStatus() == 2) {
                    startActivity(new Intent(mContext, StaffActivity.class).putExtra("title", staffListBean.getRealname() + "·" + staffListBean.getJob()).putExtra("staff_id", jobManageAdapter.getItem(position).getId() + ""));
                }
            }
        });
        jobManageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page before loadMore reads it; after page 1 loads, the next request
                // asks for page 2.
                page++;
                loadMore();
            }
        });
    }

    /**
     * Requests the current page, which is 1 when called from initData, and sends no staff_id,
     * unlike StaffJobFragment's request.
     */
    private void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        params.put("status", type);

        ArraySubscriber subscriber = new ArraySubscriber<StaffListBean>() {
            @Override
            public void onSuccess(List<StaffListBean> data) {
                // Replaces the adapter's contents with the first page.
                jobManageAdapter.setNewInstance(data);
            }

            // An empty result or either kind of error shows the empty_search placeholder.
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

        RetrofitEngine.getInstence().API().staffList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Requests the page already advanced by onLoadMore, with the same token and status filter as
     * refresh.
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        params.put("status", type);

        ArraySubscriber subscriber = new ArraySubscriber<StaffListBean>() {
            @Override
            public void onSuccess(List<StaffListBean> data) {
                jobManageAdapter.addData(data);
                // loadMoreComplete re-arms the load-more footer for the following page.
                jobManageAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // With no more data, load-more is ended and the footer stops requesting.
                jobManageAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int state, String msg) {
                // Undoing the increment means a retry asks for the same page. A failed page 3
                // drops page to 2, and the next onLoadMore raises it back to 3.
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

        RetrofitEngine.getInstence().API().staffList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_manage;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
