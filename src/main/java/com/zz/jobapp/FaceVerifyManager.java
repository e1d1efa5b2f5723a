/*
 * Runs a face verification for one user by chaining asynchronous requests. The constructor creates
 * a random order number and nonce, then calls getAccess. Its response feeds getTicket, which signs
 * the request fields with the ticket and passes the signature to get. get obtains a faceId and
 * hands it to startFace, which launches the face verification SDK. Each step starts only from the
 * previous step's success callback, so a network error or malformed JSON at any stage ends the
 * chain with just a log entry.
 */
package com.zz.jobapp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.utils.LoginUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
人脸识别管理类
 */
public class FaceVerifyManager {
    private final String appId = "YOUR_APP_ID";
    private final String webankAppId = "YOUR_APP_ID";
    private final String appSecret = "YOUR_APP_SECRET";
    private Context mContext;
    private String name;
    private String sdCard;
    /**
     * Generated once per instance, so every request and the SDK bundle share the same order number
     * and nonce; a new verification needs a new instance.
     */
    private String orderNum;
    private String nonce;
    private String TAG = "人脸识别系统";
    /**
     * Set by get before its request is sent and read by startFace, which runs only after that
     * request answers.
     */
    private String sign;

    /**
     * Constructing the object starts the whole flow at once: the network calls and, if they
     * succeed, the SDK login and verification screen.
     */
    public FaceVerifyManager(Context mContext,String name, String sdCard) {
        this.mContext = mContext;
        this.name = name;
        this.sdCard = sdCard;
        // Gives "Android" followed by 16 random digits; the nonce is 32 random digits.
        orderNum = "Android" + randomString(16);
        nonce = randomString(32);
        //调用登录
        getAccess();
    }

    /*
        * 生成随机数字字符串
        * */
    private String randomString(int length) {
        String num = "";
        for (int i = 0; i < length; i++) {
            // Math.random() lies in [0,1), so times 10 cast to int is one digit from 0 to 9, e.g.
            // 0.73 gives 7; with length 0 the result is the empty string.
            num = num + (int) (Math.random() * 10);
        }
        return num;
    }

    //获取ACCESS
    private void getAccess() {
        // Only access_token is taken from the reply. The code is logged but not checked, so a
        // reply without a token still calls getTicket, with the empty string that optString
        // returns for an absent key.
        OkHttpUtils.get().url(Api.FACE_IP + "/api/oauth2/access_token")
                .addParams("app_id", appId)
                .addParams("secret", appSecret)
                .addParams("grant_type", "client_credential")
                .addParams("version", "1.0.0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logs only; the chain stops here and nothing is shown to the user.
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String code = "";
                        try {
                            JSONObject rootJson = new JSONObject(response);
                            code = rootJson.optString("code");
                            Log.e(TAG, "获取ACCESS code=" + code);
                            String accessToken = rootJson.optString("access_token");
                            //调用下一步获取ticket
                            getTicket(accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    //获取ticket
    private void getTicket(String access_token) {
        OkHttpUtils.get().url(Api.FACE_IP + "/api/oauth2/api_ticket")
                .addParams("app_id", appId)
                .addParams("access_token", access_token)
                .addParams("type", "SIGN")
                .addParams("version", "1.0.0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String code = "";
                        try {
                            JSONObject rootJson = new JSONObject(response);
                            code = rootJson.optString("code");
                            Log.e(TAG, "获取TICKET code=" + code);
                            // getJSONArray throws if tickets is missing and getJSONObject(0)
                            // throws if the array is empty; either JSONException lands in the
                            // catch and ends the flow.
                            JSONArray jsonArray = rootJson.getJSONArray("tickets");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String ticket = jsonObject.optString("value");

                            //生成签名
                            List<String> cond = new ArrayList<>();
                            // A mutable list is needed because sign removes nulls from it and
                            // appends the ticket in place. These values must match the appId,
                            // nonce, userId and version later sent with the faceId request and put
                            // in the SDK bundle.
                            cond.add(appId);
                            cond.add(LoginUtils.getUid());
                            cond.add(nonce);
                            cond.add("1.0.0");
                            get(sign(cond, ticket));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    //获取FaceId
    private void getFaceId(String sign) {

    // Sends the faceId fields as form parameters through OkHttpUtils, with orderNo also in the
    // query string, and passes the returned faceId to startFace.
    OkHttpUtils.post().url(Api.FACE_IP + "/api/server/getfaceid?orderNo=" +orderNum)
                    .addHeader("Content-Type", "application/json")
                    .addParams("webankAppId", appId)
                    .addParams("orderNo",orderNum)
                    .addParams("name", name)
                    .addParams("idNo", sdCard)
                    .addParams("sign", sign)
                    .addParams("nonce", nonce)
                    .addParams("userId", LoginUtils.getUid())
                    .addParams("version", "1.0.0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String code = "";
                            Log.e(TAG, "获取FACEID=" + response);

                            try {
                                JSONObject rootJson = new JSONObject(response);
                                //细节返回
                                code = rootJson.optString("code");
                                String msg = rootJson.optString("msg");
                                String bizSeqNo = rootJson.optString("bizSeqNo");
                                // getJSONObject throws when result is absent and getBoolean throws
                                // when success is absent; either case skips startFace.
                                JSONObject jsonObject = rootJson.getJSONObject("result");
                                String faceId = jsonObject.optString("faceId");
                                Boolean success = jsonObject.getBoolean("success");
                               startFace(faceId);  //启动人脸识别
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


    }

    //获取FaceId（JSON请求）
    private void get(String sign) {
        // Stored before the request so startFace can put the same signature into the SDK bundle.
        this.sign = sign;
        Map map = new HashMap();
        map.put("webankAppId", appId);
        map.put("orderNo", orderNum);
        map.put("name", name);
        map.put("idNo", sdCard);
        map.put("sign", sign);
        map.put("nonce", nonce);
        map.put("userId", LoginUtils.getUid());
        map.put("version", "1.0.0");
        // The map becomes the JSON request body; orderNo is sent both in the body and in the query
        // string.
        JSONObject jsonObject = new JSONObject(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(Api.FACE_IP + "/api/server/getfaceid?orderNo=" + orderNum)
                .post(requestBody)
                .build();
        OkHttpClient client = new OkHttpClient();
        // enqueue returns at once and delivers these callbacks on an OkHttp background thread, so
        // startFace is entered off the main thread.
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        String err = "";
                        if (e != null) {
                            err = e.getMessage();
                        }
                        Log.e(TAG, "onFailure: " + err );
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body().string();
                        Log.e(TAG, "onResponse: body = " + body );
                        try {
                            // A missing result object throws JSONException and skips startFace; a
                            // missing faceId yields an empty string that is still passed on.
                            startFace(new JSONObject(body).getJSONObject("result").optString("faceId"));  //启动人脸识别
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /*
     * 启动人脸识别
     * */
    private void startFace(String faceId) {
        // The bundle repeats the order number, appId, version, nonce, userId and signature used
        // for the faceId request, together with the returned faceId.
        Bundle bundle=new Bundle();
        bundle.putString("faceId", faceId);
        bundle.putString("agreementNo" , orderNum);//订单号就行了只要换成当前的
        bundle.putString("openApiAppId", appId );
        bundle.putString("openApiAppVersion", "1.0.0");
        bundle.putString("openApiNonce", nonce);
        bundle.putString("openApiUserId", LoginUtils.getUid());
        bundle.putString("openApiSign", sign);
        // initSdk logs into the SDK with the bundle. The verification screen is started only from
        // onLoginSuccess, so the two calls must stay nested in this order.
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext,bundle, new WbCloudFaceVerifyLoginListener(){
            @Override
            public void onLoginSuccess() {
                //登录成功，开始人脸识别
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // The result is only logged; nothing is returned to the caller or stored.
                        Log.e("人脸识别结果", result.isSuccess()+"结果");

                    }
                });
            }
            // Shows the error's code, description, domain and reason joined by dashes as a long
            // toast, and logs the same string.
            @Override
            public void onLoginFailed(WbFaceError error) {
                //登录失败，提示并记录错误信息
                ToastUtils.showLong(error.getCode()+"--"+error.getDesc()+"---"+error.getDomain()+"---"+error.getReason());
                Log.e("人脸识别登录失败", error.getCode()+"--"+error.getDesc()+"---"+error.getDomain()+"---"+error.getReason());
            }
        });


    }


    /**
     * Puts the values and the ticket in ascending lexicographic order, joins them and hashes the
     * result with SHA-1 as uppercase hex. The caller's list is changed: all nulls are removed and
     * the ticket is appended. For example, ["b", null, "a"] with ticket "c" becomes ["a", "b",
     * "c"] and is hashed as "abc". A null ticket is added after the null removal, so the sort
     * would then throw NullPointerException.
     */
    public String sign(List<String> values,String ticket) {
        if (values == null) {
            throw new NullPointerException("values is null");
        }

        // 去除集合中的null值
        values.removeAll(Collections.singleton(null));

        // 添加ticket
        values.add(ticket);

        // 按照字典序升序排序
        Collections.sort(values);

        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }

        //SHA-1
        HashFunction hashFunction = Hashing.sha1();
        HashCode hashCode = hashFunction.hashString(builder, Charsets.UTF_8);

        // Guava's HashCode.toString gives lowercase hex of the digest of the joined string's UTF-8
        // bytes, so it is converted to uppercase here.
        String sign = hashCode.toString().toUpperCase();
        return sign;
    }

}
