/*
 * Logs a user in with a phone number and an SMS code. Sending a code calls the code API and, on
 * success, starts a 60-second countdown on the send button. Logging in posts the phone and code
 * through login(). The result is then routed by the role saved for that number. codeType,
 * checkMore and login are hooks that RegisterActivity overrides to reuse the same screen flow for
 * sign-up.
 */
package com.zz.jobapp.mvp.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.response.ModelResponse;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with the phone number and an SMS code (fastLogin), then routes like LoginActivity.
 */
public class QuikLoginActivity extends BaseMvpActivity {
    /**
     * Protected at package level so RegisterActivity can set them in its own initData; every
     * handler below reads them, so they must be set before any click.
     */
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quik_login;
    }

    /**
     * The views are looked up here, not injected, and initListener uses tvSendCode, so the base
     * class must run initData before initListener.
     */
    @Override
    public void initData() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        // Pre-fills the last number that logged in successfully; the empty default leaves the
        // field blank on first use.
        String username = SPUtils.getInstance().getString("login_mobile", "");
        if (!username.isEmpty()) {
            etPhone.setText(username);
            // Puts the cursor after the pre-filled number, so typing goes to the end of it.
            etPhone.setSelection(username.length());
        }
    }

    /**
     * One listener for all three views; onViewClicked tells them apart by view id.
     */
    @Override
    public void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        tvSendCode.setOnClickListener(listener);
        findViewById(R.id.tv_login).setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Only emptiness is checked; the number's format is left to the server's reply.
                if (etPhone.getText().toString().isEmpty()) {
                    msgToast("请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.tv_login:
                if (etPhone.getText().toString().isEmpty()) {
                    msgToast("请输入手机号");
                    return;
                }
                if (etCode.getText().toString().isEmpty()) {
                    msgToast("请输入验证码");
                    return;
                }
                // checkMore is a hook: it always returns true here, and a subclass can show its
                // own message and return false to stop the request.
                if (checkMore()) {
                    fastLogin();
                }
                break;
        }
    }

    /**
     * The kind of SMS code: "3", the quick-login kind.
     */
    protected String codeType() {
        return "3";
    }

    /**
     * Checks the screen's fields beyond phone and code; true to go on.
     */
    protected boolean checkMore() {
        return true;
    }

    /**
     * The request that logs in with the phone and code.
     */
    protected Observable<ModelResponse<LoginBean>> login(Map<String, String> map) {
        return RetrofitEngine.getInstence().API().fastLogin(map);
    }

    /**
     * Sends the number and codeType(), so the server knows which kind of code to issue ("3" here,
     * "1" from RegisterActivity).
     */
    private void getCode() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("type", codeType());
        MsgSubscriber codeSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                // onAfter runs for success and for failure alike, so the loading view is always
                // hidden.
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // The countdown starts only after the server accepts the request; a failed request
                // leaves the button clickable for another try.
                countDown();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
            }
        };
        // The request runs on the io thread and its callbacks come back on the main thread, where
        // they can touch views and show toasts.
        RetrofitEngine.getInstence().API().code(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeSubscriber);
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Ticks from RxCountDown.countdown(60) show as "N秒" on the button, which stays unclickable
        // until the countdown completes.
        RxCountDown.countdown(60).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                tvSendCode.setText(integer + "秒");
                tvSendCode.setClickable(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // On completion the button is clickable again and reads "重新获取"; the error consumer
                // above does nothing.
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        });
    }

    /**
     * Builds a map with mobile and code only; login() may add fields before it sends the map.
     */
    private void fastLogin() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("code", etCode.getText().toString());
        ModelSubscriber<LoginBean> subscriber = new ModelSubscriber<LoginBean>() {
            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(LoginBean model) {
                // The same routing as LoginActivity's password login; the login screen beneath
                // is closed too.
                SPUtils.getInstance().put("login_mobile", etPhone.getText().toString());
                // The number just saved is read back and used as the key prefix "<mobile>_type"
                // for the role stored on this device.
                final String login_mobile = SPUtils.getInstance().getString("login_mobile", "");
                final String type = SPUtils.getInstance().getString(login_mobile + "_type", "");
                // Role "1" is a company: its login info is stored, the company flag is set and the
                // company home opens. Role "0" is a job seeker and opens MainActivity without that
                // flag.
                if (type.equals("1")) {
                    LoginUtils.setLoginInfo(model);
                    LoginUtils.setCompanay(true);
                    startActivity(new Intent(mContext, Main2Activity.class));
                } else if (type.equals("0")) {
                    LoginUtils.setLoginInfo(model);
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    // With no saved role, for example on first login on this device, nothing is
                    // stored yet. The LoginBean goes to SelectRoleActivity, which handles it from
                    // there.
                    startActivity(new Intent(mContext, SelectRoleActivity.class).putExtra("bean", model));
                }
                ActivityUtils.finishActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onCodeError(int status, String msg) {
                msgToast(msg);
            }
        };
        // login(map) is the hook that picks the endpoint: fastLogin here, regis in
        // RegisterActivity.
        login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
