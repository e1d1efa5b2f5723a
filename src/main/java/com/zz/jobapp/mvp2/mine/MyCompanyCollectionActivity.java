/*
 * Shows a paged list of TalentListBean items from the collectList endpoint in a RecyclerView under
 * a fixed title. initData sets up the list and loads page 1 via refresh. initListener's load-more
 * callback raises the shared page field and calls loadMore to append the next page. Every request
 * sends the login token and page number, runs on the io scheduler and returns on the main thread,
 * where ArraySubscriber callbacks replace, append, end or fail the list, or set the empty layout.
 */
package com.zz.jobapp.mvp2.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class MyCompanyCollectionActivity extends BaseMvpActivity {
    RecyclerView recyclerView;
    /**
     * Page sent with each request. It starts at 1, the load-more listener raises it and a failed
     * load-more lowers it again.
     */
    int page=1;
    /**
     * Created in initData and used by the load-more listener and both request paths, so it must
     * exist before any of them run.
     */
    MyCompanyChatListAdapter companyAdapter;
    @Override
    public void initData() {
        mTitleBar.setTitle("我收藏的人才");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 5 dp gap, converted to pixels, in the layout background colour between rows.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        companyAdapter=new MyCompanyChatListAdapter();
        recyclerView.setAdapter(companyAdapter);
        refresh();
    }

    @Override
    public void initListener() {
        companyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raises page before requesting. If page 1 is showing, load-more asks for page 2,
                // and a failure returns page to 1 so the next try requests 2 again.
                page++;
                loadMore();
            }
        });
    }

    /**
     * No presenter is created; requests go through RetrofitEngine directly.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_company_collection;
    }
    /**
     * Replaces the adapter's items with the current page. On no data or any error only the
     * empty_search layout is set and existing items are left in place, so the empty layout appears
     * only while the list is empty.
     */
    private void refresh(){
        Map<String, String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber=new ArraySubscriber<TalentListBean>() {
            @Override
            public void onSuccess(List<TalentListBean> list) {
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
            public void onHttpError(ApiException ex) {
                companyAdapter.setEmptyView(R.layout.empty_search);
                msgToast(ex.getMessage());
            }
        };
        // Requests are made on the io scheduler and callbacks return on the main thread, where the
        // adapter may be changed.
        RetrofitEngine.getInstence().API()
                .collectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Fetches the page the listener just raised and appends it to the list. Each callback settles
     * the load-more module as complete, ended or failed.
     */
    private void loadMore(){
        Map<String, String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page",page+"");
        ArraySubscriber subscriber=new ArraySubscriber<TalentListBean>() {
            @Override
            public void onSuccess(List<TalentListBean> list) {
                companyAdapter.addData(list);
                // Signals this page is done so that scrolling can request the next.
                companyAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onNoData() {
                // An empty page ends load-more. page stays at the number that returned nothing.
                companyAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Undoes the listener's increment so that a retry asks for the same page.
                page--;
                companyAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException ex) {
                page--;
                companyAdapter.getLoadMoreModule().loadMoreFail();
                msgToast(ex.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .collectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
