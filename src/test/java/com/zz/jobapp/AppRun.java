/*
 * Test-side helpers that run the app as a host would: one shared backend replacement, a main
 * looper driven by polling, and launching whatever activity the app asked to start. server()
 * belongs at the start of each test because it also wipes preferences and leftover static
 * listeners. until() pumps the looper, nextStarted() and launch() pair up, and follow() chains the
 * two.
 */
package com.zz.jobapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** The host's part for tests and the start example: the backend replacement, the main looper, started activities. */
public final class AppRun {
    /**
     * Static, so one server lives for the whole sandbox; it is created lazily on the first
     * server() call.
     */
    private static BackendServer server;

    private AppRun() {
    }

    /** Starts the backend replacement once per sandbox on a free loopback port and points the app's server setting at it. */
    public static BackendServer server() throws Exception {
        // Port 0 lets the system choose a free port. The stored url loses one trailing "/" if it
        // has one, and is kept as is otherwise.
        if (server == null) {
            server = BackendServer.start(0);
            String url = server.url();
            System.setProperty("jobapp.server", url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
        }
        // This and the resets below run on every call, not only the first, so a token or first-run
        // flag from an earlier test does not carry over.
        SPUtils.getInstance().clear();
        // ButterKnife's click guard re-opens through a main-looper post, which is dropped when a test ends.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Each test is a new app process: what the last test's screens left subscribed goes.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ((List<?>) ReflectionHelpers.getField(ConversationManagerKit.getInstance(), "mUnreadWatchers")).clear();
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // The deadline is checked only after the condition. A timeout of 0 therefore still idles
        // the looper once and tests the condition once before failing, which StartExample uses to
        // just flush posted work. The 20 ms sleep gives network threads time to answer.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the app asked Android to start, or null. Permission requests, which the tabs make once their
     *  lists have loaded (at no fixed step of a test), are passed over. */
    public static Intent nextStarted() {
        Intent next;
        // Keeps drawing while the next intent is a permission request; a null ends the loop and is
        // returned.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Launches the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class is loaded by the component's name, so the intent must be explicit; an implicit
        // one has no component and fails here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the app to start an activity and launches it. */
    public static <T extends Activity> T follow(long timeoutMs) throws Exception {
        final Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand out the intent it found, since the condition can
        // return only a boolean.
        until(() -> (next[0] = nextStarted()) != null, timeoutMs);
        return launch(next[0]);
    }
}
