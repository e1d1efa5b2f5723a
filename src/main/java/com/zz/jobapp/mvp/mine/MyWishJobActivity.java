/*
 * Shows the user's job-intention entries together with a count and the current job status, and
 * lets the user add, edit or change the status. getInfo loads count, status and list in one
 * request and runs again when the add or edit screen returns RESULT_OK. Tapping the status row
 * opens a JobStatusPicker; the chosen value is sent to editJobStatus and shown in tvStatus only
 * after the server accepts it. Both requests show a loading indicator and hide it in onAfter.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.MyWishJobAdapter;
import com.zz.jobapp.bean.MyWishJobBean;
import com.zz.jobapp.bean.SalaryPickerBean;
import com.zz.jobapp.mvp.job.AddIntentionActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.Divider;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.JobStatusPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyWishJobActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    MyWishJobAdapter jobAdapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("求职意向");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(1),
                ColorUtils.getColor(R.color.bg_layout), false, 0, 0, 0, 0));
        jobAdapter = new MyWishJobAdapter();
        recyclerView.setAdapter(jobAdapter);
        getInfo();
    }

    @Override
    public void initListener() {
        // Only iv_edit is registered as a child-click view, so taps on other views inside a row
        // never reach the listener below.
        jobAdapter.addChildClickViewIds(R.id.iv_edit);
        jobAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_edit) {
                    // Passes the whole item under "bean" and its id as a string under "id".
                    // Request code 1002 lets onActivityResult reload the list after an edit.
                    startActivityForResult(new Intent(mContext, EditIntentionActivity.class)
                            .putExtra("bean", jobAdapter.getItem(position))
                            .putExtra("id", jobAdapter.getItem(position).getId() + ""), 1002);
                }

            }
        });
    }

    /**
     * ButterKnife routes both ids to this one method, so it dispatches on the tapped view's id.
     */
    @OnClick({R.id.tv_add, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Request code 1003 identifies the add screen, so a successful add leads to a
                // reload.
                startActivityForResult(new Intent(mContext, AddIntentionActivity.class), 1003);
                break;
            case R.id.tv_status:
                // A new picker is built on every tap. Its confirm callback forwards the chosen
                // bean's value to editStatus.
                JobStatusPicker statusPicker = new JobStatusPicker(mContext);
                statusPicker.setListener(new JobStatusPicker.SalaryConfirmListener() {
                    @Override
                    public void onSure(SalaryPickerBean bean) {
                        editStatus(bean.value);
                    }
                });
                statusPicker.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger the same full reload. A cancelled add or edit, or any other
        // request code, leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                case 1003:
                    getInfo();
                    break;
            }
        }
    }

    private void editStatus(String jobStatus) {
        // The indicator shown here is hidden in the subscriber's onAfter below, not in each
        // outcome callback.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("type", jobStatus);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                msgToast(data);
                // The status text changes only on success and uses the value that was sent. A
                // failed request leaves the old status on screen.
                tvStatus.setText(jobStatus);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .editJobStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches count, status and list together and replaces the whole list, which is why the same
     * call serves as the reload after an add or edit.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        ModelSubscriber subscriber = new ModelSubscriber<MyWishJobBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(MyWishJobBean data) {
                // The count is turned into a String first because TextView.setText(int) would
                // treat a bare int as a string resource id.
                tvNum.setText(data.getCount() + "");
                tvStatus.setText(data.getType());
                // setNewInstance replaces all existing rows with the returned list instead of
                // appending.
                jobAdapter.setNewInstance(data.getList());
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API()
                .myWishJobList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wish_job;
    }

}
