/*
 * A plain ImageView subclass with the two standard constructors and no drawing or behaviour of its
 * own; the AttributeSet constructor lets layouts inflate it from XML.
 */
package com.daofeng.baselibrary.witget.rclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView the layouts use for avatars, logos and photos.
 */
public class RCImageView extends ImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
