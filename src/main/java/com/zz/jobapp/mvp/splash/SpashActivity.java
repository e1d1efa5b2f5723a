/*
 * Runs the splash screen: it shows a picture fetched from the server, waits three counts, then
 * opens the screen that fits the user's login state. On the very first launch a privacy dialog
 * comes first: accepting stores a flag and continues, declining closes the activity. getData sets
 * up push and sends the picture request, and its completion hook starts timer. When the countdown
 * completes, timer picks the next activity and finishes this one.
 */
package com.zz.jobapp.mvp.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.daofeng.baselibrary.DFImage;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.utils.RxCountDown;
import com.zz.jobapp.widget.PricavyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SpashActivity extends BaseMvpActivity {
    /**
     * Stays null until ButterKnife.bind in onCreate fills it.
     */
    ImageView ivPic;


    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

    @Override
    public void initData() {
        // The default of true makes a missing key count as a first run, so a fresh install always
        // sees the dialog.
        if (SPUtils.getInstance().getBoolean("is_first_splash", true)) {
            PricavyDialog dialog = new PricavyDialog(mContext);
            dialog.setListener(new PricavyDialog.OnDialogClickListener() {
                @Override
                public void onSure() {
                    // The flag is saved before any loading, so the dialog is not shown again even
                    // if the rest of startup fails.
                    SPUtils.getInstance().put("is_first_splash", false);
                    //初始化
                    getData();
                }

                @Override
                public void onFail() {
                    // Declining closes the screen without initialising push or sending any
                    // request.
                    finish();
                }
            });
            dialog.show();
        } else {
            getData();
        }
    }

    @Override
    public void initListener() {

    }

    private void timer() {
        // Only the completion action does anything; navigation happens when the countdown
        // completes.
        RxCountDown.countdown(3).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // A logged-in company user goes to Main2Activity, any other logged-in user to
                // MainActivity, and a logged-out user to LoginActivity.
                if (LoginUtils.isLogin()){
                    if (LoginUtils.isCompany()) {
                        startActivity(new Intent(mContext, Main2Activity.class));
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                } else {
                    //未登录
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        });
    }

    private void getData() {
        //推送
        JPushInterface.setDebugMode(true);
        // Push is initialised only on this path, after the dialog has been accepted or was
        // accepted earlier.
        JPushInterface.init(this);
        HashMap<String, String> param = new HashMap<>();
        ModelSubscriber callback = new ModelSubscriber<String>() {
            @Override
            public void onSuccess(String model) {
                DFImage.getInstance().display(ivPic, model);
            }

            @Override
            public void onCodeError(int errorCode, String msg) {
            }

            @Override
            public void onHttpError(ApiException e) {
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The countdown starts from onAfter rather than onSuccess, so navigation does not
                // depend on the picture having loaded.
                timer();
            }
        };
        // The request runs on an IO thread and its results come back on the main thread, where the
        // image view is updated.
        RetrofitEngine.getInstence().API().splash(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created; this screen calls the API itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spash;
    }
}
