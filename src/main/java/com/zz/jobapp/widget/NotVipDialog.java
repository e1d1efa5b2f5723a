/*
 * Shows a centered prompt telling the user they are not a member. The constructor first builds the
 * content in init, then sizes the window. The close icon only dismisses the dialog. The open
 * button dismisses it and then starts VipActivity.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.mine.VipActivity;

public class NotVipDialog extends Dialog {

    private ImageView ivClose;
    private TextView tvOpenVip;

    public NotVipDialog(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is three quarters of the screen width, truncated to an int. For example, a
        // 1080 px wide screen gives 810 px. The height is left as the window's existing setting.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        // Inflating with a null parent drops the root view's XML layout params, so the constructor
        // sets the window size itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_not_vip, null);

        tvOpenVip = v.findViewById(R.id.tv_open_vip);

        ivClose = v.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity starts, so it is already closing
                // when VipActivity opens.
                dismiss();
                ActivityUtils.startActivity(VipActivity.class);
            }
        });

        setContentView(v);
    }


}
