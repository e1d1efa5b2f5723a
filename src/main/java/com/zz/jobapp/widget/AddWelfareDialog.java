/*
 * Extends EditDialog by relabelling its confirm button and overriding accept, which the confirm
 * click consults before closing.
 */
package com.zz.jobapp.widget;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Centered dialog that adds one tag (a welfare or a working time) to a company's list. The caller
 * appends whatever it gets, so an empty field is refused here with the hint as a toast.
 */
public class AddWelfareDialog extends EditDialog {

    public AddWelfareDialog(Context context, String title, String hint) {
        super(context, title, hint);
        setSureText("添加");
    }

    @Override
    protected String accept(String typed) {
        // The caller gets the trimmed text, so " 年终奖 " is added as "年终奖" and spaces alone count as
        // empty. Returning null keeps the dialog open.
        String content = typed.trim();
        if (content.isEmpty()) {
            ToastUtils.showShort(etContent.getHint());
            return null;
        }
        return content;
    }
}
