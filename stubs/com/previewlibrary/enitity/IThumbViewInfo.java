// Stand-in for yangchaojiang's ZoomPreviewPicture: one picture (or video) handed to the preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();

    /** The video shown by this entry, or null for a plain picture. */
    String getVideoUrl();
}
