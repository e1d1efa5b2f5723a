/*
 * Builds a title bar entirely in code as a FrameLayout with four children placed by gravity, all
 * sized in dp converted through the display metrics. The constructor creates every child once, and
 * setTitle, setRightText and setRightImage only fill in and show the stored views. The two right
 * buttons share the end edge, so setRightImage pushes the text button inward by one button width.
 * Icons come from IconDrawable, which draws its shape scaled to its bounds instead of loading a
 * resource.
 */
package com.daofeng.baselibrary.witget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The white header of a screen: a back button on the left that finishes the screen's Activity, a
 * centred title, and on the right an optional text button and an optional image button, both
 * hidden until used. The child views are built in code.
 */
public class TitleBar extends FrameLayout {
    /**
     * Kept as fields so the setters can fill them after construction; the back button needs none
     * because its click handler never changes.
     */
    private final TextView titleView;
    private final TextView rightText;
    private final ImageView rightImage;

    public TitleBar(Context context) {
        // Delegates with null attrs so both constructors build the same children.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 48 dp is both the square size of each image button and the text button's height; at
        // density 2.0 it is 96 px.
        int height = dp(48);

        ImageView back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER);
        // The 24 dp icon sits centred (ScaleType CENTER) inside the 48 dp square without being
        // scaled.
        back.setImageDrawable(new IconDrawable(false, dp(24)));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is looked up at click time because the view's context may be a
                // wrapper around it; if none is found the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // START plus CENTER_VERTICAL pins the button to the leading edge, centred in whatever
        // height the bar is given.
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#232323"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Gravity.CENTER centres the title in the whole bar, not in the space between the buttons.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal 72 dp margins keep the title centred while leaving 72 dp at each edge, so a long,
        // ellipsized title stays clear of a 48 dp button.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(titleView, titleParams);

        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#232323"));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(15), 0, dp(15), 0);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space until
        // setRightText shows it.
        rightText.setVisibility(GONE);
        // Full button height; the width is the text plus 15 dp padding on each side.
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        rightImage.setVisibility(GONE);
        // Added after rightText, so where both sit at the end edge the image is drawn on top;
        // setRightImage moves the text out of its way.
        addView(rightImage, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the right text button.
     */
    public void setRightText(String text, OnClickListener listener) {
        // A second call replaces both the text and the listener.
        rightText.setText(text);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }

    /**
     * Shows the right image button with a "more" (three dots) icon.
     */
    public void setRightImage(OnClickListener listener) {
        // Creates a new IconDrawable on each call, and the listener replaces any earlier one.
        rightImage.setImageDrawable(new IconDrawable(true, dp(24)));
        rightImage.setOnClickListener(listener);
        rightImage.setVisibility(VISIBLE);
        // rightText was added with FrameLayout.LayoutParams, so the cast holds. The 48 dp end
        // margin equals the image button's width and places the text button just before it.
        LayoutParams textParams = (LayoutParams) rightText.getLayoutParams();
        textParams.setMarginEnd(dp(48));
        // Setting the params again requests a new layout so the margin takes effect.
        rightText.setLayoutParams(textParams);
    }

    /**
     * The right image button, hidden until the caller shows it.
     */
    public ImageView getRightImage() {
        // Callers may change its drawable or visibility directly, but a later setRightImage call
        // replaces their drawable.
        return rightImage;
    }

    private int dp(float value) {
        // applyDimension multiplies by the density and the cast truncates, so 15 dp at density
        // 2.75 gives 41.25, which becomes 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers (an Activity is itself a wrapper) until an Activity
        // appears; it returns null once the chain reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A back chevron, or three dots for "more", drawn in dark grey.
     */
    private static class IconDrawable extends Drawable {
        /**
         * True draws three filled dots, false a stroked chevron.
         */
        private final boolean dots;
        /**
         * Only reported as the intrinsic size; draw scales to the bounds instead.
         */
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(boolean dots, int size) {
            this.dots = dots;
            this.size = size;
            paint.setColor(Color.parseColor("#232323"));
            // The stroke is 1/12 of the size, so 24 dp at density 3 (72 px) gives 6 px; it matters
            // only for the chevron, since the dots use FILL.
            paint.setStrokeWidth(size / 12f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(dots ? Paint.Style.FILL : Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Shapes are laid out on a 24-unit grid taken from the bounds' width and used for both
            // axes. The shape therefore assumes square bounds, which CENTER scaling gives from the
            // intrinsic size.
            float unit = b.width() / 24f;
            if (dots) {
                for (int i = 0; i < 3; i++) {
                    // Centres at x = 5, 12 and 19 units with radius 2 leave 3-unit gaps and keep
                    // the row symmetric about 12.
                    canvas.drawCircle(b.left + (5 + 7 * i) * unit, b.exactCenterY(), 2 * unit, paint);
                }
            } else {
                Path path = new Path();
                // An open path from (15,5) to the tip (8,12) and back to (15,19) forms a
                // left-pointing chevron 14 units tall, and the round caps and joins soften its
                // ends.
                path.moveTo(b.left + 15 * unit, b.top + 5 * unit);
                path.lineTo(b.left + 8 * unit, b.top + 12 * unit);
                path.lineTo(b.left + 15 * unit, b.top + 19 * unit);
                canvas.drawPath(path, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the shape covers only part of the bounds and has antialiased
            // edges.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
