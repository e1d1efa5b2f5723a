/*
 * Shows the logged-in user's interview list in a RecyclerView, fetched page by page from the
 * interviewList endpoint. initData sets up the list and adapter and loads the first page through
 * refresh, which replaces the adapter's data. initListener hooks the adapter's load-more module so
 * that each scroll to the end advances page and calls loadMore, which appends. The page field is
 * the only state the two request paths share, and it is sent with each request as a string. Both
 * requests run on the io scheduler and deliver their callbacks on the main thread, where the
 * adapter is changed.
 */
package com.zz.jobapp.mvp2.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.MyCompanyChatListAdapter;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCompanyInterviewActivity extends BaseMvpActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number sent with each request. It starts at 1, is incremented before a load-more
     * request, and is rolled back when that request fails, so a retry asks for the same page
     * again.
     */
    int page = 1;

    MyCompanyChatListAdapter companyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_company_interview;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("我的面试");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 5 dp strip in the bg_layout colour.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout), false,
                0, 0, 0, 0));
        companyAdapter = new MyCompanyChatListAdapter();
        recyclerView.setAdapter(companyAdapter);
        refresh();
    }

    @Override
    public void initListener() {
        // This needs companyAdapter, which initData creates, so initData must have run before this
        // or the call fails with a null pointer.
        companyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance the page before requesting it. For example, after the first page, page
                // goes from 1 to 2 and loadMore asks for page 2. The failure callbacks undo this
                // step.
                page++;
                loadMore();
            }
        });
    }

    /**
     * Requests the current page and replaces the whole list with it, for the first load. An empty
     * result or any failure shows the empty_search layout instead.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");

        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onSuccess(List<TalentListBean> list) {
                // setNewInstance replaces the data rather than appending it, so this path only
                // suits the first page.
                companyAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                companyAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                companyAdapter.setEmptyView(R.layout.empty_search);
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                companyAdapter.setEmptyView(R.layout.empty_search);
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API()
                .interviewList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Requests the page the load-more listener has already advanced to and appends the result. It
     * reports the outcome to the load-more module so the footer can show complete, end or failed.
     */
    private void loadMore () {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");

        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onSuccess(List<TalentListBean> list) {
                companyAdapter.addData(list);
                companyAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page means the list is finished, so the load-more footer switches to
                // its end state and stops triggering.
                companyAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Undo the listener's increment so the next attempt requests the same page. For
                // example, a failed page 3 leaves page at 2, and the retry asks for 3 again.
                page--;
                companyAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                page--;
                companyAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API()
                .interviewList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
