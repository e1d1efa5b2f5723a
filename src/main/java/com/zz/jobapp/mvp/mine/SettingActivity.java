/*
 * Settings screen: `initData` sets the title and hides the privacy row and its divider for company
 * accounts. It then asks the server whether to show the account-cancellation row. Row clicks
 * arrive from `SettingActivity_ViewBinding`: most go to `onViewClicked(View)`, which opens
 * sub-screens or logs out, while the cancellation row goes to the no-argument `onViewClicked()`.
 * Logout clears the local login, unregisters from WeChat and logs out of the IM kit. Whichever way
 * the IM logout ends, it opens the login screen and closes the other activities. Account
 * cancellation first asks for confirmation in a dialog and only then sends the `cancelUser`
 * request.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.login.ForgetPswActivity;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp2.mine.AboutActivity;
import com.zz.jobapp.mvp2.mine.NotificationActivity;
import com.zz.jobapp.mvp2.mine.PrivacyActivity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：设置
 */
public class SettingActivity extends BaseMvpActivity {


    /**
     * These view fields are assigned by `SettingActivity_ViewBinding` before `initData` runs, and
     * are set back to null by its `unbind`.
     */
    RelativeLayout layoutSafety;
    RelativeLayout layoutSecret;
    RelativeLayout layoutNotification;
    RelativeLayout layoutAbout;
    TextView tvLogout;
    TextView tvItem;
    RelativeLayout layoutBlack;
    View lineSecret;
    View lineRegisOut;
    RelativeLayout layoutRegisOut;

    @Override
    public void initData() {
        mTitleBar.setTitle("设置");

        // The privacy row and its divider line are always shown or hidden together, so the list
        // spacing stays consistent.
        if (LoginUtils.isCompany()) {
            layoutSecret.setVisibility(View.GONE);
            lineSecret.setVisibility(View.GONE);
        } else {
            layoutSecret.setVisibility(View.VISIBLE);
            lineSecret.setVisibility(View.VISIBLE);
        }
        // `getInfo` is asynchronous, so the cancellation row keeps its layout-defined visibility
        // until the reply arrives.
        getInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; both network calls in this class go straight through
        // `RetrofitEngine`.
        return null;
    }


    /**
     * Handles the safety, secret, notification, about, logout and blacklist rows. The cancellation
     * row is bound to the no-argument overload and never reaches this switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_safety:
                startActivity(new Intent(mContext, ForgetPswActivity.class).putExtra("type", 1));
                break;
            case R.id.layout_secret:
                // Passes on the "is_hide" extra from the intent that opened this screen unchanged;
                // it is null if that intent did not carry it.
                startActivity(new Intent(mContext, PrivacyActivity.class).putExtra("is_hide", getIntent().getStringExtra("is_hide")));
                break;
            case R.id.layout_notification:
                startActivity(new Intent(mContext, NotificationActivity.class));
                break;
            case R.id.layout_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            // Order of logout: local login state is cleared first, then the WeChat registration is
            // dropped, then the IM logout runs asynchronously.
            case R.id.tv_logout:
                LoginUtils.logout();

                // 将该app从微信注销
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                msgApi.unregisterApp();

                // The loading indicator stays up until one of the IM callbacks hides it.
                showLoading();
                // Both callbacks navigate the same way, so the user reaches the login screen even
                // if the IM logout fails.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        Log.e("IM退出登录", "成功");
                        startActivity(new Intent(mContext, LoginActivity.class));
                        // Closes every activity except the newest one tracked by `ActivityUtils`,
                        // so going back does not return to the logged-in screens.
                        ActivityUtils.finishAllActivitiesExceptNewest();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        hideLoading();
                        Log.e("IM退出登录", "失败" + errMsg + "--" + errMsg);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        ActivityUtils.finishAllActivitiesExceptNewest();
                    }
                });
                break;
            case R.id.layout_black:
                startActivity(new Intent(mContext, BlackActivity.class));
                break;
        }
    }

    /**
     * Sends the token to `cancelStatus`; the string the server returns decides whether the
     * account-cancellation row and its divider appear.
     */
    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<String> subscriber = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the exact string "1" shows the row; any other value, null included, hides
                // it, because the comparison is called on the constant.
                if ("1".equals(data)) {
                    layoutRegisOut.setVisibility(View.VISIBLE);
                    lineRegisOut.setVisibility(View.VISIBLE);
                } else {
                    layoutRegisOut.setVisibility(View.GONE);
                    lineRegisOut.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                // On a server error code or an HTTP failure only a toast is shown, and the row
                // keeps its current visibility.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException apiException) {
                msgToast(apiException.getMessage());
            }
        };
        // The request runs on the IO scheduler, and results are observed on the main thread
        // because `onSuccess` changes view visibility.
        RetrofitEngine.getInstence().API().cancelStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Bound only to the cancellation row; `registOut` runs only when the user confirms the dialog
     * with `onSure`.
     */
    public void onViewClicked() {
        CommonDialog dialog = new CommonDialog(mContext, "温馨提示", "您确定要注销账号吗？");
        dialog.setListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onSure() {
                registOut();
            }
        });
        dialog.show();
    }

    /**
     * Posts the token to `cancelUser`; `hideLoading` sits in `onAfter` rather than in each result
     * handler, so one place closes the indicator for every outcome.
     */
    private void registOut() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String message) {
                // A successful cancellation only shows the server message; it does not log out or
                // navigate.
                msgToast(message);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException apiException) {
                msgToast(apiException.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().cancelUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
