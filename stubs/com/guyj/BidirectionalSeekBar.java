// Stand-in for BidirectionalSeekBar: a range slider with two thumbs over whole numbers from android:min
// (default 0) to android:max (default 100), telling the listener both values as they change.
package com.guyj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BidirectionalSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int min;
    private final int max;
    private int leftProgress;
    private int rightProgress;
    /** The thumb being dragged: 0 none, 1 left, 2 right. */
    private int dragging;
    private OnSeekBarChangeListener listener;

    public BidirectionalSeekBar(Context context) {
        this(context, null);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        leftProgress = min;
        rightProgress = max;
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = xOf(leftProgress);
        float right = xOf(rightProgress);
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), y, trackEnd(), y, paint);
        paint.setColor(Color.parseColor("#FF7F24"));
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        paint.setColor(Color.parseColor("#FF7F24"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Down picks the nearer thumb; moving drags it, never past the other thumb. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                dragging = Math.abs(x - xOf(leftProgress)) <= Math.abs(x - xOf(rightProgress)) ? 1 : 2;
                if (leftProgress == rightProgress) {
                    dragging = x < xOf(leftProgress) ? 1 : 2;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            default:
                dragging = 0;
                return true;
        }
    }

    private void moveTo(float x) {
        float fraction = (x - trackStart()) / (trackEnd() - trackStart());
        int value = min + Math.round(Math.max(0f, Math.min(1f, fraction)) * (max - min));
        int newLeft = dragging == 1 ? Math.min(value, rightProgress) : leftProgress;
        int newRight = dragging == 2 ? Math.max(value, leftProgress) : rightProgress;
        if (newLeft != leftProgress || newRight != rightProgress) {
            leftProgress = newLeft;
            rightProgress = newRight;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(leftProgress, rightProgress);
            }
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        return trackStart() + (trackEnd() - trackStart()) * (value - min) / Math.max(1, max - min);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int leftProgress, int rightProgress);
    }
}
