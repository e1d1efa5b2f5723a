/*
 * Subscriber for list replies that routes an error code, an empty list or a filled list to its own
 * callback.
 */
package com.daofeng.baselibrary.retrofit.subscreber;

import com.daofeng.baselibrary.retrofit.response.ArrayResponse;

import java.util.List;

/**
 * On success onSuccess gets the list, or onNoData runs when the list is missing or empty.
 */
public abstract class ArraySubscriber<T> extends BaseSubscriber<ArrayResponse<T>> {
    public abstract void onSuccess(List<T> list);

    public abstract void onNoData();

    @Override
    void onResponse(ArrayResponse<T> response) {
        if (response.code != SUCCESS) {
            onCodeError(response.code, response.msg);
        } else if (response.data == null || response.data.isEmpty()) {
            onNoData();
        } else {
            onSuccess(response.data);
        }
    }
}
