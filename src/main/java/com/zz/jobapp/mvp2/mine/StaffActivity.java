/*
 * Shows one staff member's details and lets the user approve or reject them. initData sets the
 * title from the starting intent and calls getInfo, which fetches details for the intent's
 * staff_id and fills the text and image views. The reject button collects a reason in an
 * EditDialog, and the approve button asks for confirmation in a CommonDialog. Both end in
 * verifyStaff, with pass "0" or "1", which posts the same staff_id and closes the screen when the
 * server reports success.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.StaffDetailBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;
import com.zz.jobapp.widget.EditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class StaffActivity extends BaseMvpActivity {



    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both the title and staff_id come from the starting intent's extras; a missing extra
        // yields null.
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        getInfo();
    }
    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                EditDialog dialog = new EditDialog(mContext,"请输入原因","请输入原因");
                dialog.setListener(new EditDialog.ConfirmListener() {
                    @Override
                    public void onSure(String innerValue) {
                        // The reject path sends pass "0" with the entered text as memo.
                        verifyStaff("0",innerValue);
                        
                    }
                });
                dialog.show();
                break;
            case R.id.tv_yes:
                CommonDialog dialog2 = new CommonDialog(mContext,"温馨提示","是否通过本员工审核？");
                dialog2.setListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSure() {
                        // The approve path needs only a confirmation, so it sends pass "1" and no
                        // reason.
                        verifyStaff("1",null);
                    }
                });
                dialog2.show();
                break;
        }
    }
    /**
     * Requests verifyInfo with the token and staff_id on an io thread and observes on the main
     * thread, so onSuccess can set views directly.
     */
    private void getInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("staff_id", getIntent().getStringExtra("staff_id"));
        ModelSubscriber<StaffDetailBean> messageSubscriber = new ModelSubscriber<StaffDetailBean>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();

            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onSuccess(StaffDetailBean o) {
                // The response is only displayed, never stored, so verifyStaff takes staff_id from
                // the intent again rather than from this result.
                DFImage.getInstance().display(ivAvatar, o.avatar);
                tvName.setText(o.realname);
                tvMobile.setText(o.mobile);
                tvCompany.setText(o.company);
                tvJob.setText(o.job);
                DFImage.getInstance().display(ivZheng, o.image);
            }
        };
        RetrofitEngine.getInstence().API().verifyInfo(
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageSubscriber);
    }
    /**
     * 员工审核
     */
    private void verifyStaff(String pass,String memo) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("staff_id", getIntent().getStringExtra("staff_id"));
        map.put("pass", pass);
        // memo is added only when given; on the approve path it is null, so the request carries no
        // memo key at all.
        if (memo!=null){
            map.put("memo", memo);
        }
        MsgSubscriber messageSubscriber = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();

            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onSuccess(String msg) {
                // On success the server's message is shown and the screen closes; on the error
                // paths it stays open, so the user can try again.
                msgToast(msg);
                finish();

            }
        };
        RetrofitEngine.getInstence().API().verifyStaff(
                map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageSubscriber);
    }





}
