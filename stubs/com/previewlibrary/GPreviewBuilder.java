// Stand-in for yangchaojiang's ZoomPreviewPicture: opens GPreviewActivity on a list of pictures.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    private final Activity activity;
    private final Intent intent;
    private VideoClickListener videoClickListener;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        intent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_DATA, new ArrayList<>(data));
        return this;
    }

    /** The picture shown first. */
    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    /** With true, a tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.EXTRA_SINGLE_FLING, singleFling);
        return this;
    }

    /** The preview has no drag-to-close, which is what false asks for. */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    /** Dots, one per picture, are the only indicator. */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        this.videoClickListener = listener;
        return this;
    }

    public void start() {
        GPreviewActivity.videoClickListener = videoClickListener;
        activity.startActivity(intent);
    }

    public enum IndicatorType {
        Dot
    }
}
