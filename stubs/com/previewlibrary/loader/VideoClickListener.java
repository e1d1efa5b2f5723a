// Stand-in for yangchaojiang's ZoomPreviewPicture: told that the play button of a video entry was tapped.
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String videoUrl);
}
