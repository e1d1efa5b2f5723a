/*
 * Shows a full-width dialog anchored to the bottom of the screen, offering three share targets:
 * WeChat, friends and QQ. The constructor inflates the share layout and binds its views. It then
 * widens the window to the screen width and pins it to the bottom. Taps on the three layouts reach
 * onViewClicked through the binding, which calls the optional OnShareListener and then closes the
 * dialog.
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

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.zz.jobapp.R;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvContent;

    private TextView tvTitle;

    public ShareDialog(Context context) {
        super(context, R.style.custom_dialog_type);

        init();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only width and gravity are overridden; the height comes from the dialog style and the
        // layout.
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        // The inflated view is passed as the binding root, so lookups run against the layout
        // before it is attached to the window.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    LinearLayout layoutWechat;
    LinearLayout layoutFriend;
    LinearLayout layoutQq;

    /**
     * Null until setListener is called; a null listener is tolerated, and a tap then just closes
     * the dialog.
     */
    OnShareListener listener;

    public interface OnShareListener {
        void onWechat();

        void onFriend();

        void onQQ();
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * Ids other than the three share layouts fall through with no effect. For a share layout, the
     * listener runs first and the dialog is always dismissed afterwards.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wechat:
                if (listener != null)
                    listener.onWechat();
                dismiss();
                break;
            case R.id.layout_friend:
                if (listener != null)
                    listener.onFriend();
                dismiss();
                break;
            case R.id.layout_qq:
                if (listener != null)
                    listener.onQQ();
                dismiss();
                break;
        }
    }
}
