/*
 * Relays a share request from its launching intent to the QQ SDK and reports the outcome with a
 * toast. onCreate fetches the shared Tencent instance and reads the action code from the "type"
 * extra. It then starts a QQ share (codes 2 and 3) or a QZone publish (code 4). Code 1 starts
 * nothing, and any other code finishes at once. The SDK's result comes back through
 * onActivityResult into QQListener, which uses the same type field to choose its toast and closes
 * the activity.
 */
package com.zz.jobapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zz.jobapp.utils.share.QQPlatform;

public class QQEntryActivity extends Activity {
    final String TAG = "QQEntryActivity";
    public static final String EXTRA_QQ_ACTION = "type";

    public static final int ACTION_SHARE_QQ = 2;
    public static final int ACTION_SHARE_QZONE = 3;

    int type;
    Tencent tencent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tencent = QQPlatform.getTencent();
        initIntent();

    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra yields 0, which matches no branch and finishes immediately.
        type = intent.getIntExtra(EXTRA_QQ_ACTION, 0);
        // Code 1 neither starts a request nor finishes, so the activity stays open.
        if (type == 1){
            // login: nothing to do here
        }
        else if (type == ACTION_SHARE_QQ){
            initShareQQ();
        }
        else if (type == ACTION_SHARE_QZONE){
            initShareQZone();
        }
        else if (type == 4){
            initPublishQZone();
        }
        else finish();
    }

    private void initShareQQ(){
        // The whole extras bundle, including the "type" key, is handed to the SDK as the share
        // parameters.
        Bundle params = getIntent().getExtras();
        tencent.shareToQQ(this, params, QQListener);
    }

    //分享到Qzone
    private void initShareQZone(){
        Bundle params = getIntent().getExtras();
        // This makes the same shareToQQ call as QQ sharing, so any QZone-specific behaviour has to
        // come from the extras.
        tencent.shareToQQ(this, params, QQListener);
    }

    //分享到Qzone的自己的空间
    private void initPublishQZone(){
        Bundle params = getIntent().getExtras();
        tencent.publishToQzone(this, params, QQListener);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwards the SDK's result so that QQListener's callbacks fire; without it, no toast
        // is shown and the activity is never finished.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQListener);
    }

    IUiListener QQListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // A completion for code 1 neither shows a toast nor finishes.
            if (type == 1){
                // login: nothing to do here
            }


            else if (type == 4 || type == ACTION_SHARE_QQ
                || type == ACTION_SHARE_QZONE ){
                ToastUtils.showLong("分享成功！");
                finish();
            }

        }

        @Override
        public void onError(UiError uiError) {
            Log.e(TAG, "errorDetail:" + uiError.errorDetail);
            Log.e(TAG, "errorMessage:" + uiError.errorMessage);
            Log.e(TAG, "errorCode:" + uiError.errorCode);
            if (type == ACTION_SHARE_QQ || type == ACTION_SHARE_QZONE ||
                type == 4)
                ToastUtils.showLong("分享失败！");
            // It finishes on every error, but the failure toast appears only for the share codes
            // 2, 3 and 4.
            finish();

        }

        @Override
        public void onCancel() {

            // The cancel toast is shown for every type, including code 1.
            ToastUtils.showLong("分享取消！");
            finish();
        }
    };

}
