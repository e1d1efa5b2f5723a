/*
 * Receives WeChat Pay results: onCreate hands the launching intent to the SDK, which calls onResp
 * on this activity. Only pay responses are handled. Error code 0 shows a success toast and posts a
 * WechatSuccessEvent, so other screens can react. Codes -1 (failure) and -2 (cancel) only show a
 * toast. All three close the activity.
 */
package com.zz.jobapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.jobapp.bean.WechatSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the appid in WXAPIFactory
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Unlike the login entry activity, registerApp is not called here before handleIntent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //pay result processing
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            if (resp.errCode == 0) {
                ToastUtils.showLong("支付成功");
                // The event carries no data, so receivers learn only that a payment succeeded, not
                // which one.
                EventBus.getDefault().post(new WechatSuccessEvent());
                finish();
            } else if (resp.errCode == -1) {
                String err = resp.errStr;
                ToastUtils.showLong("支付失败，请重试");
                finish();
            } else if (resp.errCode == -2) {
                String err = resp.errStr;
                ToastUtils.showLong("支付取消");
                finish();
            }

        }
    }
}
