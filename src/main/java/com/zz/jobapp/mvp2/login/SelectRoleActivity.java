/*
 * Lets the user choose between the worker role and the boss role, or leave the app. The worker
 * choice saves the LoginBean from the intent and opens either the main screen or the profile
 * editor, depending on the "type" extra. The boss choice asks the server for the company status
 * with the user's token and opens the company step that matches the status. The screen hides the
 * header bar.
 */
package com.zz.jobapp.mvp2.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.mine.MyInfoActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SelectRoleActivity extends BaseMvpActivity {
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Read from the "bean" intent extra in initData. Both role choices use it, so the caller must
     * supply it.
     */
    LoginBean loginBean;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    public void initData() {
        loginBean = (LoginBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_boss, R.id.tv_logout, R.id.tv_worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boss:
                getCompanyStatus();
                break;
            case R.id.tv_logout:
                AppUtils.exitApp();
                break;
            case R.id.tv_worker:
                LoginUtils.setLoginInfo(loginBean);
                // A "type" extra of 1 opens MainActivity. Any other value, or no extra at all
                // since the default is 0, opens MyInfoActivity with type 1.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, MyInfoActivity.class).putExtra("type", 1));
                }
                // Closes the role screen after either launch.
                finish();
                break;
        }
    }

    /**
     * Shows loading here and hides it in onAfter. Errors only show a toast, which leaves the user
     * on this screen to try again.
     */
    private void getCompanyStatus() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", loginBean.token);
        ModelSubscriber subscriber = new ModelSubscriber<CompanyStatusBean>() {
            @Override
            public void onSuccess(CompanyStatusBean bean) {
                // Statuses 0, 2 and 3 open CompanyVerifyActivity, 1 opens PerfectStaffActivity,
                // and 4 opens CompanyVerify2Activity, each with the status bean and the login
                // bean. This screen stays open under those. Only status 5 saves the login info,
                // sets the company flag and finishes. Any other value does nothing.
                switch (bean.status) {
                    case 0:
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, CompanyVerifyActivity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, PerfectStaffActivity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                        break;
                    case 4:
                        startActivity(new Intent(mContext, CompanyVerify2Activity.class).putExtra("bean", bean).putExtra("loginbean", loginBean));
                        break;
                    case 5:
                        LoginUtils.setLoginInfo(loginBean);
                        LoginUtils.setCompanay(true);
                        startActivity(new Intent(mContext, Main2Activity.class));
                        finish();
                        break;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // Runs on IO and delivers results to the main thread, where onSuccess starts activities.
        RetrofitEngine.getInstence().API().companyStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
