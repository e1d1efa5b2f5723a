/*
 * The Builder collects the title, the cancel label, the button labels and the listener. show()
 * passes them to the private constructor, which inflates the sheet and stretches it to full width
 * at the bottom. show() then attaches the listener and displays the sheet. Each generated button
 * captures its own index in a final local, so the callback reports a position, not a label. The
 * listener field is read at click time, so it only has to be set before a tap.
 */
package com.zz.jobapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zz.jobapp.R;

/**
 * Bottom sheet of buttons under a title, built with createBuilder(context). Tapping a button closes
 * the sheet and reports its index in the order given to setOtherButtonTitles; the cancel button
 * only closes it.
 */
public class ActionSheet extends Dialog {

    /**
     * Set by Builder.show after construction. While it is null, a tap on an option only dismisses
     * the sheet.
     */
    private ActionSheetListener listener;

    private ActionSheet(Context context, String title, String cancelTitle, String[] otherTitles) {
        super(context, R.style.custom_dialog_type);
        init(title, cancelTitle, otherTitles);

        // Full screen width at the bottom edge makes the dialog a bottom sheet. The style passed
        // to super supplies the rest of its look.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void init(String title, String cancelTitle, String[] otherTitles) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_action_sheet, null);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        // A null title hides the header row entirely instead of leaving an empty line.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        LinearLayout layoutButtons = v.findViewById(R.id.layout_buttons);
        // Buttons are added in array order, so index i in the callback is the i-th title given to
        // setOtherButtonTitles. An empty array leaves only the cancel button.
        for (int i = 0; i < otherTitles.length; i++) {
            // Copied into a final local so each anonymous listener keeps the index of its own
            // iteration.
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(otherTitles[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.black_word));
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50));
            // Leaves a 1-pixel gap above each white 50dp row, which reads as a divider against
            // whatever lies behind it.
            params.topMargin = 1;
            button.setLayoutParams(params);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet closes before the listener runs, so the listener always sees it
                    // already dismissed.
                    dismiss();
                    if (listener != null) {
                        listener.onOtherButtonClick(index);
                    }
                }
            });
            layoutButtons.addView(button);
        }
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        // A null cancel label falls back to the default 取消.
        tvCancel.setText(cancelTitle == null ? "取消" : cancelTitle);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(v);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public interface ActionSheetListener {
        void onOtherButtonClick(int index);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String cancelButtonTitle;
        /**
         * Starts empty, so calling show() without setOtherButtonTitles builds a sheet with no
         * option buttons instead of failing on a null array.
         */
        private String[] otherButtonTitles = new String[0];
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelButtonTitle(String title) {
            this.cancelButtonTitle = title;
            return this;
        }

        /**
         * Keeps the varargs array itself. If the caller changes that array before show(), the
         * buttons change with it.
         */
        public Builder setOtherButtonTitles(String... titles) {
            this.otherButtonTitles = titles;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            // Each call builds a new sheet, so one Builder can show several independent sheets
            // with the same settings.
            ActionSheet sheet = new ActionSheet(context, title, cancelButtonTitle, otherButtonTitles);
            sheet.listener = listener;
            sheet.show();
            return sheet;
        }
    }

}
