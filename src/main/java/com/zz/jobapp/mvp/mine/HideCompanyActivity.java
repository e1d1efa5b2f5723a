/*
 * Lists the companies the user has blocked, with a counter in the form "已屏蔽N家企业". The title bar's
 * "添加" opens SearchHideCompanyActivity for a result, and any return under request code 1001
 * reloads the list through refresh. Tapping a row's delete icon asks for confirmation in a
 * CommonDialog, then sends cancelBlackCompany and reloads on success. Both requests send the
 * LoginUtils token, run on the io scheduler and deliver on the main thread.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.HideCompanyAdapter;
import com.zz.jobapp.bean.HideCompanyBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HideCompanyActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;

    HideCompanyAdapter companyAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hide_company;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("屏蔽企业");
        mTitleBar.setRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SearchHideCompanyActivity.class), 1001);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyAdapter = new HideCompanyAdapter();
        recyclerView.setAdapter(companyAdapter);
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode, so backing out of the search screen without adding also
        // fetches the list again.
        if (requestCode == 1001) {
            refresh();
        }
    }

    @Override
    public void initListener() {
        companyAdapter.addChildClickViewIds(R.id.iv_delete);
        companyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only iv_delete was registered above, so this check is what limits the dialog to
                // the delete icon.
                if (view.getId() == R.id.iv_delete) {
                    CommonDialog dialog = new CommonDialog(mContext, "温馨提示", "是否取消此公司屏蔽？");
                    dialog.setListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onSure() {
                            // The item is read when the user confirms, using the position from the
                            // tap, and its id is sent as black_id.
                            delete(companyAdapter.getItem(position).id);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Success replaces the rows and counter, e.g. four companies give "已屏蔽4家企业". No data clears
     * the adapter with null, resets the counter to 0 and sets the empty layout. Errors toast and
     * set the empty layout but leave any rows already loaded.
     */
    private void refresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<HideCompanyBean> subscriber = new ArraySubscriber<HideCompanyBean>() {
            @Override
            public void onSuccess(List<HideCompanyBean> data) {
                companyAdapter.setNewInstance(data);
                tvNum.setText("已屏蔽" + data.size() + "家企业");
            }

            @Override
            public void onNoData() {
                companyAdapter.setNewInstance(null);
                tvNum.setText("已屏蔽0家企业");
                companyAdapter.setEmptyView(R.layout.empty_search);

            }


            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
                companyAdapter.setEmptyView(R.layout.empty_search);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
                companyAdapter.setEmptyView(R.layout.empty_search);
            }
        };
        RetrofitEngine.getInstence().API()
                .blackCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Shows loading for the call, and onAfter hides it after success or error. The list is
     * reloaded only after success, so a failed removal leaves the row in place.
     */
    private void delete(String blackId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("black_id", blackId);
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String data) {
                msgToast(data);
                refresh();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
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
        RetrofitEngine.getInstence().API()
                .cancelBlackCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView and tvNum from this activity's views through ButterKnife.
        ButterKnife.bind(this);
    }
}
