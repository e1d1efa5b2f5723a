// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the player of voice messages. The in-memory
// chat service carries no voice messages, so nothing is ever playing.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * Does nothing in this stub, while the kit's AudioPlayer stops the voice message it is
     * playing.
     */
    public void stopPlay() {
    }
}
