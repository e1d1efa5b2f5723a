/*
 * Screen that attaches a phone number to an account profile received from the launching intent.
 * The int extra type selects how the serializable "bean" extra is read: 1 as WeChatInfo and 2 as
 * QQInfoBean. onViewClicked checks the input. getCode requests an SMS code and then starts a
 * countdown on the send button. The submit path posts phone, code and profile fields to
 * oauthBindMobile. On success the phone is saved under login_mobile, SelectRoleActivity opens with
 * the returned LoginBean, and this screen finishes.
 */
package com.zz.jobapp.mvp.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.bean.QQInfoBean;
import com.zz.jobapp.bean.WeChatInfo;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.RxCountDown;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindMobileActivity extends BaseMvpActivity {
    /**
     * These view fields are filled by BindMobileActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only while bound.
     */
    ImageView ivBack;
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    TextView tvRegis;
    /**
     * Read from the intent in initData. Only 1 and 2 lead to a request. Any other value, including
     * the default 0 when the extra is absent, makes submit do nothing after the input checks pass.
     */
    int type;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
    }

    /**
     * Returns null because this screen makes its requests directly rather than through a
     * presenter.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * The view binding wires this to the back, send-code and submit views. Each branch stops at
     * the first empty field and shows a prompt toast, so no request goes out with a blank phone or
     * code.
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
                if (type == 1) {
                    wechatLogin();
                } else if (type == 2) {
                    qqLogin();
                }
                break;
        }
    }

    /**
     * Requests a code for the entered number with type "4". The loading indicator shown here is
     * hidden in onAfter. The countdown starts only after a success reply, so a failed send leaves
     * the button as it was.
     */
    private void getCode() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("type", "4");
        MsgSubscriber codeSubscriber = new MsgSubscriber() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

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
        // Each value emitted by RxCountDown.countdown(60) is shown with a seconds suffix while the
        // button is unclickable. The completion action enables the button, makes it clickable
        // again and sets a retry label.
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

    private void wechatLogin() {
        showLoading();
        // When type is 1, the intent must carry a WeChatInfo under "bean". Its fields supply
        // avatar, id, sex and nickname for the request.
        WeChatInfo weChatInfo = (WeChatInfo) getIntent().getSerializableExtra("bean");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        params.put("avatar", weChatInfo.getHeadimgurl());
        params.put("id", weChatInfo.getOpenid());
        // getSex() is joined to a string so the map receives text.
        params.put("sex", weChatInfo.getSex() + "");
        params.put("nickname", weChatInfo.getNickname());
        // This separates the request from qqLogin's, which sends "2" to the same oauthBindMobile
        // endpoint.
        params.put("type", "1");
        ModelSubscriber bindSubscriber = new ModelSubscriber<LoginBean>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                // Saves the bound phone under login_mobile. ForgetPswActivity reads this key when
                // opened with type 1, to fill in and lock its phone field.
                SPUtils.getInstance().put("login_mobile", etPhone.getText().toString());
                // Passes the LoginBean and type 1 to SelectRoleActivity. finish() then removes
                // this screen, so Back does not return here.
                startActivity(new Intent(mContext, SelectRoleActivity.class)
                        .putExtra("bean", loginBean)
                        .putExtra("type", 1));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }
        };
        RetrofitEngine.getInstence().API().oauthBindMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindSubscriber);
    }

    /**
     * Same flow as wechatLogin. Here the profile comes from public String fields of a QQInfoBean,
     * and the request carries type "2". On success it also passes type 1 to SelectRoleActivity.
     */
    private void qqLogin() {
        showLoading();
        QQInfoBean qqInfo = (QQInfoBean) getIntent().getSerializableExtra("bean");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("code", etCode.getText().toString());
        params.put("avatar", qqInfo.head);
        params.put("id", qqInfo.uni);
        params.put("sex", qqInfo.sex);
        params.put("nickname", qqInfo.nickname);
        params.put("type", "2");
        ModelSubscriber bindSubscriber = new ModelSubscriber<LoginBean>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                SPUtils.getInstance().put("login_mobile", etPhone.getText().toString());
                startActivity(new Intent(mContext, SelectRoleActivity.class)
                        .putExtra("bean", loginBean)
                        .putExtra("type", 1));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }
        };
        RetrofitEngine.getInstence().API().oauthBindMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bindSubscriber);
    }

}
