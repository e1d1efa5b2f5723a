/*
 * Shows a full-width sheet at the bottom of the screen with two payment choices. A tap on either
 * choice calls the matching method of an optional OnVipPayListener and then dismisses the dialog.
 * The listener is read only when a choice is tapped, so setListener can be called any time before
 * then. With no listener set, a tap just closes the dialog.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.R;

public class VipPayDialog extends Dialog {

    private LinearLayout layoutWechat;
    private LinearLayout layoutAlipay;

    /**
     * This field is package-private and may be null. Each click handler checks it before calling
     * it.
     */
    OnVipPayListener listener;

    public VipPayDialog(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the full screen width and the sheet sits at the bottom. The height is left
        // as the window's existing setting.
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vip_pay, null);
        layoutWechat = v.findViewById(R.id.layout_wechat);
        layoutAlipay = v.findViewById(R.id.layout_alipay);

        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (listener != null) {
                    listener.onWechat();
                }
                dismiss();
            }
        });
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAlipay();
                }
                dismiss();
            }
        });

        setContentView(v);
    }

    /**
     * Replaces any earlier listener. Passing null turns the callbacks off, so taps only dismiss.
     */
    public void setListener(OnVipPayListener listener) {
        this.listener = listener;
    }

    /**
     * Each tap calls exactly one of these two methods, once.
     */
    public interface OnVipPayListener {
        void onWechat();
        void onAlipay();
    }

}
