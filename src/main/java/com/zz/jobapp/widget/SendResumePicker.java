package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;

import java.util.Arrays;

/**
 * Bottom wheel picker for how to apply for a job: with the online resume or with an attached one.
 * JobDetailActivity applies only for the online resume.
 */
public class SendResumePicker extends Dialog {

    private WheelView wheelFirst;

    PickerConfirmListener listener;

    public SendResumePicker(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.picker_send_resume, null);
        wheelFirst = v.findViewById(R.id.wheel_first);
        wheelFirst.setData(Arrays.asList("在线简历", "附件简历"));

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure((String) wheelFirst.getCurrentItem());
                }
                dismiss();
            }
        });

        setContentView(v);
    }

    public void setListener(PickerConfirmListener listener) {
        this.listener = listener;
    }

    public interface PickerConfirmListener {
        void onSure(String string);
    }

}
