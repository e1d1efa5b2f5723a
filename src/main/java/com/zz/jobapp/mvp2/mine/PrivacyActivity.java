/*
 * Privacy settings screen with a hide switch and two rows that lead to the permission and
 * hidden-company screens. initData sets the switch from the is_hide string extra. Each later
 * toggle is sent to setHide as "1" or "0" through edit, and the server's message is shown as a
 * toast.
 */
package com.zz.jobapp.mvp2.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.mine.HideCompanyActivity;
import com.zz.jobapp.mvp.mine.PermissionActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PrivacyActivity extends BaseMvpActivity {

    @BindView(R.id.switch_hide)
    Switch switchHide;
    @BindView(R.id.layout_quanxian)
    RelativeLayout layoutQuanxian;
    @BindView(R.id.layout_pingbi)
    RelativeLayout layoutPingbi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("隐私设置");

        // Only the exact string "1" checks the switch; a missing extra, "0" or any other value
        // leaves it unchecked. Calling equals on the literal keeps a missing extra from throwing.
        if ("1".equals(getIntent().getStringExtra("is_hide"))) {
            switchHide.setChecked(true);
        } else {
            switchHide.setChecked(false);
        }
    }

    @Override
    public void initListener() {
        switchHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the boolean to the API's string form; for example, checked sends is_hide=1.
                edit(isChecked ? "1" : "0");
            }
        });
    }

    @OnClick({R.id.layout_quanxian, R.id.layout_pingbi})
    public void onViewClicked(View view) {
        // Each row opens its screen without expecting a result back.
        switch (view.getId()) {
            case R.id.layout_quanxian:
                startActivity(new Intent(mContext, PermissionActivity.class));
                break;
            case R.id.layout_pingbi:
                startActivity(new Intent(mContext, HideCompanyActivity.class));
                break;
        }
    }

    /**
     * Sends the hide status with the token and shows a toast however the request ends. The loading
     * indicator opened here is closed in onAfter.
     */
    private void edit(String status) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("is_hide", status);

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // Shows the server's success message unchanged.
                msgToast(msg);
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

        RetrofitEngine.getInstence().API()
                .setHide(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
