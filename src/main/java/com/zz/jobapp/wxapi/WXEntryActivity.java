/*
 * Receives WeChat SDK callbacks for share and login. onCreate hands the launching intent to the
 * SDK, which calls onResp. A share result only produces a toast. A login result either reports an
 * error, or starts a two-step HTTP chain: it exchanges the authorization code for an access token,
 * then fetches the user's profile. Every login outcome is posted to the default EventBus as a
 * WeChat event carrying a status code and message. Codes are 0 on success, the SDK's errCode for
 * authorization errors, -7 for token failures and -8 for profile failures.
 */
package com.zz.jobapp.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.jobapp.bean.WeChat;
import com.zz.jobapp.bean.WeChatAccessToken;
import com.zz.jobapp.bean.WeChatInfo;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // handleIntent dispatches the incoming request or response to onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i("WXEntryActivity", "微信分享操作....." + resp.errStr + resp.errCode + resp.toString());
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showLong("分享成功！");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showLong("分享取消！");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showLong("分享被拒绝！");
                    break;
                default:
                    ToastUtils.showLong("分享失败！"+resp.errStr);
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i("WXEntryActivity", "微信登录操作....." + resp.errStr + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:   //用户同意授权
                    // The cast is valid only because this branch is reached only for SENDAUTH
                    // responses.
                    SendAuth.Resp authResponse = (SendAuth.Resp) resp;
                    String code = authResponse.code;
                    // The code goes to a network call; its result arrives later through EventBus,
                    // not here.
                    getAccessToken(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // Cancel, denial and other errors are reported with the SDK's own errCode, so
                    // listeners can tell them apart from the -7 and -8 network failures.
                    EventBus.getDefault().post(new WeChat(resp.errCode, "已取消微信授权"));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    EventBus.getDefault().post(new WeChat(resp.errCode,"微信授权失败"));
                    break;
                default:
                    EventBus.getDefault().post(new WeChat(resp.errCode,resp.errStr));
                    break;
            }
        }
        // It finishes for every response type, before the token requests complete. Their callbacks
        // post only to EventBus, so they do not need this activity.
        finish();
    }

    /**
     * Any network exception and any nonzero errcode in the response body both become a -7 event.
     * Only a zero errcode continues to the profile request.
     */
    public void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code="
                + code + "&grant_type=authorization_code";

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                EventBus.getDefault().post(new WeChat(-7,"access获取失败"+e.toString()));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.iTag("Login", "access token response received");
                Gson gson = new Gson();
                WeChatAccessToken token = gson.fromJson(response.toString(), WeChatAccessToken.class);
                if (token.getErrcode() == 0) {
                    getWeiXinUserInfo(token);
                } else {
                    EventBus.getDefault().post(new WeChat(-7,"access获取失败"));
                }
            }
        });
    }

    public void getWeiXinUserInfo(final WeChatAccessToken token) {

        // The request uses the access_token and openid from the token step; the openid selects
        // which user's profile is returned.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
                + token.getAccess_token() + "&openid=" + token.getOpenid();

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new WeChat(-8,"微信资料获取失败"+e.toString()));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.iTag("Login微信用户信息", response.toString());
                // Parse errors are caught and reported as -8. On success, a status-0 event is
                // posted carrying the parsed WeChatInfo.
                try {
                    Gson gson = new Gson();
                    WeChatInfo info = gson.fromJson(response.toString(), WeChatInfo.class);
                    WeChat m = new WeChat(0,"获取成功");
                    m.setChatInfo(info);
                    EventBus.getDefault().post(m);
                } catch (Exception e) {
                    EventBus.getDefault().post(new WeChat(-8,"微信资料获取失败"+e.toString()));
                }
            }
        });
    }
}
