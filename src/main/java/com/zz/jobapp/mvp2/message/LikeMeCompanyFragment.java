/*
 * Shows a paged list of TalentListBean entries from the collectMe endpoint in a RecyclerView
 * backed by SeemeAdapter. initData sets up the list and calls refresh, which fetches the page held
 * in the page field and replaces the adapter contents. The load-more listener registered in
 * initListener increments page and then calls loadMore, which appends the results. The page field
 * is the only paging state the fragment keeps, so loadMore moves it back by one when a request
 * fails. Both requests send the same token-and-page map and handle their callbacks on the main
 * thread.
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
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SeemeAdapter;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeMeCompanyFragment extends BaseMvpFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    SeemeAdapter seemeAdapter;
    /**
     * Page number sent to the server. It starts at 1, so refresh asks for the first page, and each
     * load-more moves it forward before the request, e.g. from 1 to 2 on the first scroll to the
     * end.
     */
    int page=1;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are made directly from this fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_see_me_company;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 5 dp gap in the bg_layout colour between rows.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(5), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));

        //第一步 初始化adapter
        seemeAdapter = new SeemeAdapter(1);
        recyclerView.setAdapter(seemeAdapter);

        refresh();
    }

    @Override
    protected void initListener() {
        // seemeAdapter is assigned in initData, so this registration depends on initData having
        // run first.
        seemeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing before the request makes loadMore send the next page number; its
                // failure callbacks undo this.
                page++;
                loadMore();
            }
        });
    }


    /**
     * Loads the current page and replaces the whole list on success. On no data or any error it
     * shows the empty_search layout, and errors also show a toast.
     */
    private void refresh(){
        Map<String,String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page+"");
        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onNoData() {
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
                // setNewInstance replaces the adapter's data instead of appending to it.
                seemeAdapter.setNewInstance(list);
            }
        };

        // Runs the request on the IO scheduler and delivers the callbacks on the main thread,
        // because they change the adapter.
        RetrofitEngine.getInstence().API()
                .collectMe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the page number the listener has just advanced to and appends it to the list.
     */
    private void loadMore(){
        Map<String,String> map=new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page+"");
        ArraySubscriber subscriber = new ArraySubscriber<TalentListBean>() {
            @Override
            public void onNoData() {
                // No data means there are no more pages, so loading is marked as ended and no
                // further load-more is triggered.
                seemeAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Reverts the increment so the next scroll asks for the same page again, e.g. a
                // failure on page 3 sets page back to 2, and the retry increments it to 3.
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
                // Appends the rows, then marks the load complete so the next scroll to the end can
                // trigger another load.
                seemeAdapter.addData(list);
                seemeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        };

        RetrofitEngine.getInstence().API()
                .collectMe(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
