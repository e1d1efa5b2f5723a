/*
 * Passes each call straight through when debugging is off. Otherwise it logs the request line and
 * body, times the call with System.nanoTime, and logs the status and body of the reply.
 */
package com.zz.jobapp.net;

import com.blankj.utilcode.util.LogUtils;
import com.zz.jobapp.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志: when the app's http debug flag is on, logs each request (method, url, body) and its
 * response (code, time taken, body). The bodies are copied, so the request and the response
 * pass on unchanged.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!App.getInstance().isHttpDebug()) {
            return chain.proceed(request);
        }
        Buffer requestBody = new Buffer();
        if (request.body() != null) {
            // writeTo copies the body into a separate buffer, and readUtf8 then drains only that
            // copy.
            request.body().writeTo(requestBody);
        }
        LogUtils.dTag(TAG, "--> " + request.method() + " " + request.url() + "\n" + requestBody.readUtf8());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds; for example, 250,000,000 ns
        // is logged as 250ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // peekBody reads up to 1 MiB without consuming the response, so a larger body is logged
        // cut short while the caller still receives all of it.
        LogUtils.dTag(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
