/*
 * Creates one IWXAPI per instance and registers the app with it in the constructor. shareUrl then
 * wraps a ShareParam's url, title and text in a web-page message and sends it to the scene the
 * caller picks.
 */
package com.zz.jobapp.utils.share;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.jobapp.App;

/**
 * 微信分享: sends a web page (url, title, text) to WeChat through its SDK. Without the WeChat app
 * nothing is sent and a toast says so.
 */
public class WeChatShare {
    private final IWXAPI api;

    public WeChatShare() {
        // The application context is used rather than the caller's. Registration happens here, so
        // every shareUrl call goes through an api that is already registered.
        api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * @param scene 0 shares to a chat, 1 to moments
     */
    public void shareUrl(ShareParam param, int scene) {
        // Checked before any request is built. The early return means the toast is the caller's
        // only sign that nothing was sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(param.getUrl()));
        message.title = param.getTitle();
        message.description = param.getText();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp suffix makes each request's transaction tag differ from the one
        // before.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects moments. Any other value, such as 0 or 2, shares to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
