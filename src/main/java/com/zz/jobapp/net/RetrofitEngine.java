/*
 * Builds one shared HTTP setup for the app and hands out API service proxies from it. The private
 * constructor runs once, on the first getInstence call. It puts together an OkHttp client with
 * stored cookies, fixed headers and logging, a Gson set up for loose server JSON, and a Retrofit
 * builder on Api.BASE_URL. API() turns that builder into an ApiService each time it is called.
 */
package com.zz.jobapp.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.daofeng.baselibrary.retrofit.IGsonConverterFactory;
import com.daofeng.baselibrary.retrofit.cookie.CookieJarImpl;
import com.daofeng.baselibrary.retrofit.cookie.store.PersistentCookieStore;
import com.daofeng.baselibrary.retrofit.gson.BooleanDefaultFalseAdapter;
import com.daofeng.baselibrary.retrofit.gson.DoubleDefault0Adapter;
import com.daofeng.baselibrary.retrofit.gson.IntegerDefault0Adapter;
import com.daofeng.baselibrary.retrofit.gson.LongDefault0Adapter;
import com.daofeng.baselibrary.retrofit.https.HttpsUtils;
import com.daofeng.baselibrary.retrofit.interceptor.HeadersInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zz.jobapp.Api;
import com.zz.jobapp.App;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Description 网络请求
 */

public class RetrofitEngine {

    /**
     * Kept as an unbuilt builder because every API() call builds from it, so a change made through
     * getRetrofit() applies to all services created afterwards.
     */
    private Retrofit.Builder mBuilder;

    private static RetrofitEngine mRetrofitFactory = null;

    /**
     * @return 单例
     */
    public static RetrofitEngine getInstence() {
        // Created on first use. The outer check skips the lock once the instance exists, and the
        // inner check keeps two threads that both passed the first one from each making an
        // instance.
        if (mRetrofitFactory == null) {
            synchronized (RetrofitEngine.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitEngine();
                }
            }
        }
        return mRetrofitFactory;
    }

    private RetrofitEngine() {

        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(App.getInstance().getApplicationContext()));
        //okhttp3请求头添加参数
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // These header values are read once here, so they stay fixed for the life of the
        // singleton.
        headers.put("versionName", AppUtils.getAppVersionName());
        headers.put("deviceid", DeviceUtils.getAndroidID());
        // getImei is called twice, once to test and once to store. It turns any failure into an
        // empty string, so the key can be present with an empty value.
        if (getImei(App.getInstance().getApplicationContext()) != null) {
            headers.put("imei", getImei(App.getInstance().getApplicationContext()));
        }
        //okhttp3添加拦截器,https证书配置，自动管理cookies
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .addInterceptor(new HeadersInterceptor(headers))
                .addInterceptor(new LoggingInterceptor())
                .build();


        //gson配置
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .registerTypeAdapter(Boolean.class, new BooleanDefaultFalseAdapter())
                .registerTypeAdapter(boolean.class, new BooleanDefaultFalseAdapter())
                .serializeNulls()
                .setLenient()
                .create();

        // Combines the client and the Gson above. The client has cookies, 10-second connect, read
        // and write timeouts, and the headers interceptor added before the logging one, so logging
        // runs after it. The Gson adapters are registered for both boxed and primitive types
        // because Gson matches adapters by exact type.
        mBuilder = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(IGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);
    }

    public Retrofit.Builder getRetrofit() {
        return mBuilder;
    }

    /**
     * Each call builds a fresh Retrofit from the shared builder and a new ApiService proxy, while
     * the client, Gson and base URL are shared.
     */
    public ApiService API() {
        return getRetrofit().build().create(ApiService.class);
    }


    // 通过反射调用TelephonyManager.getImei(0)，失败时返回空串
    private static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Looked up by reflection with a slot index, where 0 is the first slot. A missing
            // method or a refused call raises an exception that the catch below turns into an
            // empty string.
            Method getInt = mTelephonyMgr.getClass().getMethod("getImei", int.class);
            imei = (String) getInt.invoke(mTelephonyMgr, 0);
        } catch (Exception e) {
            imei = "";

        }
        return imei;
    }
}
