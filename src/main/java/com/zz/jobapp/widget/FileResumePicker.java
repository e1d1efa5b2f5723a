package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.FileResumeBean;

import java.util.List;

/**
 * Bottom wheel picker over the user's attached resumes, listed by name; the picked resume is given
 * back.
 */
public class FileResumePicker extends Dialog {

    private WheelView wheelFirst;

    PickerConfirmListener listener;

    public FileResumePicker(Context context, List<FileResumeBean> data) {
        super(context, R.style.custom_dialog_type);
        init(data);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(List<FileResumeBean> data) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.picker_file_resume, null);
        wheelFirst = v.findViewById(R.id.wheel_first);
        wheelFirst.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return ((FileResumeBean) item).name;
            }
        });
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
                    listener.onSure((FileResumeBean) wheelFirst.getCurrentItem());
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
        void onSure(FileResumeBean bean);
    }

}
