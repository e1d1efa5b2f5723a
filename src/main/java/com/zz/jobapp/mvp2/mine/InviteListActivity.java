/*
 * Shows the signed-in user's invite list, with today's and total invite counts above it. initData
 * sets up the list and its adapter, then calls getInfo. getInfo posts the stored login token,
 * fills the two counters and the adapter from the reply, shows an empty layout when there are no
 * rows, and toasts any error. Tapping a row opens InviteDetailActivity with that row's id.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.InviteListAdapter;
import com.zz.jobapp.bean.InviteListBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InviteListActivity extends BaseMvpActivity {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    InviteListAdapter inviteListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getInfo makes the request straight through RetrofitEngine.
        return null;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("邀请名单");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a 1dp line in the bg_layout color.
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        inviteListAdapter = new InviteListAdapter();
        recyclerView.setAdapter(inviteListAdapter);
        getInfo();
    }

    @Override
    public void initListener() {
        // Relies on inviteListAdapter having been created in initData, so initData has to run
        // before this listener is set.
        inviteListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item's id is sent as the "id" extra.
                startActivity(new Intent(mContext,InviteDetailActivity.class).putExtra("id",inviteListAdapter.getItem(position).id));
            }
        });
    }

    private void getInfo() {
        // The loading indicator shown here is hidden again in the subscriber's onAfter below.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken() );
        ModelSubscriber observer = new ModelSubscriber<InviteListBean>() {
            @Override
            public void onSuccess(InviteListBean inviteListBean) {
                // Appending "" turns each count into a String for setText.
                tvToday.setText(inviteListBean.yes_count+"");
                tvTotal.setText(inviteListBean.total_count+"");
                // A null list and an empty list are both treated as no data: the adapter is
                // cleared and an empty layout is shown, so no old rows stay on screen.
                if (inviteListBean.list != null && inviteListBean.list.size() > 0) {
                    inviteListAdapter.setNewInstance(inviteListBean.list);
                } else {
                    inviteListAdapter.setNewInstance(null);
                    inviteListAdapter.setEmptyView(R.layout.empty_wallet);
                }
            }

            @Override
            public void onCodeError(int code, String error) {
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }
        };
        // The request runs on the IO scheduler and its callbacks come back on the main thread, so
        // the views can be updated inside them.
        RetrofitEngine.getInstence().API()
                .inviteList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
