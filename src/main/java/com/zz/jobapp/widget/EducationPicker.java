/*
 * Gives CommonPicker a fixed list of seven labels and a title. Its setListener adapts a
 * ConfirmListener into CommonPicker's listener, so the label arrives unchanged.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import java.util.Arrays;

/**
 * Bottom wheel picker for the education level, with the levels of the filter screens, where
 * "不限" means no requirement; the picked label itself is what the callers show and send.
 */
public class EducationPicker extends CommonPicker {

    public EducationPicker(Context context) {
        super(context, Arrays.asList("不限", "初中及以下", "中专/中技", "大专", "本科", "硕士", "博士"));
        setTitle("选择学历");
    }

    public void setListener(ConfirmListener listener) {
        super.setListener((PickerConfirmListener) listener::onSure);
    }

    public interface ConfirmListener {
        void onSure(String string);
    }

}
