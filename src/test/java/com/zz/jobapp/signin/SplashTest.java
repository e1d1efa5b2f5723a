/*
 * Covers SpashActivity's consent dialog and its routing. The preference keys written before each
 * build decide the path, so they must be put before setup. routeAfterCountdown waits for the
 * Intent started after the countdown, checks that the splash closed itself and returns the
 * target's class name.
 */
package com.zz.jobapp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.splash.SpashActivity;
import com.zz.jobapp.mvp2.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher screen: refusing the consent closes it; once agreed, it shows loginPage's picture and routes by login state. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static String routeAfterCountdown(Activity splash) throws Exception {
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null, 8000);
        // The splash must finish when it routes, so the back stack holds only the target.
        assertTrue(splash.isFinishing());
        return next[0].getComponent().getClassName();
    }

    @Test
    public void refusingTheConsentCloses() throws Exception {
        AppRun.server();
        Activity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // After refusal the first-splash flag still reads true, so the consent shows again on the
        // next launch.
        assertTrue(SPUtils.getInstance().getBoolean("is_first_splash", true));
        // Sleeps past the countdown so that a route started despite the refusal would be caught by
        // the null check.
        Thread.sleep(3500);
        AppRun.until(() -> true, 0);
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void agreedStartShowsThePictureAndRoutesByLoginState() throws Exception {
        AppRun.server();
        SPUtils.getInstance().put("is_first_splash", false);
        // A stored token with is_company unset routes to MainActivity; putting is_company 1 below
        // sends the next launch to Main2Activity.
        SPUtils.getInstance().put("token", "t1");
        Activity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ImageView pic = splash.findViewById(R.id.iv_pic);
        // The picture arrives asynchronously, so its drawable is polled rather than read once.
        AppRun.until(() -> pic.getDrawable() != null, 8000);
        assertEquals(MainActivity.class.getName(), routeAfterCountdown(splash));

        SPUtils.getInstance().put("is_company", 1);
        splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        assertEquals(Main2Activity.class.getName(), routeAfterCountdown(splash));
    }
}
