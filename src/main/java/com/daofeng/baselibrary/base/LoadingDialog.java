/*
 * Title-less dialog that holds only a spinner on a transparent window.
 */
package com.daofeng.baselibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The small spinner the base screens show while a request runs. Touching outside does not close
 * it; the back key does.
 */
class LoadingDialog extends Dialog {
    LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Transparent, so only the spinner shows and not the dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
