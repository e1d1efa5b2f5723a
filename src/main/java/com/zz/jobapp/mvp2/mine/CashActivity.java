/*
 * Shows a withdrawal screen. initData sets the title, attaches the adapter to a three-column grid
 * and then fetches withdrawal info; the returned balance, HTML rules and amount options fill the
 * views. Tapping an option only marks it selected in the adapter. A click on tv_cash, wired by the
 * view binding, calls cash(), which posts the selected option's amount and, on success, sets
 * RESULT_OK and closes the screen. Both requests run on the io scheduler, deliver results on the
 * main thread, and hide the loading indicator in onAfter.
 */
package com.zz.jobapp.mvp2.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.CashListAdapter;
import com.zz.jobapp.bean.CashDetailBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */

public class CashActivity extends BaseMvpActivity {


    /**
     * CashActivity_ViewBinding assigns these view fields and sets them back to null in its unbind.
     */
    TextView tvMoney;
    RecyclerView recyclerView;
    TextView tvCash;
    TextView tvRules;

    /**
     * Holds the amount options, and its selected position decides which amount cash() sends.
     */
    CashListAdapter cashListAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used, because both requests are made directly through RetrofitEngine in
        // this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("提现");
        cashListAdapter = new CashListAdapter();
        // A span count of 3 puts the options three to a row, so six options fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(cashListAdapter);
        // getInfo must run after the adapter is created, because its onSuccess hands the option
        // list to cashListAdapter.
        getInfo();
    }

    @Override
    public void initListener() {
        cashListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the selection is recorded here; no request is sent until tv_cash is
                // clicked.
                cashListAdapter.setSelect(position);
            }
        });
    }

    /**
     * Called by the debounced click listener that CashActivity_ViewBinding attaches to tv_cash.
     */
    public void onViewClicked() {
        cash();
    }


    /**
     * 提现页面信息
     */
    private void getInfo() {
        // The matching hideLoading is in onAfter, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        ModelSubscriber<CashDetailBean> mModelSubscriber = new ModelSubscriber<CashDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(CashDetailBean model) {
                tvMoney.setText(String.format("%s", model.amount));
                // Html.fromHtml turns the rules markup sent by the server into styled text.
                tvRules.setText(Html.fromHtml(model.content));
                // setNewInstance replaces whatever list the adapter held with the options from the
                // server.
                cashListAdapter.setNewInstance(model.list);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }
        };
        RetrofitEngine.getInstence()
                .API()
                .withdrawInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mModelSubscriber);
    }

    /**
     * 提现
     */
    private void cash() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        // The amount sent is the amount of the option at the adapter's current selected position.
        params.put("amount", cashListAdapter.getItem(cashListAdapter.getSelect()).amount);
        MsgSubscriber mModelSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // The result is set before finish so that the activity that started this screen
                // receives RESULT_OK.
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
        RetrofitEngine.getInstence()
                .API()
                .withdraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mModelSubscriber);
    }
}
