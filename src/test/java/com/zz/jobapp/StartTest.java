/*
 * Checks the launch path end to end. The splash shows the privacy dialog, and confirming it
 * records that the first splash is done. Within eight seconds the app then starts the login screen
 * with its phone field shown, and the splash is finishing.
 */
package com.zz.jobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp.splash.SpashActivity;
import com.zz.jobapp.widget.PricavyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The program starts as Android starts it: splash, privacy consent, countdown, login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAsksConsentThenCountsDownToLogin() throws Exception {
        // Called although no request is checked: it also clears preferences, so is_first_splash
        // starts unset and the consent dialog shows.
        AppRun.server();
        Activity splash = AppRun.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zz.jobapp", SpashActivity.class.getName()));

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PricavyDialog && consent.isShowing());
        consent.findViewById(R.id.tv_sure).performClick();
        // The read defaults to true, so a false proves that confirming wrote the flag.
        assertFalse(SPUtils.getInstance().getBoolean("is_first_splash", true));

        Activity next = AppRun.follow(8000);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(next.findViewById(R.id.et_phone).isShown());
        assertTrue(splash.isFinishing());
    }
}
