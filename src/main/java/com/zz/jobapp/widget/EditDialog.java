/*
 * init builds the title and the text field. The confirm click passes the field's text through
 * accept, and only a non-null result dismisses the dialog and reaches the listener. Subclasses
 * change the check by overriding accept and relabel the button with setSureText. etContent is
 * protected so subclasses can prefill or read the field.
 */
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
import com.zz.jobapp.R;

/**
 * Centered dialog with a title and one text field. Confirming hands the typed text to onSure as
 * it is, even when empty; the callers judge it.
 */
public class EditDialog extends Dialog {

    private TextView tvTitle;
    /**
     * Subclasses fill it in their constructors and read its hint in their accept overrides.
     */
    protected EditText etContent;

    /**
     * Null until setListener is called. An accepted entry with no listener just closes the dialog.
     */
    ConfirmListener listener;

    public EditDialog(Context context, String title, String hint) {
        super(context, R.style.custom_dialog_type);
        init(title, hint);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width, for example 810 pixels on a 1080-pixel screen.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void init(String title, String hint) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, null);
        tvTitle = v.findViewById(R.id.tv_title);
        etContent = v.findViewById(R.id.et_content);
        tvTitle.setText(title);
        etContent.setHint(hint);

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so both text a subclass set in advance and text the user
                // typed count.
                String content = accept(etContent.getText().toString());
                if (content == null) {
                    // A null from accept leaves the dialog open with the text as typed, so the
                    // user can correct it.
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

    /**
     * What goes to onSure for the typed text, or null to keep the dialog open.
     */
    protected String accept(String typed) {
        return typed;
    }

    /**
     * Renames the confirm button.
     */
    protected void setSureText(String text) {
        ((TextView) findViewById(R.id.tv_sure)).setText(text);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onSure(String content);
    }

}
