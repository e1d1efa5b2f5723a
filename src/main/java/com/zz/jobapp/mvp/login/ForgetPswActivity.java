/*
 * Password reset screen. The user enters phone, SMS code and new password, and findPsw submits
 * them. getCode asks for a code with type "2" and, after a success reply, starts the same
 * countdown on the send button as the bind screen. When opened with int extra type 1, initData
 * fills in the phone from the login_mobile preference and locks the field, so the code and the
 * reset both use the stored number. No presenter is created, and ForgetPswActivity_ViewBinding
 * fills the view fields.
 */
package com.zz.jobapp.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zz.jobapp.R;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.RxCountDown;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ForgetPswActivity extends BaseMvpActivity {
    /**
     * These fields are filled by ForgetPswActivity_ViewBinding and set to null by its unbind.
     */
    ImageView ivBack;
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    PowerfulEditText etPassword;
    TextView tvRegis;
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
        return R.layout.activity_forget_psw;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Any value other than 1, including the default 0, leaves the phone field editable and not
        // filled in.
        int type=getIntent().getIntExtra("type",0);
        if (type==1) {
            etPhone.setText(SPUtils.getInstance().getString("login_mobile"));
            etPhone.setEnabled(false);
        }
    }

    /**
     * Checks phone, code and password in that order and stops at the first empty one with a prompt
     * toast. Only a complete form reaches findPsw. The password is checked for emptiness only.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                if (etPhone.getText().toString().isEmpty()) {
                    msgToast("请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.tv_regis:
                if (etPhone.getText().toString().isEmpty()) {
                    msgToast("请输入账号");
                    return;
                }
                if (etCode.getText().toString().isEmpty()) {
                    msgToast("请输入验证码");
                    return;
                }
                if (etPassword.getText().toString().isEmpty()) {
                    msgToast("请输入密码");
                    return;
                }
                findPsw();
                break;
        }
    }

    /**
     * Sends type "2", where the bind screen sends "4". No loading indicator is shown for this
     * request, so there is no onAfter override.
     */
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("type", "2");
        MsgSubscriber codeSubscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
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
        RetrofitEngine.getInstence().API().code(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeSubscriber);
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Each tick shows the emitted value with a seconds suffix and keeps the button
        // unclickable. On completion the button is enabled, made clickable and given a retry
        // label.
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
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        });
    }

    /**
     * Posts mobile, new password and code to findPsw. The loading indicator shown first is hidden
     * in the subscriber's onAfter.
     */
    private void findPsw() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("code", etCode.getText().toString());
        MsgSubscriber findSubscriber = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // On success the screen closes and then shows the server message. Error replies
                // only show a message and keep the form open.
                finish();
                msgToast(msg);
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
        RetrofitEngine.getInstence().API().findPsw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(findSubscriber);
    }
}
