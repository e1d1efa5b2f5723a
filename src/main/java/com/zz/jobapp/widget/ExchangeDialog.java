package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zz.jobapp.R;

/**
 * Centered dialog that offers the user's own WeChat number (type 1) or phone number (type 2) to
 * the chat partner. The number starts filled in and can be changed; the confirmed one goes to
 * onSure, an empty one is refused.
 */
public class ExchangeDialog extends Dialog {

    private TextView tvTitle;
    private EditText etContent;

    OnDialogClickListener listener;

    public ExchangeDialog(Context context, String data, int type) {
        super(context, R.style.custom_dialog_type);
        init(data, type);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void init(String data, int type) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exchange, null);
        tvTitle = v.findViewById(R.id.tv_title);
        etContent = v.findViewById(R.id.et_content);
        final String hint = type == 1 ? "请输入微信号" : "请输入手机号";
        tvTitle.setText(type == 1 ? "交换微信" : "交换电话");
        etContent.setHint(hint);
        etContent.setText(data);

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showShort(hint);
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onSure(content);
                }
            }
        });

        setContentView(v);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onSure(String data);
    }

}
