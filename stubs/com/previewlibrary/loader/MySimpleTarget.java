// Stand-in for yangchaojiang's ZoomPreviewPicture: told by the app's image loader how loading ended.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    /** errorDrawable, when not null, is shown instead of the picture. */
    void onLoadFailed(Drawable errorDrawable);
}
