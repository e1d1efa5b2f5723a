// Stand-in for the app's customised TUIKit (com.tencent.qcloud.tim.uikit): the one-to-one chat panel (see
// AbsChatLayout), placed by the app's layouts.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;

public class ChatLayout extends AbsChatLayout {
    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default interaction: the title bar's back closes the screen. */
    public void initDefault() {
        // Only back is wired here; the kit's initDefault also sets up the message list and the
        // input.
        getTitleBar().setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
}
