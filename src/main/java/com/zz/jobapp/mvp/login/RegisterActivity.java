/*
 * Reuses QuikLoginActivity's screen flow for sign-up: its own layout, registration-type SMS codes,
 * a required password checked through checkMore, and a login override that adds the password and
 * calls regis. Routing after success is the parent's.
 */
package com.zz.jobapp.mvp.login;

import com.daofeng.baselibrary.retrofit.response.ModelResponse;
import com.daofeng.baselibrary.witget.PowerfulEditText;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.net.RetrofitEngine;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Creates an account from a phone number, SMS code and password (regis), then routes like
 * LoginActivity does after a login; a new number has no saved role, so it goes to SelectRoleActivity.
 */
public class RegisterActivity extends QuikLoginActivity {
    PowerfulEditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Does not call super, so the last login number is not pre-filled. All three parent fields
     * must still be set here, or the parent's listeners and handlers would find them null.
     */
    @Override
    public void initData() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        etPassword = findViewById(R.id.et_password);
    }

    /**
     * SMS code of type "1", the registration kind.
     */
    @Override
    protected String codeType() {
        return "1";
    }

    @Override
    protected boolean checkMore() {
        if (etPassword.getText().toString().isEmpty()) {
            msgToast("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    protected Observable<ModelResponse<LoginBean>> login(Map<String, String> map) {
        // Adds the password to the map the parent built with mobile and code, so regis receives
        // all three fields.
        map.put("password", etPassword.getText().toString());
        return RetrofitEngine.getInstence().API().regis(map);
    }
}
