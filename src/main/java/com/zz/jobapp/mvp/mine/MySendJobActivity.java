/*
 * Shows a paged list of the jobs the user has sent applications to, fetched from the mySend
 * endpoint, and opens job details on a row tap. initData sets up the list and adapter and then
 * loads the first page via refresh. initListener uses jobAdapter, so it depends on initData having
 * created it first. The shared page field is incremented before each load-more and stepped back
 * when that request fails.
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

public class MySendJobActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyJobListAdapter jobAdapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("我投递过的职位");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 3dp gap between rows, converted to pixels for the density, in the bg_layout
        // colour.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(3),
                ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobAdapter = new MyJobListAdapter();
        recyclerView.setAdapter(jobAdapter);
        refresh();
    }

    /**
     * Page number for the next request, starting at 1. After two good load-mores it reads 3; if
     * the third fails it drops from 4 back to 3.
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
                // Passes the tapped job's id to the detail screen under the extra "id".
                startActivity(new Intent(mContext, JobDetailActivity.class)
                        .putExtra("id", jobAdapter.getItem(position).id));
            }
        });
    }

    /**
     * Requests the current page and replaces whatever the adapter holds. Its only caller is
     * initData, so this is page 1.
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
                // No rows, a server error code and an HTTP failure all end in the empty_search
                // layout; the two failures add a toast.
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
        // Runs the call on the IO scheduler and observes on the main thread, since the callbacks
        // update the adapter and show toasts.
        RetrofitEngine.getInstence().API()
                .mySend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the page just incremented by the load-more listener and appends its rows below the
     * existing ones.
     */
    private void loadmore() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("page", page + "");
        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> datas) {
                jobAdapter.addData(datas);
                // Marks this load finished so the footer can fire again at the next scroll to the
                // end.
                jobAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page tells the footer there is nothing more, ending further load-more
                // calls; page keeps its incremented value.
                jobAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                msgToast(msg);
                // Steps page back so a retry re-requests the same page: a failed page 4 leaves
                // page at 3, and the retry increments it to 4 again.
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
                .mySend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returns no presenter; requests are made from the activity itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_send_job;
    }

}
