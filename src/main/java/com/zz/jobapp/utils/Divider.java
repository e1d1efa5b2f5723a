/*
 * Reserves space below each qualifying row in getItemOffsets and paints the line into that space
 * in onDraw. Both methods use hasLine, so the space and the drawing always agree.
 */
package com.zz.jobapp.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: a line of the given height and color under each row of a vertical list. The last
 * row gets one only when showLast is true. The margins indent the line from the left and right
 * and keep space above and below it.
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean showLast;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Divider(int height, int color, boolean showLast, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.height = height;
        this.showLast = showLast;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(parent.getChildAdapterPosition(view), state)) {
            // Only the bottom offset grows. With marginTop 4, height 2 and marginBottom 4, each
            // lined row gets 10 px below it.
            outRect.set(0, 0, 0, marginTop + height + marginBottom);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // For a list 1080 px wide with no padding and side margins of 30, the line runs from x 30
        // to x 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line under its row while the row is animating. For
            // example, bottom 200, no bottom margin and marginTop 4 put the line's top at 204.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY()) + marginTop;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private boolean hasLine(int position, RecyclerView.State state) {
        // A row with NO_POSITION, such as one being removed, never gets a line. With 5 items and
        // showLast false, only positions 0 to 3 qualify.
        return position != RecyclerView.NO_POSITION && (showLast || position < state.getItemCount() - 1);
    }
}
