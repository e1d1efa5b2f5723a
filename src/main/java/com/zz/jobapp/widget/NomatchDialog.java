/*
 * init walks the children of layout_reason and gives each one a click handler that closes the
 * dialog and passes on that row's text. The constructor then anchors the window full-width at the
 * bottom. Adding or removing a reason only takes an edit to the layout.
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
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.R;

/**
 * Bottom dialog that asks why the chat partner is not a match. The reasons are the rows of
 * layout_reason in the layout; tapping one hands its text to onSure.
 */
public class NomatchDialog extends Dialog {

    OnSelectListener listener;

    public NomatchDialog(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_nomatch, null);
        LinearLayout layoutReason = v.findViewById(R.id.layout_reason);
        // Every child is cast to TextView, so layout_reason must hold only TextViews, and a child
        // of any other type throws here.
        for (int i = 0; i < layoutReason.getChildCount(); i++) {
            // Final so that the click handler can read this row's text when it is tapped.
            final TextView reason = (TextView) layoutReason.getChildAt(i);
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        // The text is read at tap time, so the reason passed on is exactly what
                        // the row shows.
                        listener.onSure(reason.getText().toString());
                    }
                }
            });
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(v);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSure(String memo);
    }

}
