/*
 * Edits the user's advantage text and saves it with the same editUser call the profile screen
 * uses, sending only the token and this text. The starting text comes from the launch extra
 * content. On a successful save, the edited text is returned to the caller under the same key and
 * the screen closes.
 */
package com.zz.jobapp.mvp.mine;

import android.content.Intent;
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

public class MyIntentionActivity extends BaseMvpActivity {

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; the save request is made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_intention;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("我的优势");
        mTitleBar.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // A missing extra gives null, which the EditText shows as empty.
        String content = getIntent().getStringExtra("content");
        etContent.setText(content);
    }

    /**
     * Holds the text being edited; both the request and the returned result read from it.
     */
    EditText etContent;


    private void submit() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The advantage field is sent as typed, including when it is empty.
        map.put("advantage", etContent.getText().toString());

        MsgSubscriber msgListSubscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String o) {
                msgToast(o);
                // The result carries the text as it was sent, so the caller can show it without
                // fetching the profile again.
                setResult(RESULT_OK, new Intent()
                        .putExtra("content", etContent.getText().toString())
                );
                finish();
            }

            @Override
            public void onCodeError(int code, String error) {
                msgToast(error);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API()
                .editUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgListSubscriber);
    }

    @Override
    public void initListener() {

    }
}
