/*
 * Keeps one IWXAPI registered with the app id given to init. For each payment it copies the order
 * bean into a PayReq and sends it. init must run before getInstance, which returns null until
 * then. doPay checks the client, then the seven fields, then the send, and reports only the first
 * failure.
 */
package com.zz.jobapp.utils.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.jobapp.bean.WechatPayBean;

/**
 * 微信支付: hands the server's prepay order to WeChat through its SDK. Errors are reported at
 * once: 1 no WeChat app (or one too old to pay), 2 an order field missing, 3 WeChat refused the
 * request. The payment result itself comes back to WXPayEntryActivity.
 */
public class WXPay {
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    private final IWXAPI mWXApi;

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        // The first call wins, so a later call with another app id keeps the first registration.
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public void doPay(WechatPayBean bean, WXPayResultCallBack callback) {
        // getWXAppSupportAPI gives the installed client's API level; below PAY_SUPPORTED_SDK_INT,
        // that client cannot take a PayReq.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // Any null or empty field stops the payment here, before anything is sent.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId) || TextUtils.isEmpty(req.prepayId)
                || TextUtils.isEmpty(req.packageValue) || TextUtils.isEmpty(req.nonceStr)
                || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // A true return only means WeChat accepted the request; this class never calls onSuccess
        // or onCancel itself.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
