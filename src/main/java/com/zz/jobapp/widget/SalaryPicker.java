/*
 * The public constructor passes the salary title and six labels to the package-private one, which
 * JobStatusPicker also uses. beans turns each label into a SalaryPickerBean, and the wheel shows
 * the bean's name.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import com.zz.jobapp.bean.SalaryPickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom wheel picker for a monthly salary range. The ranges are those of the filter screens; the
 * callers show and send the picked value.
 */
public class SalaryPicker extends CommonTPicker<SalaryPickerBean> {

    public SalaryPicker(Context context) {
        this(context, "选择薪资", "3k以下", "3k-5k", "5-10k", "10-20k", "20-50k", "50k以上");
    }

    SalaryPicker(Context context, String title, String... labels) {
        super(context, beans(labels), item -> ((SalaryPickerBean) item).name);
        setTitle(title);
    }

    private static List<SalaryPickerBean> beans(String... labels) {
        List<SalaryPickerBean> list = new ArrayList<>();
        for (String label : labels) {
            // Both constructor arguments get the same label, so for example 3k-5k becomes a bean
            // built from 3k-5k twice.
            list.add(new SalaryPickerBean(label, label));
        }
        return list;
    }

    public void setListener(SalaryConfirmListener listener) {
        super.setListener(listener::onSure);
    }

    public interface SalaryConfirmListener {
        void onSure(SalaryPickerBean bean);
    }

}
