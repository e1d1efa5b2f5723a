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
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;

import java.util.List;

/**
 * Bottom wheel picker over the labels its caller hands it; the picked label is given back as is.
 */
public class CommonPicker extends Dialog {

    private TextView tvTitle;
    private WheelView wheelFirst;

    PickerConfirmListener listener;

    public CommonPicker(Context context, List<String> data) {
        super(context, R.style.custom_dialog_type);
        init(data);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(List<String> data) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.picker_common, null);
        tvTitle = v.findViewById(R.id.tv_title);
        wheelFirst = v.findViewById(R.id.wheel_first);
        wheelFirst.setData(data);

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

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setListener(PickerConfirmListener listener) {
        this.listener = listener;
    }

    public interface PickerConfirmListener {
        void onSure(String string);
    }

}
