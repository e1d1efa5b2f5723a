/*
 * Delivers the sign to the main thread: SignUseCase posts a WHAT_SIGN message holding the sign,
 * and handleMessage passes it to VerifyActivity.getFaceId.
 */
package com.zz.jobapp.face;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zz.jobapp.mvp.login.VerifyActivity;

import java.lang.ref.WeakReference;

/**
 * Brings the sign made by {@link SignUseCase} back to the main thread and hands it to the
 * verify screen, which requests the faceId with it. A screen already gone gets nothing.
 */
public class AppHandler extends Handler {
    public static final int WHAT_SIGN = 1;

    /**
     * A weak reference, so a queued message does not keep a closed screen in memory.
     */
    private final WeakReference<VerifyActivity> activity;

    public AppHandler(VerifyActivity activity) {
        // Bound to the main looper whatever thread builds it, so getFaceId always runs on the UI
        // thread.
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        VerifyActivity verifyActivity = activity.get();
        if (verifyActivity == null || verifyActivity.isFinishing()) {
            return;
        }
        if (msg.what == WHAT_SIGN) {
            verifyActivity.getFaceId((String) msg.obj);
        }
    }
}
