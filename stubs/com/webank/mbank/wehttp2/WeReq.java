// Stand-in for the WeBank HTTP client (com.webank.mbank.wehttp2): hands on to okhttp3.
package com.webank.mbank.wehttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST request with a JSON body. The answer is parsed from JSON into the given class; callbacks
 * run on the main thread: onStart, then onSuccess or onFailed, then onFinish.
 */
public class WeReq {
    public enum ErrType {
        /** The server could not be reached. */
        NETWORK,
        /** The server answered with an HTTP error. */
        HTTP,
        /** The answer could not be read. */
        LOCAL
    }

    public interface Callback<T> {
        void onStart(WeReq req);

        void onSuccess(WeReq req, T result);

        void onFailed(WeReq req, ErrType errType, int statusCode, String message, IOException e);

        void onFinish();
    }

    private static final Gson gson = new Gson();
    private final WeConfig config;
    private final String url;
    private String json = "{}";

    WeReq(WeConfig config, String url) {
        this.config = config;
        this.url = url;
    }

    public WeReq bodyJson(Object body) {
        json = gson.toJson(body);
        return this;
    }

    public <T> void execute(final Class<T> type, final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        config.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(WeReq.this, ErrType.NETWORK, 0, e.getMessage(), e);
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String message = response.message();
                T result = null;
                ErrType errType = null;
                IOException error = null;
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        result = gson.fromJson(body, type);
                    } else {
                        errType = ErrType.HTTP;
                    }
                } catch (IOException e) {
                    errType = ErrType.NETWORK;
                    error = e;
                    message = e.getMessage();
                } catch (RuntimeException e) {
                    errType = ErrType.LOCAL;
                    message = e.getMessage();
                } finally {
                    response.close();
                }
                final T value = result;
                final ErrType failure = errType;
                final String text = message;
                final IOException exception = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(WeReq.this, value);
                        } else {
                            callback.onFailed(WeReq.this, failure, code, text, exception);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
