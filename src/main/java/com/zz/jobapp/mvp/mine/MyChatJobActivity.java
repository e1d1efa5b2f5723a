/*
 * Shows a paged list of jobs from the myChat API call and opens a job's detail screen when a row
 * is tapped. initData builds the list and issues the first request through refresh, and the
 * adapter's load-more callback then advances page and calls loadmore, which appends the results.
 * Both requests send the login token and the page number as strings and handle results on the main
 * thread. page is the only state the two paths share, and it is rolled back when a load-more
 * attempt fails.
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

public class MyChatJobActivity extends BaseMvpActivity {
    /**
     * Assigned by MyChatJobActivity_ViewBinding from R.id.recycler_view.
     */
    RecyclerView recyclerView;
    MyJobListAdapter jobAdapter;
    /**
     * Page number sent with each request, starting at 1; onLoadMore raises it before calling
     * loadmore, and a failed load lowers it again.
     */
    private int page=1;
    @Override
    protected IBasePresenter createPresenter() {
        // Returns null; the network calls go through RetrofitEngine directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_chat_job;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("沟通过的职位");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 3dp gap in the bg_layout colour.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(3), ColorUtils.getColor(R.color.bg_layout),false, 0, 0, 0, 0));
        jobAdapter = new MyJobListAdapter();
        recyclerView.setAdapter(jobAdapter);
       // The first request is sent only after jobAdapter is created and attached, because its
       // callbacks write into jobAdapter.
       refresh();
    }

    @Override
    public void initListener() {
        // jobAdapter is created in initData, so this setup depends on initData having run first.
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so loadmore asks for the next page; after the
                // first screen, 1 becomes 2.
                page++;
                loadmore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's id is passed to JobDetailActivity under the extra key "id".
                startActivity(new Intent(mContext, JobDetailActivity.class)
                .putExtra("id",jobAdapter.getItem(position).id));
            }
        });
    }

    /**
     * Loads the current page and replaces the list contents; when there is no data or any error,
     * it shows the empty_search layout instead, with a toast for errors.
     */
    private void refresh(){
        Map map = new HashMap();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> t) {
                // setNewInstance replaces the adapter's data with this list instead of appending
                // to it.
                jobAdapter.setNewInstance(t);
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
            public void onHttpError(ApiException t) {
                msgToast(t.getMessage());
                jobAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        // The request runs on the io scheduler and the callbacks run on the main thread, where the
        // adapter may be changed.
        RetrofitEngine.getInstence().API().myChat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the current page and appends it, then tells the load-more module complete, end or
     * fail, which decides its footer and whether it triggers again.
     */
    private void loadmore(){
        Map map = new HashMap();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber = new ArraySubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> t) {
                jobAdapter.addData(t);
                jobAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // No data means no further pages exist, so loadMoreEnd stops more load-more
                // callbacks.
                jobAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Undoes the increment from onLoadMore so the failed page is requested again; a
                // failure at page 3 leaves page at 2, and the next attempt asks for 3 again.
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException t) {
                msgToast(t.getMessage());
                page--;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        RetrofitEngine.getInstence().API().myChat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
