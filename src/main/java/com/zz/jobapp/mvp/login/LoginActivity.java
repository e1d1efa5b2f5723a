/*
 * Sign-in screen with three routes to one account check. Phone and password are posted to the
 * login endpoint, while a QQ or WeChat openid is posted to the oauth endpoint with type "2" or
 * "1". QQ sign-in runs through the Tencent login callback, then the profile request, then a
 * main-thread Handler, and only then qqLogin. WeChat sign-in sends an auth request and resumes
 * when a WeChat event arrives on the event bus. Every success stores the account mobile under
 * "login_mobile", reads "<mobile>_type" from the same preferences to choose the next screen, and
 * finishes this activity.
 */
package com.zz.jobapp.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.bean.QQInfoBean;
import com.zz.jobapp.bean.WeChat;
import com.zz.jobapp.bean.WeChatInfo;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页
 */
public class LoginActivity extends BaseMvpActivity {
    /**
     * These views are assigned by LoginActivity_ViewBinding, which also routes every clickable one
     * to onViewClicked; after unbind they are null again.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    PowerfulEditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regis)
    TextView tvRegis;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    /**
     * QQ openid of the user being signed in. It stays empty until the Tencent login result or a
     * still-valid session supplies it, and the Handler reads it when building the QQInfoBean.
     */
    String uni = "";

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
    }

    @Override
    public void initData() {
        // Prefills the phone field with the last remembered account; an empty default means
        // nothing is shown.
        String username = SPUtils.getInstance().getString("login_mobile", "");
        if (!username.isEmpty()) {
            etPhone.setText(username);
            // Puts the cursor after the last character; an 11-character value gives selection
            // index 11.
            etPhone.setSelection(username.length());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_qq, R.id.iv_wechat, R.id.tv_forget, R.id.tv_quick_login, R.id.tv_login, R.id.tv_regis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ForgetPswActivity.class));
                break;
            case R.id.tv_quick_login:
                startActivity(new Intent(mContext, QuikLoginActivity.class));
                break;
            // Only emptiness is checked here; any non-empty pair goes to the server as typed.
            case R.id.tv_login:
                if (etPhone.getText().toString().isEmpty()) {
                    msgToast("请输入账号");
                    return;
                }
                if (etPassword.getText().toString().isEmpty()) {
                    msgToast("请输入密码");
                    return;
                }
                doLogin();
                break;
            case R.id.tv_regis:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            // A new Tencent instance and listener are created on every tap; the listener is kept
            // in mListener so onActivityResult can hand the authorization result to it.
            case R.id.iv_qq:
                showLoading();
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mListener = new LogInListener();
                // With a session that is still valid, the login UI is skipped and the stored
                // openid goes straight to the profile request.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", mListener);
                } else {
                    uni = mTencent.getOpenId();
                    getUserInfo();
                }
                break;
            case R.id.iv_wechat:
                // The loading indicator stays up until wechatEvent or the oauth request ends it.
                showLoading();
                wechatLogin();
                break;
        }
    }

    private Tencent mTencent;
    private LogInListener mListener;
    IWXAPI wxAPI;

    /**
     * Receives the Tencent login result. Success continues to the profile request, while error or
     * cancel only clears the loading indicator and shows a toast.
     */
    private class LogInListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.e("qq", "onComplete");
            try {
                // The response is read twice: once reparsed from its string to get the openid, and
                // once cast to JSONObject to register the token.
                JSONObject jsonObject = new JSONObject(response.toString());
                uni = jsonObject.optString("openid");
                // The token must be on mTencent before getUserInfo, because getUserInfo builds its
                // request from mTencent.getQQToken().
                initOpenidAndToken((JSONObject) response);
                getUserInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            hideLoading();
            ToastUtils.showLong("授权出错！");
        }

        @Override
        public void onCancel() {
            hideLoading();
            ToastUtils.showLong("授权取消！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent login screen reports back through this activity result; forwarding it here
        // is what invokes LogInListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);

    }

    /**
     * All three values are read before either setter runs, so if any key is missing getString
     * throws and mTencent is left unchanged.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String openid = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            String expires_in = jsonObject.getString("expires_in");
            mTencent.setAccessToken(access_token, expires_in);
            mTencent.setOpenId(openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the QQ profile with the current token. The result is packed into a Message with
     * what = 10 and posted to handler, so qqLogin runs on the main thread.
     */
    private void getUserInfo() {
        QQToken token = mTencent.getQQToken();
        UserInfo info = new UserInfo(this, token);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(final Object o) {
                //获取用户信息并交给handler处理
                JSONObject object = (JSONObject) o;
                Message msg = new Message();
                msg.what = 10;
                try {
                    //获取用户头像、昵称
                    Bundle bundle = new Bundle();
                    // If any key is missing, the exception skips setData; the message is still
                    // sent below without data.
                    bundle.putString("nickname", object.getString("nickname"));
                    bundle.putString("sex", object.getString("gender"));
                    bundle.putString("head", object.getString("figureurl_qq_2"));
                    msg.setData(bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("GET_QQ_INFO_ERROR", "获取qq用户信息错误");
                Toast.makeText(LoginActivity.this, "获取qq用户信息错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Log.e("GET_QQ_INFO_CANCEL", "获取qq用户信息取消");
                Toast.makeText(LoginActivity.this, "获取qq用户信息取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only messages with what = 10 are handled. They combine the profile bundle with the openid
     * held in uni into a QQInfoBean and start qqLogin.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                Log.e("----", "QQhandle");
                Bundle data = msg.getData();
                QQInfoBean qq = new QQInfoBean(data.getString("nickname"), uni, data.getString("sex"), data.getString("head"));
                qqLogin(qq);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Registers the app with WeChat and sends an auth request for the user-info scope, using the
     * current time in milliseconds as state. The answer arrives later through wechatEvent, not as
     * a return value.
     */
    private void wechatLogin() {
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    /**
     * Event-bus handler for the WeChat auth result, active because isEventBus returns true. Code 0
     * passes the chat info to wechatHttp; any other code shows the error and clears loading. In
     * both cases wxAPI is unregistered afterwards.
     */
    @Subscribe
    public void wechatEvent(WeChat event) {
        if (event.getCode() != 0) {
            msgToast("微信登录失败，" + event.getErrorMsg());
            hideLoading();
        }else{
            wechatHttp(event.getChatInfo());
        }
        wxAPI.unregisterApp();
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the QQ openid with type "2" to oauthLogin. The request runs on the io scheduler and
     * the callbacks run on the main thread.
     */
    private void qqLogin(QQInfoBean qqInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("id", qqInfo.uni);
        map.put("type", "2");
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
                hideLoading();
                // The mobile returned by the server becomes the remembered account. Its role is
                // then read back under "<mobile>_type", so mobile "123" reads key "123_type".
                SPUtils.getInstance().put("login_mobile", model.userinfo.mobile);
                final String login_mobile = SPUtils.getInstance().getString("login_mobile", "");
                final String type = SPUtils.getInstance().getString(login_mobile + "_type", "");
                // "1" stores the login and the company flag, then opens Main2Activity; "0" stores
                // the login and opens MainActivity. Any other value, including no stored type,
                // passes the unsaved bean to SelectRoleActivity.
                if (type.equals("1")) {
                    LoginUtils.setLoginInfo(model);
                    LoginUtils.setCompanay(true);
                    startActivity(new Intent(mContext, Main2Activity.class));
                } else if (type.equals("0")) {
                    LoginUtils.setLoginInfo(model);
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, SelectRoleActivity.class).putExtra("bean", model));
                }
                finish();
            }

            @Override
            public void onCodeError(int status, String msg) {
                // Status 2 opens BindMobileActivity with type 2 and the QQ profile; every other
                // code error is only shown as a toast.
                if (status == 2) {
                    startActivity(new Intent(mContext, BindMobileActivity.class).putExtra("type", 2).putExtra("bean", qqInfo));
                } else {
                    msgToast(msg);
                }
            }
        };
        RetrofitEngine.getInstence().API().oauthLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same flow as qqLogin, but with the WeChat openid and type "1". On status 2 it passes the
     * WeChatInfo to BindMobileActivity with type 1.
     */
    private void wechatHttp(WeChatInfo chatInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("id", chatInfo.getOpenid());
        map.put("type", "1");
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
                hideLoading();
                SPUtils.getInstance().put("login_mobile", model.userinfo.mobile);
                final String login_mobile = SPUtils.getInstance().getString("login_mobile", "");
                final String type = SPUtils.getInstance().getString(login_mobile + "_type", "");
                if (type.equals("1")) {
                    LoginUtils.setLoginInfo(model);
                    LoginUtils.setCompanay(true);
                    startActivity(new Intent(mContext, Main2Activity.class));
                } else if (type.equals("0")) {
                    LoginUtils.setLoginInfo(model);
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, SelectRoleActivity.class).putExtra("bean", model));
                }
                finish();
            }

            @Override
            public void onCodeError(int status, String msg) {
                if (status == 2) {
                    startActivity(new Intent(mContext, BindMobileActivity.class).putExtra("type", 1).putExtra("bean", chatInfo));
                } else {
                    msgToast(msg);
                }
            }
        };
        RetrofitEngine.getInstence().API().oauthLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Password login. The remembered mobile here is the typed one rather than the server's, and
     * the role lookup and routing match the oauth paths.
     */
    private void doLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("password", etPassword.getText().toString());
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
                SPUtils.getInstance().put("login_mobile", etPhone.getText().toString());
                final String login_mobile = SPUtils.getInstance().getString("login_mobile", "");
                final String type = SPUtils.getInstance().getString(login_mobile + "_type", "");
                if (type.equals("1")) {
                    LoginUtils.setLoginInfo(model);
                    LoginUtils.setCompanay(true);
                    startActivity(new Intent(mContext, Main2Activity.class));
                } else if (type.equals("0")) {
                    LoginUtils.setLoginInfo(model);
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, SelectRoleActivity.class).putExtra("bean", model));
                }
                finish();
            }

            // This path has no mobile-binding branch; every code error is shown as a toast.
            @Override
            public void onCodeError(int status, String msg) {
                msgToast(msg);
            }
        };
        RetrofitEngine.getInstence().API().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
