/*
 * The constructor fills in the title and message through init, then sizes the window to three
 * quarters of the screen width and centres it. The only way a result leaves the dialog is the
 * OnDialogClickListener given to setListener, which is read when the confirm button is tapped.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.R;

/**
 * Centered confirm dialog with a title and a message. Confirming calls onSure; cancelling only
 * closes it.
 */
public class CommonDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;

    /**
     * Package-private and null until setListener is called. Without a listener, confirming just
     * closes the dialog.
     */
    OnDialogClickListener listener;

    public CommonDialog(Context context, String title, String msg) {
        super(context, R.style.custom_dialog_type);
        init(title, msg);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide screen gives an 810-pixel dialog, and the int cast drops
        // any fraction.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void init(String title, String msg) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(msg);

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so onSure runs after it has closed.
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
    }

}
