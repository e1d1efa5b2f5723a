/*
 * Specialises CommonTPicker to FileResumeBean and labels each wheel row with its name field. It
 * adapts its own listener so that the chosen bean itself, not its label, reaches the caller.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import com.zz.jobapp.bean.FileResumeBean;

import java.util.List;

/**
 * Bottom wheel picker over the user's attached resumes, listed by name; the picked resume is given
 * back.
 */
public class FileResumePicker extends CommonTPicker<FileResumeBean> {

    public FileResumePicker(Context context, List<FileResumeBean> data) {
        super(context, data, item -> ((FileResumeBean) item).name);
        setTitle("选择附件简历");
    }

    public void setListener(PickerConfirmListener listener) {
        super.setListener(listener::onSure);
    }

    public interface PickerConfirmListener {
        void onSure(FileResumeBean bean);
    }

}
