/*
 * Subscriber for single-object replies that routes code 1 to onSuccess and any other code to
 * onCodeError.
 */
package com.daofeng.baselibrary.retrofit.subscreber;

import com.daofeng.baselibrary.retrofit.response.ModelResponse;

/**
 * On success onSuccess gets the reply's data.
 */
public abstract class ModelSubscriber<T> extends BaseSubscriber<ModelResponse<T>> {
    public abstract void onSuccess(T data);

    @Override
    void onResponse(ModelResponse<T> response) {
        if (response.code == SUCCESS) {
            // data is passed on as it is and may be null.
            onSuccess(response.data);
        } else {
            onCodeError(response.code, response.msg);
        }
    }
}
