/*
 * Sends a new staff member's name and phone number, with the login token, through addStaff. This
 * happens when save in the title bar is tapped and both fields hold text. A loading view shows
 * while the request runs, and onAfter hides it after success or failure. On success the server's
 * message is shown and the screen closes; errors only toast and leave the input in place.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a staff member to the company by name and phone number.
 */
public class AddStaffActivity extends BaseMvpActivity {
    EditText etName;
    EditText etMobile;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_staff;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("添加员工");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.getText().toString().isEmpty()) {
                    msgToast("请输入姓名");
                    return;
                }
                // The phone number is only checked for being non-empty; its format is left to the
                // server.
                if (etMobile.getText().toString().isEmpty()) {
                    msgToast("请输入手机号");
                    return;
                }
                submit();
            }
        });
    }

    @Override
    public void initListener() {

    }

    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("realname", etName.getText().toString());
        map.put("mobile", etMobile.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // setResult is not called, so a caller that used startActivityForResult gets
                // RESULT_CANCELED even after a successful add.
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
        // Work runs on the io scheduler, and callbacks return on the main thread for the toast,
        // the loading view and finish.
        RetrofitEngine.getInstence().API().addStaff(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
