/*
 * Subscriber for replies read through the raw ModelResponse, where only code and msg are used.
 */
package com.daofeng.baselibrary.retrofit.subscreber;

import com.daofeng.baselibrary.retrofit.response.ModelResponse;

/**
 * For requests whose reply matters only by its msg: on success onSuccess gets the server's msg.
 */
public abstract class MsgSubscriber extends BaseSubscriber<ModelResponse> {
    public abstract void onSuccess(String msg);

    @Override
    void onResponse(ModelResponse response) {
        if (response.code == SUCCESS) {
            onSuccess(response.msg);
        } else {
            // On failure the same msg goes to onCodeError together with the code.
            onCodeError(response.code, response.msg);
        }
    }
}
