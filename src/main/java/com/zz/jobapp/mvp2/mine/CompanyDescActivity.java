/*
 * Edits the company introduction in the shared edit-content layout and saves it through
 * editCompany. The field is prefilled from the content extra when one is given, and save is
 * refused while the field is empty. Once logged in, the stored token is sent; otherwise the token
 * carried by the loginbean extra is used. Success toasts, returns RESULT_OK and closes the screen;
 * a failure toasts and keeps it open.
 */
package com.zz.jobapp.mvp2.mine;

import android.view.View;
import android.widget.EditText;

import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the company introduction, prefilled from the "content" extra, and saves it with
 * editCompany. Returns RESULT_OK once saved, so the caller reloads the company.
 */
public class CompanyDescActivity extends BaseMvpActivity {
    EditText etContent;
    /**
     * Only given while the company is being verified, before the login is stored.
     */
    LoginBean loginBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_edit_content;
    }

    @Override
    public void initData() {
        // This is null when no loginbean extra was passed. submit reads it only when LoginUtils
        // reports that no one is logged in.
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        etContent = findViewById(R.id.et_content);
        etContent.setHint("请输入公司简介");
        String content = getIntent().getStringExtra("content");
        // A missing content extra leaves the field empty, so the hint shows instead.
        if (null != content) etContent.setText(content);
        mTitleBar.setTitle("公司简介");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etContent.getText().toString().isEmpty()) {
                    msgToast("请输入公司简介");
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
        // Precondition: a caller that opens this screen before login must pass loginbean, because
        // its token is read here.
        if (!LoginUtils.isLogin()) {
            map.put("token", loginBean.token);
        } else {
            map.put("token", LoginUtils.getToken());
        }
        // The text is sent as typed, without trimming. The emptiness check in the save handler is
        // the only check.
        map.put("desc", etContent.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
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
        RetrofitEngine.getInstence().API().editCompany(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
