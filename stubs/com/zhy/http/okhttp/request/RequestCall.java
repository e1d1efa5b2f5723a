// Stand-in for hongyang's okhttputils: a built request, run on okhttp's own threads.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** The id handed back to every callback method; no caller sets another. */
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request. A 2xx answer goes to onResponse with its body, anything else to onError;
     * onAfter follows either, all on the main thread.
     */
    public void execute(final StringCallback callback) {
        // Unlike okhttputils, no onBefore call comes before the request is sent, and the callback
        // cannot turn the response into anything but its raw body string.
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed(call, new IOException("request failed , response's code is : " + response.code()), callback);
                        return;
                    }
                    final String body = response.body().string();
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, ID);
                            callback.onAfter(ID);
                        }
                    });
                } catch (IOException e) {
                    failed(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void failed(final Call call, final Exception e, final StringCallback callback) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
                callback.onAfter(ID);
            }
        });
    }
}
