/*
 * Shows a full-width dialog docked at the bottom of the screen with a two-item wheel. On confirm
 * it passes the wheel's current label to the listener set beforehand. The constructor inflates and
 * binds the layout first, then sizes the window. The click handler dismisses the dialog on both of
 * its ids.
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

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;

import java.util.Arrays;

/**
 * Bottom wheel picker for the sex. It hands back the label, "男" or "女", which MyInfoActivity
 * turns into the code it sends.
 */
public class SexPicker extends Dialog {

    ImageView ivClose;
    TextView tvSure;
    WheelView wheelFirst;

    PickerConfirmListener listener;

    public SexPicker(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Screen width and bottom gravity make the dialog span the foot of the screen; the changed
        // attributes take effect only once setAttributes writes them back.
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.picker_sex, null);
        ButterKnife.bind(this, view);
        wheelFirst.setData(Arrays.asList("男", "女"));
        setContentView(view);
    }

    public interface PickerConfirmListener {
        void onSure(String string);
    }

    public void setListener(PickerConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Close only dismisses. Confirm hands the selected label to the listener if one was set, then
     * dismisses. Any other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // The cast holds because the wheel's data is only the two strings set in init.
                if (listener != null)
                    listener.onSure((String) wheelFirst.getCurrentItem());
                dismiss();
                break;
        }
    }
}
