/*
 * Reuses AddWelfareDialog, so the number is trimmed, and an empty field keeps the dialog open and
 * shows the hint as a toast.
 */
package com.zz.jobapp.widget;

import android.content.Context;

/**
 * Centered dialog that offers the user's own WeChat number (type 1) or phone number (type 2) to
 * the chat partner. The number starts filled in and can be changed; the confirmed one goes to
 * onSure, an empty one is refused.
 */
public class ExchangeDialog extends AddWelfareDialog {

    public ExchangeDialog(Context context, String data, int type) {
        super(context, type == 1 ? "交换微信" : "交换电话", type == 1 ? "请输入微信号" : "请输入手机号");
        setSureText("发送");
        // Filled in after super has built the field. A null data leaves the field empty for the
        // user to type into.
        etContent.setText(data);
    }

    public void setListener(OnDialogClickListener listener) {
        super.setListener(listener::onSure);
    }

    public interface OnDialogClickListener {
        void onSure(String data);
    }
}
