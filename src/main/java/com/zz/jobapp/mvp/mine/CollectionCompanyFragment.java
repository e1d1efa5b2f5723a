/*
 * Lists the companies the user has collected, page by page, and opens a company's detail screen
 * when one is tapped. refresh loads the current page and replaces the adapter's data. The
 * adapter's load-more module increments page and calls loadMore to append the next page. Both
 * requests send the login token, type "2" and the page number to the same myCollect endpoint and
 * read the company list from the response. The page field is shared between them, so it must
 * always equal the last page that loaded successfully.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseFragment;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CompanyCollectionAdapter;
import com.zz.jobapp.bean.MyCollectionBean;
import com.zz.jobapp.mvp.job.CompanyDetailActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CollectionCompanyFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    CompanyCollectionAdapter jobAdapter;
    /**
     * Page number of the latest request, starting at 1. It is incremented before loadMore and
     * decreased again if that request fails: after page 2 has loaded, a failed request for page 3
     * sets it back to 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        jobAdapter = new CompanyCollectionAdapter();
        recyclerView.setAdapter(jobAdapter);
        refresh();
    }

    @Override
    protected void initListener() {
        jobAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadMore();
            }
        });
        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped company's id to CompanyDetailActivity under the "company_id"
                // key.
                startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("company_id", jobAdapter.getItem(position).id));
            }
        });
    }

    /**
     * Requests the current page, which is 1 when called from initData. An empty reply, a code
     * error or an HTTP error all show the empty_search layout instead of data.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type", "2");
        map.put("page", "" + page);
        ModelSubscriber subscriber = new ModelSubscriber<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                // A null or empty company list counts as no data; any other list replaces the
                // adapter's items.
                if (myCollectionBean.company == null || myCollectionBean.company.size() == 0) {
                    jobAdapter.setEmptyView(R.layout.empty_search);
                } else {
                    jobAdapter.setNewInstance(myCollectionBean.company);
                }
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
        RetrofitEngine.getInstence().API().myCollect(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type", "2");
        map.put("page", "" + page);
        ModelSubscriber subscriber = new ModelSubscriber<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                // An empty page marks paging as ended with loadMoreEnd. A non-empty page is
                // appended, and loadMoreComplete lets the next scroll to the end start another
                // load.
                if (myCollectionBean.company == null || myCollectionBean.company.size() == 0) {
                    jobAdapter.setEmptyView(R.layout.empty_search);
                    jobAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    jobAdapter.addData(myCollectionBean.company);
                    jobAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                // Undoes the increment from onLoadMore so a retry asks for the same page again;
                // loadMoreFail puts the module into its failed state.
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
        RetrofitEngine.getInstence().API().myCollect(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
