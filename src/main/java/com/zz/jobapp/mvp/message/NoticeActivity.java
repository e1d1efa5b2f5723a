/*
 * Shows the list of system notices in a RecyclerView. initData builds the list and then starts one
 * request. Each outcome of that request writes to the adapter on the main thread. The request
 * sends the login token and a type of "1" for a company account or "2" otherwise. There is no
 * paging and no pull-to-refresh, so the list loads once per creation of the activity.
 */
package com.zz.jobapp.mvp.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.NoticeListAdapter;
import com.zz.jobapp.bean.NoticeListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;

    NoticeListAdapter  noticeListAdapter;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("系统通知");
         // The adapter must exist before refresh runs, since every callback in refresh writes to
         // it.
         noticeListAdapter=new NoticeListAdapter();
         recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
         recyclerView.addItemDecoration(
                 new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
         recyclerView.setAdapter(noticeListAdapter);

         refresh();
    }

    @Override
    public void initListener() {

    }

    private void refresh() {
        Map<String, String> pageData = new HashMap<>();
        pageData.put("token", LoginUtils.getToken());
        // Chooses which side's notices to fetch: a company login sends "1", any other login sends
        // "2".
        pageData.put("type",LoginUtils.isCompany()?"1":"2");

        ArraySubscriber<NoticeListBean> subscriber = new ArraySubscriber<NoticeListBean>() {
            @Override
            public void onSuccess(List<NoticeListBean> list) {
                // Replaces the whole list with the server's result.
                noticeListAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Clearing the data first lets the empty layout show instead of stale rows.
                noticeListAdapter.setNewInstance(null);
                noticeListAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                noticeListAdapter.setNewInstance(null);
                noticeListAdapter.setEmptyView(R.layout.empty_search);

                // The same empty state as for no data, plus the server's message in a toast.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException apiE) {
                noticeListAdapter.setNewInstance(null);
                noticeListAdapter.setEmptyView(R.layout.empty_search);

                msgToast(apiE.getMessage());
            }
        };

        // The call runs on an IO thread, and results come back on the main thread so the adapter
        // is only touched from the UI thread.
        RetrofitEngine.getInstence().API().sysList(pageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
