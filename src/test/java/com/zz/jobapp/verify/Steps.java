/*
 * Gathers the user actions and waits that the verify tests share. Clicks idle the main looper
 * first, so that work posted by earlier steps runs and the bound handlers' too-soon window passes.
 * Waits poll a condition through AppRun.until with an 8000 ms limit. Picking a picture skips the
 * picker's own screen by writing a file and handing it to the picker's static result listener. The
 * title bar helpers find the bar by its place in the layout: the first child of the content view's
 * first child.
 */
package com.zz.jobapp.verify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.utils.LoginUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on these screens: pick a picture, press a title bar's right button, wait, come back with a result. */
final class Steps {
    /**
     * Only static helpers, so no instances.
     */
    private Steps() {
    }

    /** Opens the picture picker as the user does and picks a new file of that name. */
    static void pick(Runnable open, String name) throws Exception {
        // the picker ignores a second opening within 800 ms of its clock, which restarts with each test
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Runs posted work from earlier steps, so that the picker opens against a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        open.run();
        AppRun.nextStarted();
        // The nanoTime prefix makes every call write a new file, even when the name repeats. The
        // file holds a few text bytes, not a real image.
        File f = new File(System.getProperty("java.io.tmpdir"), System.nanoTime() + name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picture " + name).getBytes("UTF-8"));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        // Both the plain path and the Android Q path point at the same file, so the screen finds
        // it whichever of the two it reads.
        media.setAndroidQToPath(f.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Delivers the pick through the static listener that the picker keeps. If open did not
        // open the picker, there may be no listener set for this pick.
        PictureSelectionConfig.listener.onResult(list);
    }

    /** Presses the right-hand text button of the screen's title bar (e.g. 保存). */
    static void titleRight(Activity a) {
        // Child 2 of the bar is its right-hand text button, child 3 the image button and child 0
        // the back button. A screen whose layout does not start with this bar gives a
        // ClassCastException or presses the wrong view. Unlike click, these title helpers do not
        // idle first, so the tests put a toast wait between presses.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
    }

    /** Clicks a view once the clicks before it are done (bound click handlers ignore a click that comes too soon). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Signs the account in as the app stores a login. */
    static LoginBean signIn(String mobile) {
        // The password is fixed at "123456", so every account that signs in here must have been
        // created with it. Storing the login with setLoginInfo lets screens built afterwards see a
        // signed-in user.
        LoginBean login = Fixtures.api().login(Fixtures.params("mobile", mobile, "password", "123456")).blockingFirst().data;
        LoginUtils.setLoginInfo(login);
        return login;
    }

    /** Waits until the list shows at least n rows. */
    static void rows(RecyclerView list, int n) throws Exception {
        AppRun.until(() -> {
            // Each check moves the looper clock 50 ms forward, so posted layout and delayed work
            // make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lets the list lay out its rows
            return list.getChildCount() >= n;
        }, 8000);
    }

    /** Presses the title bar's right-hand image button. */
    static void titleImage(Activity a) {
        ((ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(3).performClick();
    }

    /** Presses the title bar's back button. */
    static void titleBack(Activity a) {
        ((ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
    }

    /** Waits for the toast with this text. */
    static void toast(String text) throws Exception {
        // Only the latest toast is compared, and a null latest toast never matches. An earlier
        // toast with the same text matches at once, so two waits in a row for the same text prove
        // nothing new.
        AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    /** Waits until the loading dialog is gone. */
    static void settle() throws Exception {
        // Also true when no dialog has been shown at all.
        AppRun.until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 8000);
    }

    /** The dialog on screen now. */
    static Dialog dialog() {
        // The most recently created dialog, which may already be dismissed, or null if none was
        // shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the child screen to finish and hands its result to the screen that started it. */
    static void back(Activity parent, Activity child) throws Exception {
        AppRun.until(child::isFinishing, 8000);
        // Robolectric does not pass a result between activities that were built separately.
        // receiveResult uses the child's own intent to match the request the parent made, then
        // hands over the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The list row that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched, so call rows() first. Gives null
        // when no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view under root that shows this text. */
    static View withText(View root, String text) {
        // Searches depth-first, in child order, for text that is exactly equal to the given
        // string. Partial text never matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
