/*
 * Lists, in a paged RecyclerView, the people returned by a list endpoint. initData builds the
 * adapter with the row kind from type() and loads the first page. Scrolling to the end raises page
 * and appends the next one. Subclasses change type() and list() to reuse the same paging for
 * another list.
 */
package com.zz.jobapp.mvp2.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseMvpFragment;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.response.ArrayResponse;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SeemeAdapter;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看过我: the people who viewed this company's jobs, from seeMe, one page at a time like
 * LikeMeCompanyFragment.
 */
public class SeeMeCompanyFragment extends BaseMvpFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SeemeAdapter seemeAdapter;
    /**
     * Number of the page last requested, starting at 1. loadMore raises it before asking and
     * lowers it again if that request fails.
     */
    int page = 1;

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
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        seemeAdapter = new SeemeAdapter(type());
        recyclerView.setAdapter(seemeAdapter);
        // refresh sends the current page, which is 1 at this point, and replaces the adapter's
        // rows.
        refresh();
    }

    @Override
    protected void initListener() {
        seemeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the call so the request asks for the next page, for example
                // going from 1 to 2.
                page++;
                loadMore();
            }
        });
    }

    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onNoData() {
                // Every failure of the first load ends in the empty-search layout, with a toast
                // for server and network errors.
                seemeAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                seemeAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                seemeAdapter.setEmptyView(R.layout.empty_search);
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(List<TalentListBean> list) {
                seemeAdapter.setNewInstance(list);
            }
        };
        list(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onNoData() {
                // An empty page marks the end, so the adapter stops asking for more, and page
                // stays at the empty page's number.
                seemeAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Rolling page back means the retry of a failed load asks for the same page again.
                // For example, if page 3 fails, page stays at 2 until the next try requests 3.
                page--;
                seemeAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                page--;
                seemeAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(List<TalentListBean> list) {
                // Rows are appended, and loadMoreComplete re-arms the load-more trigger for the
                // following page.
                seemeAdapter.addData(list);
                seemeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        };
        list(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The kind of row SeemeAdapter draws.
     */
    protected int type() {
        // Read once, in initData, when the adapter is built.
        return 2;
    }

    /**
     * Both refresh and loadMore send their token and page map through this method, so overriding
     * it changes the source of every page.
     */
    protected Observable<ArrayResponse<TalentListBean>> list(Map<String, String> map) {
        return RetrofitEngine.getInstence().API().seeMe(map);
    }
}
