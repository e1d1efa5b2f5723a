/*
 * Lets the user pick one expected job category, from a three-level category tree or by keyword
 * search, and returns it as "bean" in the result. initData prepares the list and calls getInfo,
 * which attaches jobAdapter once the top level arrives. Tapping a top-level item opens a popup
 * through showPopWindow, with second- and third-level lists. Tapping a third-level item returns it
 * and finishes. search swaps recyclerView's adapter for search results, and clearing the text
 * reloads the categories through getInfo.
 */
package com.zz.jobapp.mvp.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.example.zhouwei.library.CustomPopWindow;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.WishJobAdapter;
import com.zz.jobapp.adapter.WishJobChildAdapter;
import com.zz.jobapp.adapter.WishJobSearchAdapter;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.SearchJobListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 期望职位
 */

public class WishJobActivity extends BaseMvpActivity {
    @BindView(R.id.et_content)
    PowerfulEditText etContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    /**
     * Created again on each showPopWindow call and kept in a field so that the third-level click
     * handler can dismiss it.
     */
    CustomPopWindow customPopWindow;
    /**
     * Created in initData but attached to recyclerView only when getInfo succeeds, so the list
     * stays empty until the first load returns.
     */
    WishJobAdapter jobAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_job;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("期望职位");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A 1dp divider in the bg_layout colour between rows, with zero insets on every side.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout),
                false, 0, 0, 0, 0));
        jobAdapter = new WishJobAdapter();
        getInfo();
    }

    @Override
    public void initListener() {
        etContent.setOnRightClickListener(new PowerfulEditText.OnRightClickListener() {
            @Override
            public void onClick(EditText editText) {
                editText.setText("");
                // Clearing reloads categories over the network; getInfo's success handler
                // reattaches jobAdapter, which replaces any search results.
                getInfo();
            }
        });

        jobAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped top-level row and opens its second level in a popup instead of
                // in the page.
                jobAdapter.setSelect(position);
                JobCateBean item = jobAdapter.getItem(position);
                showPopWindow(item.child);
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        if (etContent.getText().toString().isEmpty()) {
            msgToast("请输入搜索内容");
            return;
        }
        search(etContent.getText().toString());
    }

    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<JobCateBean> subscriber = new ArraySubscriber<JobCateBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<JobCateBean> list) {
                // Setting the adapter here, and not in initData, is what switches the list back
                // from search results after a reload.
                recyclerView.setAdapter(jobAdapter);
                jobAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                msgToast("暂无数据");
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().jobCateList(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }

    private void search(String keyword) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("search", keyword);
        ArraySubscriber<SearchJobListBean> subscriber = new ArraySubscriber<SearchJobListBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<SearchJobListBean> list) {
                // Unlike the industry screen, there is no multi-pick mode: any search-result tap
                // returns that single item.
                WishJobSearchAdapter searchAdapter = new WishJobSearchAdapter(list);
                recyclerView.setAdapter(searchAdapter);
                searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        SearchJobListBean item = searchAdapter.getItem(position);
                        // Only id and name are copied from the search row into the returned bean.
                        JobCateBean bean = new JobCateBean();
                        bean.id = item.id;
                        bean.name = item.name;
                        setResult(RESULT_OK, new Intent().putExtra("bean", bean));
                        finish();
                    }
                });
            }

            @Override
            public void onNoData() {
                msgToast("暂无数据");
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // The request runs on the io scheduler, and the callbacks run on the main thread where the
        // adapters are swapped.
        RetrofitEngine.getInstence().API().searchJob(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }

    private void showPopWindow(List<JobCateBean> child) {
        // Inflated with no parent; the popup builder below sets its size instead of layout params
        // from a parent.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_job_cate, null);
        RecyclerView recyclerParent = contentView.findViewById(R.id.recycler_view);
        RecyclerView recyclerChild = contentView.findViewById(R.id.recycler_child);
        recyclerChild.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerParent.setLayoutManager(new LinearLayoutManager(mContext));
        //创建并显示popWindow
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(148)) //显示大小
                .enableOutsideTouchableDissmiss(true)
                .create();

        // The second level is the tapped top-level item's child list, shown in the popup's left
        // list.
        WishJobChildAdapter adapter = new WishJobChildAdapter(child);
        recyclerParent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // Each second-level tap builds a new third-level adapter from that item's own
                // children, replacing the previous one.
                adapter.setSelect(position);
                WishJobChildAdapter childAdapter = new WishJobChildAdapter(adapter.getItem(position).child);
                recyclerChild.setAdapter(childAdapter);
                childAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        JobCateBean item = childAdapter.getItem(position);
                        setResult(RESULT_OK, new Intent().putExtra("bean", item));
                        // The popup is its own window, so it is dismissed before the activity
                        // finishes.
                        customPopWindow.dissmiss();
                        finish();
                    }
                });
            }
        });
        // Shown at END gravity, 75dp down from the top of recyclerView's window; its height is the
        // app screen height minus 148dp, for example 2000px minus 444px = 1556px at density 3.
        customPopWindow.showAtLocation(recyclerView, Gravity.END, 0, SizeUtils.dp2px(75));
    }
}
