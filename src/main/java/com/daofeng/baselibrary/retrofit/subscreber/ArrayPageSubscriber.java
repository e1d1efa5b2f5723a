/*
 * Subscriber for paged list replies that splits a success into data or no data and reports the VIP
 * flag.
 */
package com.daofeng.baselibrary.retrofit.subscreber;

import com.daofeng.baselibrary.retrofit.response.ArrayPageResponse;

import java.util.List;

/**
 * Like ArraySubscriber for one page of a list; on success isVip gets the reply's VIP flag first.
 */
public abstract class ArrayPageSubscriber<T> extends BaseSubscriber<ArrayPageResponse<T>> {
    public abstract void onSuccess(List<T> list);

    public abstract void onNoData();

    public abstract void isVip(int isVip);

    @Override
    void onResponse(ArrayPageResponse<T> response) {
        if (response.code != SUCCESS) {
            // On an error code isVip is not called; only onCodeError runs.
            onCodeError(response.code, response.msg);
            return;
        }
        isVip(response.is_vip);
        // A missing page and an empty page both count as no data.
        if (response.data == null || response.data.isEmpty()) {
            onNoData();
        } else {
            onSuccess(response.data);
        }
    }
}
