/*
 * Draws a horizontal row of equal dots centred in the view, one per count, filling the dot at the
 * current index with the theme colour and the rest with a fixed grey. setCount re-measures and
 * redraws because the width depends on the count, while setCurrent only redraws. onMeasure and
 * onDraw use the same row-width formula.
 */
package com.zz.jobapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.zz.jobapp.R;

/**
 * A row of dots for a pager: setCount dots, centred, with the setCurrent one in the theme colour
 * and the others grey.
 */
public class DotIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = SizeUtils.dp2px(4);
    private final int gap = SizeUtils.dp2px(8);
    private int count;
    private int current;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With count 3, the width is 3 dots of 8dp plus 2 gaps of 8dp, so 40dp plus padding;
        // Math.max keeps a zero count at zero width instead of a negative gap.
        int width = count * radius * 2 + Math.max(count - 1, 0) * gap + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowWidth = count * radius * 2 + Math.max(count - 1, 0) * gap;
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 leaves every dot grey.
            paint.setColor(i == current ? ContextCompat.getColor(getContext(), R.color.colorTheme) : 0xFFD8D8D8);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
