/*
 * The constructor passes the data and formatter to init, which loads the wheel, then anchors the
 * window full-width at the bottom. setTitle and setListener act on the view and field made in
 * init, so they can be called any time after construction. On confirm, the wheel's current item is
 * cast back to T and handed over before the picker closes.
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
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;

import java.util.List;

/**
 * Bottom wheel picker over any items; the formatter gives each item's label, and the picked item
 * itself is given back.
 */
public class CommonTPicker<T> extends Dialog {

    private TextView tvTitle;
    private WheelView wheelFirst;

    /**
     * Null until setListener is called. Confirming without a listener still closes the picker.
     */
    PickerConfirmListener<T> listener;

    public CommonTPicker(Context context, List<T> data, WheelFormatter formatter) {
        super(context, R.style.custom_dialog_type);
        init(data, formatter);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(List<T> data, WheelFormatter formatter) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.picker_common, null);
        tvTitle = v.findViewById(R.id.tv_title);
        wheelFirst = v.findViewById(R.id.wheel_first);
        wheelFirst.setFormatter(formatter);
        wheelFirst.setData(data);

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View view) {
                if (listener != null) {
                    // The cast is unchecked because the wheel returns Object. The wheel's items
                    // are the List<T> given to setData, which is why the cast to T is taken as
                    // sound.
                    listener.onSure((T) wheelFirst.getCurrentItem());
                }
                // Unlike the other dialogs here, the listener runs before dismiss, so it sees the
                // picker still showing.
                dismiss();
            }
        });

        setContentView(v);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setListener(PickerConfirmListener<T> listener) {
        this.listener = listener;
    }

    public interface PickerConfirmListener<T> {
        void onSure(T t);
    }

}
