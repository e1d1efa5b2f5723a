/*
 * Shows a paged list of jobs from the see-me endpoint, with the first page loaded on start and
 * later pages appended through the adapter's load-more module. The page field is shared by both
 * requests. refresh sends its current value once from initData, and each load-more step raises it
 * before loadmore sends it. A failed load-more lowers it again. Tapping a row opens
 * JobDetailActivity with that job's id. initListener reaches jobAdapter, so the adapter has to be
 * created in initData first.
 */
package com.zz.jobapp.mvp.message;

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
import com.daofeng.baselibrary.base.BaseMvpFragment;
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

public class SeeMeFragment extends BaseMvpFragment {
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;

    MyJobListAdapter jobAdapter;
    /**
     * The next page to request. It starts at 1 and goes up, stepping back when a load-more fails.
     */
    private int page=1;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_see_me_company;
    }

    @Override
    protected void initData() {
         recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
         // Puts a 3 dp gap in the layout background color between job rows.
         recyclerView.addItemDecoration(
                 new Divider(SizeUtils.dp2px(3), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
         jobAdapter=new MyJobListAdapter();
         recyclerView.setAdapter(jobAdapter);

         // Runs while page is still 1, so the first request asks for page 1.
         refresh();
    }

    @Override
    protected void initListener() {
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page goes up before the request. From page 1, the first load-more asks for page
                // 2. If it fails, page drops back to 1, and the retry asks for 2 again.
                page++;
                loadmore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter holds JobHomeBean rows, so the item at the tapped position is cast
                // to that type to read its id.
                JobHomeBean jobHomeBean= (JobHomeBean) jobAdapter.getItem(position);
                startActivity(new Intent(mContext, JobDetailActivity.class)
                        .putExtra("id",jobHomeBean.id));
            }
        });
    }

    private void refresh() {
        Map<String, String> pageData = new HashMap<>();
        pageData.put("token", LoginUtils.getToken());
        pageData.put("page",page+"");

        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> list) {
                // Replaces any rows already present with this page.
                jobAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Unlike NoticeActivity, the data is not cleared here, so the empty layout appears
                // only when the adapter has no rows.
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException apiE) {
                msgToast(apiE.getMessage());
                jobAdapter.setEmptyView(R.layout.empty_search);
            }
        };

        // refresh and loadmore call the same endpoint and differ only in how they apply the
        // result.
        RetrofitEngine.getInstence().API().seeMeNormal(pageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void loadmore() {
        Map<String, String> pageData = new HashMap<>();
        pageData.put("token", LoginUtils.getToken());
        pageData.put("page",page+"");

        ArraySubscriber<JobHomeBean> subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> list) {
                // Appends the next page, then marks the load finished so scrolling can trigger the
                // next one.
                jobAdapter.addData(list);
                jobAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page ends load-more, and no further pages are requested.
                jobAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Puts load-more into its failed state. page steps back so a retry asks for the
                // same page again.
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException apiE) {
                msgToast(apiE.getMessage());
                // Same rollback as for a code error, so a retry asks for the page that failed.
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }
        };

        RetrofitEngine.getInstence().API().seeMeNormal(pageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
