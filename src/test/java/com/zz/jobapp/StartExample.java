/*
 * Runs the app from its launcher activity the way a host would and saves each screen it reaches as
 * a PNG. After the splash and its consent dialog, it follows up to five further started
 * activities, each found by AppRun.nextStarted and opened by AppRun.launch. It stops early once
 * none arrives within eight seconds.
 */
package com.zz.jobapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zz.jobapp.mvp.splash.SpashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as a host runs it (not a test): the backend replacement on loopback, the launcher activity, the main
 * looper, each activity the app starts; every screen is saved as a PNG under target/screens/.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        AppRun.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zz.jobapp", SpashActivity.class.getName());
        Activity activity = AppRun.launch(launcher);
        // Read right after launch, so it is whatever dialog the splash showed, or null if it
        // showed none.
        Dialog consent = ShadowDialog.getLatestDialog();
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (consent != null && consent.isShowing()) {
            save(activity.getClass().getSimpleName() + "-dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.tv_sure).performClick();
        }
        // Capped at five hops so a chain of screens that keeps starting activities cannot run
        // forever. The timeout's AssertionError is the normal way out when the app starts no more.
        for (int i = 0; i < 5; i++) {
            Intent next;
            try {
                final Intent[] started = new Intent[1];
                AppRun.until(() -> (started[0] = AppRun.nextStarted()) != null, 8000);
                next = started[0];
            } catch (AssertionError noMore) {
                break;
            }
            activity = AppRun.launch(next);
            // A zero timeout idles the looper once, so work the new screen posted runs before it
            // is drawn.
            AppRun.until(() -> true, 0);
            save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
    }

    private static void save(String name, View view) throws Exception {
        // Each size is raised to at least 1 because createBitmap rejects a zero width or height; a
        // view not yet laid out, at 0x0, gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file.getPath());
    }
}
