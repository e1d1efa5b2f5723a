/*
 * Lets the user edit a company's detailed address and saves it to the server. initData reads the
 * login bean and any prefilled text from the launching intent, then wires the title bar's right
 * button. That button rejects empty input and otherwise calls submit. submit posts the address
 * through the editCompany endpoint. On success it returns the entered text to the caller under the
 * "content" extra with RESULT_OK, then finishes.
 */
package com.zz.jobapp.mvp2.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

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

public class AddressDetailActivity extends BaseMvpActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Login data passed in the "loginbean" extra. Its token is used only when LoginUtils reports
     * no stored login.
     */
    LoginBean loginBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; submit makes the network call directly.
        return null;
    }

    @Override
    public void initData() {
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginbean");
        mTitleBar.setTitle("详细地址");
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            etContent.setText(content);
        }
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected. Whitespace-only input passes and is
                // submitted unchanged.
                if (etContent.getText().toString().isEmpty()) {
                    msgToast("请输入详细地址");
                    return;
                }
                submit();
            }
        });

    }

    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The stored login token is preferred. Before a login is stored, the token comes from the
        // bean handed over by the caller.
        if (!LoginUtils.isLogin()) {
            map.put("token", loginBean.token);
        } else {
            map.put("token", LoginUtils.getToken());
        }
        map.put("address", etContent.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);

                // CompanyVerify2Activity reads this extra for request code 1006 and shows it in
                // its address row before reloading the profile.
                setResult(RESULT_OK, new Intent().putExtra("content", etContent.getText().toString()));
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
        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so the subscriber can touch views and finish the activity.
        RetrofitEngine.getInstence().API().editCompany(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void initListener() {

    }
}
