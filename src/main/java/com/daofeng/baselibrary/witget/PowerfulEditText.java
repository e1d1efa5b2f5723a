/*
 * Makes the right compound drawable of an EditText a tap target. On each finger lift it checks
 * whether the touch lies in the drawable's strip at the right edge, and a set listener replaces
 * the default action of clearing the text.
 */
package com.daofeng.baselibrary.witget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText whose right-hand drawable (drawableRight or drawableEnd in the layout) is a button:
 * tapping it calls the OnRightClickListener, or clears the text when none is set.
 */
public class PowerfulEditText extends EditText {
    private OnRightClickListener onRightClickListener;

    public interface OnRightClickListener {
        void onClick(EditText editText);
    }

    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; when it is null every touch goes
        // to the normal EditText handling.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (onRightClickListener != null) {
                onRightClickListener.onClick(this);
            } else {
                setText("");
            }
            // Returning true keeps super.onTouchEvent from seeing this up event; only ACTION_UP is
            // checked, so the matching down event has already gone to super.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
