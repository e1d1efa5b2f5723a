/*
 * Collects a real name, an ID-card number and camera photos of both card sides, then uploads the
 * two photos one after the other, submits them with the name and number, and passes the server's
 * reply to a face-verification SDK. The steps run strictly in sequence through callbacks:
 * onViewClicked() checks the input, uploadZheng's success calls uploadFan, whose success calls
 * submit, whose success calls openCloudFaceService. Any failure along the way hides the loading
 * indicator and shows a toast, which ends the chain. A separate path (getFaceId, then
 * startFaceIdNetwork, then getSign) requests a faceId directly and hands appId, userId and nonce
 * to SignUseCase. The card files, the uploaded URLs and userId are fields because each step reads
 * them in a later callback.
 */
package com.zz.jobapp.mvp.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.daofeng.baselibrary.base.BaseMvpActivity;
import com.daofeng.baselibrary.base.ibase.IBasePresenter;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.daofeng.baselibrary.util.GlideEngine;
import com.daofeng.baselibrary.witget.rclayout.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.VerifyUserBean;
import com.zz.jobapp.face.AppHandler;
import com.zz.jobapp.face.GetFaceId;
import com.zz.jobapp.face.IdentifyCardValidate;
import com.zz.jobapp.face.SignUseCase;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VerifyActivity extends BaseMvpActivity {
    EditText etName;
    EditText etNum;
    RCImageView ivZheng;
    RCImageView ivFan;
    TextView tvStart;
    private File cardZheng;
    private File cardFan;
    /**
     * Chooses which identity fields startFaceIdNetwork sends, and is also passed to the SDK as
     * COMPARE_TYPE. "idCard" sends the name and number; "none" sets liveService instead.
     */
    private String compareType = "idCard";//比对类型
    private String appId = "YOUR_WEBANK_APP_ID";
    /**
     * Built from the current time, so each new activity gets a different id. The SDK result
     * callback replaces it after every finished run.
     */
    private String userId = "WbFaceVerifyAll" + System.currentTimeMillis();
    private String nonce = "52014832029547845621032584562013";
    private String orderNo;
    private String keyLicence = "YOUR_KEY_LICENCE";
    private String faceId;
    /**
     * While this stays false, the SDK result callback shows its own toast for both success and
     * failure.
     */
    private boolean isShowSuccess = false;//刷脸成功时是否展示成功页面
    /**
     * HTTP client used only by startFaceIdNetwork. It is configured once in initHttp, which
     * initData calls.
     */
    private WeOkHttp myOkHttp = new WeOkHttp();
    private AppHandler appHandler;
    private SignUseCase signUseCase;
    /**
     * name and id hold the trimmed, normalized values that getFaceId sets and startFaceIdNetwork
     * sends.
     */
    private String name;
    private String id;
    /**
     * zhengUrl and fanUrl hold the "data" value returned by each upload. submit sends them as
     * image1 and image2.
     */
    String zhengUrl;
    String fanUrl;

    @Override
    public void initData() {
        mTitleBar.setTitle("个人实名认证");
        // appHandler must exist before signUseCase, because SignUseCase takes it in its
        // constructor.
        appHandler = new AppHandler(this);
        signUseCase = new SignUseCase(appHandler);
        initHttp();
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to the tv_start button. It only checks that the raw texts are non-empty; the
     * card-number format is not checked on this path. Both photos must have been taken before the
     * upload chain starts with the front side.
     */
    public void onViewClicked() {
        if (etName.getText().toString().isEmpty()) {
            msgToast("请输入姓名");
            return;
        }
        if (etNum.getText().toString().isEmpty()) {
            msgToast("请输入身份证号");
            return;
        }
        if (cardZheng == null || cardFan == null) {
            msgToast("请拍照身份证");
            return;
        }
        uploadZheng();
    }

    /**
     * 初始化okhttp配置
     */
    private void initHttp() {
        // Sets three timeouts of 20 and body-level logging on the shared client. This must happen
        // before startFaceIdNetwork sends its request.
        myOkHttp.config().timeout(20, 20, 20)
                .log(WeLog.Level.BODY);
    }

    /**
     * Bound to both card images. iv_zheng maps to type 1 (front) and iv_fan to type 2 (back),
     * which selectorPic uses to decide which field to fill.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zheng:
                selectorPic(1);
                break;
            case R.id.iv_fan:
                selectorPic(2);
                break;
        }
    }

    /**
     * 获取faceId
     */
    public void getFaceId(final String sign) {
        Log.d(TAG, "start getFaceId");

        // A new time-based order number is made on every call, so repeated attempts never reuse
        // one.
        orderNo = "testReflect" + System.currentTimeMillis();
        name = etName.getText().toString().trim();
        id = etNum.getText().toString().trim();
        Log.i(TAG, "check name and id!");
        if (name == null || name.length() == 0) {
            hideLoading();
            Toast.makeText(this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == null || id.length() == 0) {
            hideLoading();
            Toast.makeText(this, "用户证件号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A lowercase x is turned into X before validation, e.g. "11010519491231002x" becomes
        // "11010519491231002X". The validator's output is then compared with this normalized
        // string.
        if (id != null && id.contains("x")) {
            id = id.replace('x', 'X');
        }
        new IdentifyCardValidate();
        // The number counts as valid only when validate_effective returns exactly the same string;
        // any other returned text is treated as an error. The validator is called statically.
        if (!IdentifyCardValidate.validate_effective(id).equals(id)) {
            hideLoading();
            Toast.makeText(this, "用户证件号错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i(TAG, "Param right!start get faceId!");
        startFaceIdNetwork(sign);
    }

    public void startFaceIdNetwork(final String sign) {
        Log.d(TAG, "start getFaceId");

        GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = orderNo;
        param.webankAppId = appId;
        param.version = "1.0.0";
        param.userId = userId;
        param.nonce = nonce;
        param.sign = sign;
        // Only "idCard" and "none" change the request. Any other compareType leaves name, idNo and
        // liveService unset.
        if (compareType.equals("idCard")) {
            Log.d(TAG, "身份证对比");
            param.name = name;
            param.idNo = id;
        } else if (compareType.equals("none")) {
            Log.d(TAG, "仅活体检测");
            param.liveService = "1";
        }


        GetFaceId.requestExec(
                myOkHttp,
                Api.FACE_IP + "/api/server/getAdvFaceId",
                param,
                new WeReq.Callback<GetFaceId.GetFaceIdResponse>() {
                    @Override
                    public void onStart(WeReq req) {

                    }

                    @Override
                    public void onSuccess(WeReq request, GetFaceId.GetFaceIdResponse response) {
                        if (response != null) {
                            String code = response.code;
                            // Success needs the code "0", a non-null result and a non-empty
                            // faceId. Every other branch hides the loading indicator itself,
                            // because nothing else ends it on this path.
                            if (code.equals("0")) {
                                GetFaceId.Result getFaceIdResponse = response.result;
                                if (getFaceIdResponse != null) {
                                    String faceId = getFaceIdResponse.faceId;
                                    if (!TextUtils.isEmpty(faceId)) {
                                        Log.d(TAG, "faceId请求成功:" + faceId);
                                        VerifyActivity.this.faceId = faceId;
                                        // Stores the faceId on the activity, then asks for a
                                        // signature in the "data_mode_grade" mode. That work
                                        // continues inside signUseCase.
                                        getSign("data_mode_grade");
                                    } else {
                                        hideLoading();
                                        Log.e(TAG, "faceId为空");
                                        Toast.makeText(mContext, "faceId为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    hideLoading();
                                    Log.e(TAG, "faceId请求失败:getFaceIdResponse result is null.");
                                    Toast.makeText(mContext, "faceId请求失败:getFaceIdResponse result is null." , Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                hideLoading();
                                Log.e(TAG, "faceId请求失败:code="+code+"msg="+response.msg);
                                Toast.makeText(mContext, "faceId请求失败:code="+code+"msg="+response.msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            hideLoading();
                            Log.e(TAG, "faceId请求失败:getFaceIdResponse is null.");
                            Toast.makeText(mContext, "faceId请求失败:getFaceIdResponse is null." , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(WeReq request, WeReq.ErrType errType, int statusCode,
                                         String message, IOException e) {
                        // On a transport failure, the status code and message are shown to the
                        // user.
                        hideLoading();
                        Log.d(TAG, "faceId请求失败:code=" + statusCode+",message="+message);
                        Toast.makeText(mContext, "登录异常(faceId请求失败:code=" + statusCode+",message="+message+")", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 获取签名
     *
     * @param httpcode
     */
    private void getSign(String httpcode) {
        Log.i(TAG, "get Sign!" + httpcode);
        // Shows loading again before signing, since the faceId branch may already have hidden it.
        showLoading();
        signUseCase.execute(httpcode, appId, userId, nonce);
    }

    /**
     * 初始化刷脸sdk并开始刷脸
     */
    public void openCloudFaceService(VerifyUserBean userBean) {
        Log.d(TAG, "openCloudFaceService");

        Bundle data = new Bundle();
        // Combines the server-returned faceId, orderNo, uid and sign with this activity's appId,
        // nonce and keyLicence in GRADE mode. The version "1.0.0" matches the one
        // startFaceIdNetwork sends.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                userBean.faceId,
                userBean.orderNo,
                appId,
                "1.0.0",
                nonce,
                userBean.uid,
                userBean.sign,
                FaceVerifyStatus.Mode.GRADE,
                keyLicence);
        data.putSerializable(WbCloudFaceVerifySdk.INPUT_DATA, inputData);
        data.putString(WbCloudFaceVerifySdk.COMPARE_TYPE, compareType);

        //初始化刷脸sdk
        Log.d(TAG, "WbCloudFaceVerifySdk initAdvSdk");
        // The SDK must log in first. Face capture starts only inside onLoginSuccess, so a failed
        // login never opens the capture screen.
        WbCloudFaceVerifySdk.getInstance().
                initAdvSdk(mContext, data, new WbCloudFaceVerifyLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        //开始刷脸
                        Log.i(TAG, "onLoginSuccess");
                        // Hides loading before the SDK's capture screen takes over.
                        hideLoading();
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                if (result != null) {
                                    if (result.isSuccess()) {
                                        Log.d(TAG, "刷脸成功! Sign=" + result.getSign() +
                                                "; liveRate=" + result.getLiveRate() +
                                                "; similarity=" + result.getSimilarity() +
                                                "riskInfo="+result.getRiskInfo().toString());
                                        if (!isShowSuccess) {
                                            Toast.makeText(mContext, "刷脸成功", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        WbFaceError error = result.getError();
                                        if (error != null) {
                                            Log.d(TAG, "刷脸失败！" + "domain=" + error.getDomain() +
                                                    " ;code= " + error.getCode() + " ;desc=" + error.getDesc() +
                                                    ";reason=" + error.getReason());
                                            // The extra liveRate and similarity log is written
                                            // only when the failure comes from the comparison
                                            // server domain.
                                            if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainCompareServer)) {
                                                Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() +
                                                        "; similarity=" + result.getSimilarity());
                                            }

                                            if (!isShowSuccess) {
                                                Toast.makeText(mContext, "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                            }

                                        } else {
                                            Log.e(TAG, "sdk返回error为空！");
                                        }
                                    }
                                } else {
                                    Log.e(TAG, "sdk返回结果为空！");
                                }
                                Log.d(TAG, "更新userId");
                                // Runs after every result, including a null one. It gives userId a
                                // fresh time-based value with a different prefix, so the next
                                // request never repeats the previous id.
                                userId = "WbFaceVerifyREF" + System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(WbFaceError error) {
                        Log.i(TAG, "onLoginFailed!");
                        hideLoading();
                        if (error != null) {
                            Log.d(TAG, "登录失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() +
                                    " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                            // A parameter-domain error gets its own message so the user can tell
                            // bad input apart from other login failures.
                            if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainParams)) {
                                Toast.makeText(mContext, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e(TAG, "sdk返回error为空！");
                        }
                    }
                });
    }

    /**
     * 图片选择器
     *
     * @param type 1正面 2反面
     */
    public void selectorPic(final int type) {
        // Opens the camera directly rather than a gallery. It allows a single selection, with
        // compression on and a minimum compress size of 10. type is captured by the callback and
        // decides which card field is filled.
        PictureSelector.create(mActivity).openCamera(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .rotateEnabled(false)
                .scaleEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(10)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && !result.isEmpty()) {
                            // With SINGLE mode there is normally one item. If more arrive, the
                            // last one overwrites the field.
                            for (LocalMedia media : result) {
                                // The compressed file is used when one was produced; otherwise the
                                // original path is used.
                                if (media.isCompressed()) {
                                    if (type == 1) {
                                        cardZheng = new File(media.getCompressPath());
                                    } else {
                                        cardFan = new File(media.getCompressPath());
                                    }
                                } else {
                                    if (type == 1) {
                                        cardZheng = new File(media.getPath());
                                    } else {
                                        cardFan = new File(media.getPath());
                                    }
                                }
                            }
                            // The preview loads only after the file field is set, and only when
                            // the result is non-empty. A cancelled capture keeps the previous
                            // photo.
                            if (type == 1) {
                                Glide.with(mActivity).load(cardZheng).into(ivZheng);
                            } else {
                                Glide.with(mActivity).load(cardFan).into(ivFan);
                            }
                        }

                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * The loading shown here stays visible through uploadFan and submit. It ends only on a failure
     * toast or in submit's onAfter.
     */
    private void uploadZheng() {
        showLoading();
        OkHttpUtils
                .post()
                .url(Api.UPLOAD_IMAGE)
                .addParams("token", LoginUtils.getToken())
                .addFile("images", cardZheng.getName(), cardZheng)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        msgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        // The string code "1" means success, and "data" holds the stored image
                        // address. Only on success does the chain move on to the back side.
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            zhengUrl = JsonUtils.getString(response, "data");
                            uploadFan();
                        } else {
                            hideLoading();
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }

    /**
     * Does not call showLoading, because uploadZheng's indicator is still on screen.
     */
    private void uploadFan() {
        OkHttpUtils
                .post()
                .url(Api.UPLOAD_IMAGE)
                .addParams("token", LoginUtils.getToken())
                .addFile("images", cardFan.getName(), cardFan)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        msgToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        if (JsonUtils.getString(response, "code").equals("1")) {
                            fanUrl = JsonUtils.getString(response, "data");
                            // Both URLs are now set, so submit can send them together.
                            submit();
                        } else {
                            hideLoading();
                            msgToast(JsonUtils.getString(response, "msg"));
                        }
                    }
                });
    }

    /**
     * Sends the raw text fields, not the trimmed and X-normalized values that getFaceId produces.
     */
    private void submit() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("realname", etName.getText().toString());
        params.put("idcard_num", etNum.getText().toString());
        params.put("image1", zhengUrl);
        params.put("image2", fanUrl);
        ModelSubscriber<VerifyUserBean> subscriber = new ModelSubscriber<VerifyUserBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(VerifyUserBean verifyUserBean) {
                // The reply supplies the faceId, orderNo, uid and sign that the SDK needs to log
                // in.
                openCloudFaceService(verifyUserBean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException ex) {
                msgToast(ex.getMessage());
            }
        };
        // The request runs on the IO scheduler and the results arrive on the main thread, so the
        // toasts and the SDK start run on the UI thread.
        RetrofitEngine.getInstence().API()
                .verifyUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; all network work happens directly in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id that VerifyActivity_ViewBinding looks up, or
        // binding fails.
        return R.layout.activity_verify;
    }
}
