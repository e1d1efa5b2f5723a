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
import com.zz.jobapp.bean.SalaryPickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom wheel picker for the job-seeking status. The statuses are those the talent filter sends
 * as intention_type; MyWishJobActivity sends and shows the picked value.
 */
public class JobStatusPicker extends Dialog {

    private WheelView wheelFirst;

    SalaryConfirmListener listener;

    public JobStatusPicker(Context context) {
        super(context, R.style.custom_dialog_type);
        init();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.picker_job_status, null);
        List<SalaryPickerBean> list = new ArrayList<>();
        list.add(new SalaryPickerBean("离职-随时到岗", "离职-随时到岗"));
        list.add(new SalaryPickerBean("在职-月内到岗", "在职-月内到岗"));
        list.add(new SalaryPickerBean("在职-考虑机会", "在职-考虑机会"));
        list.add(new SalaryPickerBean("在职-暂不考虑", "在职-暂不考虑"));
        wheelFirst = v.findViewById(R.id.wheel_first);
        wheelFirst.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return ((SalaryPickerBean) item).name;
            }
        });
        wheelFirst.setData(list);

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
                    listener.onSure((SalaryPickerBean) wheelFirst.getCurrentItem());
                }
                dismiss();
            }
        });

        setContentView(v);
    }

    public void setListener(SalaryConfirmListener listener) {
        this.listener = listener;
    }

    public interface SalaryConfirmListener {
        void onSure(SalaryPickerBean bean);
    }

}
