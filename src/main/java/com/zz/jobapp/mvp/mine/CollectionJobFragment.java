/*
 * Shows a paged list of the user's collected jobs and opens a job's detail screen when one is
 * tapped. initData builds the list and calls refresh, which loads the current page and replaces
 * the list. The adapter's load-more callback advances the shared page counter and calls loadMore,
 * which appends the results or, on failure, rolls the counter back. Both requests send the login
 * token, type "1" and the page number to the myCollect endpoint.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobListAdapter;
import com.zz.jobapp.bean.MyCollectionBean;
import com.zz.jobapp.mvp.job.JobDetailActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CollectionJobFragment extends BaseFragment {
    /**
     * Page number sent with each request, starting at 1; the load-more listener raises it before
     * loadMore runs, and loadMore lowers it again when that request fails.
     */
    private int page = 1;
    JobListAdapter jobAdapter;
    RecyclerView recyclerView;

    @Override
    protected void initData() {
        // jobAdapter is created here and initListener dereferences it, so this must run before the
        // listeners are attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jobAdapter = new JobListAdapter();
        recyclerView.setAdapter(jobAdapter);
        refresh();
    }

    @Override
    protected void initListener() {
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before requesting, e.g. after page 1 has loaded the next request asks
                // for page 2.
                page+=1;
                loadMore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // i is the adapter position, used to look up the tapped job, whose id is passed
                // under the "id" extra.
                startActivity(new Intent(mContext, JobDetailActivity.class).putExtra("id",jobAdapter.getItem(i).id));
            }
        });
    }

    /**
     * Requests the page held in page and replaces the adapter's items; an empty or missing result,
     * a code error or an HTTP error each show the empty_search layout instead.
     */
    private void refresh(){
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type","1");
        map.put("page",""+page);
        ModelSubscriber subscriber = new ModelSubscriber<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                // A null jobs list and an empty one are handled alike, so the response may omit
                // the field.
                if(null==myCollectionBean.jobs||myCollectionBean.jobs.size()==0){
                    jobAdapter.setEmptyView(R.layout.empty_search);
                }else jobAdapter.setNewInstance(myCollectionBean.jobs);
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
                jobAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                jobAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        // The request runs on the IO scheduler and the callbacks on the main thread, which they
        // need because they touch the adapter and show toasts.
        RetrofitEngine.getInstence().API()
                .myCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the page already advanced by the load-more listener and appends it to the existing
     * items.
     */
    private void loadMore(){
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type","1");
        map.put("page",""+page);
        ModelSubscriber subscriber = new ModelSubscriber<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                // An empty page ends paging, so the adapter stops asking for further pages.
                if(null==myCollectionBean.jobs||myCollectionBean.jobs.size()==0){
                    jobAdapter.setEmptyView(R.layout.empty_search);
                    jobAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    jobAdapter.addData(myCollectionBean.jobs);
                    jobAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
                // Undo the listener's increment so a retry asks for the same page, e.g. a failure
                // on page 3 leaves page at 2 and the next load-more requests 3 again.
                page-=1;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                // Same rollback as for a code error, so both failure paths leave page pointing at
                // the last page that loaded.
                page-=1;
                jobAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        RetrofitEngine.getInstence().API()
                .myCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }
}
