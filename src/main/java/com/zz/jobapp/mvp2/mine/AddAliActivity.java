/*
 * Takes a real name and an Alipay account. When save in the title bar is tapped and neither field
 * is empty, it posts both with the login token through addAlipay. A loading view covers the
 * request, and onAfter hides it whatever the outcome. Server and network errors show as toasts and
 * keep the screen open, so the user can correct the input and retry.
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
 * Binds the Alipay account that withdrawals go to. "type" 1 means an account is already bound and
 * is being replaced. Returns RESULT_OK once the server has saved it.
 */
public class AddAliActivity extends BaseMvpActivity {
    EditText etName;
    EditText etAli;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ali;
    }

    @Override
    public void initData() {
        etName = findViewById(R.id.et_name);
        etAli = findViewById(R.id.et_ali);
        // Any type other than 1 gives the add title, including a missing extra that defaults to 0.
        // Only the title differs; the request is the same in both cases.
        mTitleBar.setTitle(getIntent().getIntExtra("type", 0) == 1 ? "修改支付宝" : "添加支付宝");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a name made only of spaces passes this check and is
                // sent.
                if (etName.getText().toString().isEmpty()) {
                    msgToast("请输入真实姓名");
                    return;
                }
                if (etAli.getText().toString().isEmpty()) {
                    msgToast("请输入支付宝账号");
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
        // The token comes from the stored login, not from an intent extra.
        map.put("token", LoginUtils.getToken());
        map.put("realname", etName.getText().toString());
        map.put("alipay", etAli.getText().toString());
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // RESULT_OK is set before finish so that the caller's onActivityResult receives
                // it.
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
        // The request runs on the io scheduler, and the subscriber is called back on the main
        // thread, which the toasts, the loading view and finish need.
        RetrofitEngine.getInstence().API().addAlipay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
