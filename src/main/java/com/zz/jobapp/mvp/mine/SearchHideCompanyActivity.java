/*
 * Searches companies by name and lets the user block one. A search button sends the typed text
 * with the login token to searchCompany and fills the list with the results, or an empty view when
 * there are none. Tapping a row asks for confirmation, then sends the company id to
 * addBlackCompany. On success the screen finishes with RESULT_OK so the screen that opened it can
 * refresh.
 */
package com.zz.jobapp.mvp.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArrayPageSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.adapter.SearchHideCompanyAdapter;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches companies by name; tapping one blocks it, so it no longer sees this user's resume.
 */
public class SearchHideCompanyActivity extends BaseMvpActivity {
    EditText etSearch;
    RecyclerView recyclerView;

    /**
     * Created in initData and used by initListener, so initData must run first.
     */
    SearchHideCompanyAdapter companyAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hide_company;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("添加屏蔽企业");
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A 1dp divider in the layout background color between rows; the four zeros leave it with
        // no extra inset.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        companyAdapter = new SearchHideCompanyAdapter();
        recyclerView.setAdapter(companyAdapter);
    }

    @Override
    public void initListener() {
        // The empty-text check stops an empty search request; any non-empty text is sent as typed.
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSearch.getText().toString().isEmpty()) {
                    msgToast("请输入公司名称");
                    return;
                }
                search();
            }
        });
        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's item is read when it is tapped, so it matches whatever list the last
                // search put in the adapter.
                SearchCompanyBean item = companyAdapter.getItem(position);
                CommonDialog dialog = new CommonDialog(mContext, "温馨提示", "确定屏蔽" + item.getCompany_name() + "吗？");
                dialog.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // The company id is turned into a string by concatenation because the
                        // request map holds only strings.
                        hide("" + item.getCompany_id());
                    }
                });
                dialog.show();
            }
        });
    }

    private void search() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Both requests send the stored login token, so the user must be logged in for them to
        // succeed.
        map.put("token", LoginUtils.getToken());
        map.put("search", etSearch.getText().toString());
        ArrayPageSubscriber<SearchCompanyBean> subscriber = new ArrayPageSubscriber<SearchCompanyBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(List<SearchCompanyBean> list) {
                // setNewInstance replaces the whole list, so each search shows only its own
                // results.
                companyAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Clearing the list before setting the empty view keeps the previous search's rows
                // from staying on screen.
                companyAdapter.setNewInstance(null);
                companyAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            // The VIP flag from the paging subscriber is ignored; the results are shown either
            // way.
            @Override
            public void isVip(int flag) {

            }
        };
        RetrofitEngine.getInstence().API().searchCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Runs only after the user confirms in the dialog; cancelling sends nothing.
     */
    private void hide(String companyId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("company_id", companyId);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // Only a successful block returns RESULT_OK. Errors show a toast and keep the
                // screen open for another search.
                setResult(RESULT_OK);
                finish();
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
        RetrofitEngine.getInstence().API().addBlackCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
