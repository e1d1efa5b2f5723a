/*
 * RxJava observer base: the subclass's onResponse checks each reply, and transport failures are
 * wrapped into ApiException.
 */
package com.daofeng.baselibrary.retrofit.subscreber;

import com.daofeng.baselibrary.retrofit.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Shared part of the subscribers: a reply goes to onResponse, a failed request to onHttpError,
 * and onAfter runs after either.
 */
abstract class BaseSubscriber<R> extends DisposableObserver<R> {
    /**
     * Server code that means success in every envelope.
     */
    static final int SUCCESS = 1;

    abstract void onResponse(R response);

    public abstract void onCodeError(int code, String msg);

    public abstract void onHttpError(ApiException exception);

    /**
     * Runs once the outcome has been delivered, whatever it was.
     */
    public void onAfter() {
    }

    @Override
    public void onNext(R response) {
        onResponse(response);
        // Runs once per reply, since onComplete does nothing.
        onAfter();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onHttpError((ApiException) e);
        } else {
            // For example, an HTTP 404 becomes code 404; any other error, such as no network, gets
            // -1, and the message is taken from the cause.
            onHttpError(new ApiException(e, e instanceof HttpException ? ((HttpException) e).code() : -1));
        }
        onAfter();
    }

    @Override
    public void onComplete() {
    }
}
