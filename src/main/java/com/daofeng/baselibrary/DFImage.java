/*
 * Loads a network image into an ImageView through one shared instance.
 */
package com.daofeng.baselibrary;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows network images in ImageViews with Glide.
 */
public class DFImage {
    private static final DFImage INSTANCE = new DFImage();

    public static DFImage getInstance() {
        return INSTANCE;
    }

    public void display(ImageView imageView, String url) {
        // Glide.with(imageView) ties the load to the lifecycle of that view's screen.
        Glide.with(imageView).load(url).into(imageView);
    }
}
