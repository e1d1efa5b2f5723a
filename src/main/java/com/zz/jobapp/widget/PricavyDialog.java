/*
 * init wires three views. The agreement link starts WebviewActivity on Api.H5_AGREEMENT with a
 * fixed title and leaves the dialog open. The cancel and confirm buttons each close the dialog and
 * report onFail or onSure. The constructor then turns off cancelling by the back key and by
 * outside touches, so those two buttons are the only way out.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.Api;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.mine.WebviewActivity;

/**
 * First-run consent to the user agreement and privacy policy. It cannot be dismissed without an
 * answer: agreeing calls onSure, refusing calls onFail. The agreement link opens the H5 page.
 */
public class PricavyDialog extends Dialog {

    OnDialogClickListener listener;

    public PricavyDialog(Context context) {
        super(context, R.style.custom_dialog_type);
        init();
        // Without these two calls, the back key or a tap outside would close the dialog without
        // calling either callback, and the caller would get no answer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Wider than the other centred dialogs, at 80% of the screen width, for example 864 pixels
        // on a 1080-pixel screen.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pricavy, null);

        v.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it is still waiting for an answer when the
                // user comes back from the page.
                getContext().startActivity(new Intent(getContext(), WebviewActivity.class)
                        .putExtra("title", "用户协议与隐私政策")
                        .putExtra("url", Api.H5_AGREEMENT));
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });

        setContentView(v);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onSure();

        void onFail();
    }

}
