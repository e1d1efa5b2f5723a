// Stand-in for the WeBank HTTP client (com.webank.mbank.wehttp2): hands on to okhttp3.
package com.webank.mbank.wehttp2;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Timeouts (seconds) and log level of a {@link WeOkHttp}. */
public class WeConfig {
    private long connectTimeout = 10;
    private long readTimeout = 10;
    private long writeTimeout = 10;
    private WeLog.Level level = WeLog.Level.NONE;
    private OkHttpClient client;

    public WeConfig timeout(long connect, long read, long write) {
        connectTimeout = connect;
        readTimeout = read;
        writeTimeout = write;
        client = null;
        return this;
    }

    public WeConfig log(WeLog.Level level) {
        this.level = level;
        client = null;
        return this;
    }

    synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS);
            if (level == WeLog.Level.BODY) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Buffer body = new Buffer();
                        if (request.body() != null) {
                            request.body().writeTo(body);
                        }
                        Log.d("WeHttp", "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body.readUtf8());
                        Response response = chain.proceed(request);
                        Log.d("WeHttp", "<-- " + response.code() + " " + request.url() + "\n" + response.headers()
                                + response.peekBody(1024 * 1024).string());
                        return response;
                    }
                });
            }
            client = builder.build();
        }
        return client;
    }
}
