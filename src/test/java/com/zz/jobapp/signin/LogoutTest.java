/*
 * Follows a company account through logout and back. The company is given a logo and address, logs
 * in, picks the boss side, opens the "mine" tab of Main2Activity and logs out from
 * SettingActivity. The test then checks that logout clears the login and the company flag but
 * keeps the stored role "1" and the phone number, so both a new login and a later splash start
 * route to Main2Activity. Each screen change is read with AppRun.follow or nextStarted, so the
 * steps must run in this order.
 */
package com.zz.jobapp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp.mine.SettingActivity;
import com.zz.jobapp.mvp.splash.SpashActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;

/** A company account logs out from the settings of its "mine" tab, logs in again, and the next start still goes to its side. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheLoginAndTheRoleIsKeptForTheNextLogin() throws Exception {
        BackendServer server = AppRun.server();
        String token = Fixtures.company(server, "13500000001", "乙公司");
        Fixtures.api().editCompany(Fixtures.params("token", token, "logo", "logo.png", "address", "科技园")).blockingFirst();
        // The login below uses 123456 for this company account; launch opens the role screen the
        // login routed to.
        Activity select = AppRun.launch(LoginTest.login("13500000001", "123456"));
        select.findViewById(R.id.tv_boss).performClick();
        Activity main2 = AppRun.follow(8000);
        assertEquals(Main2Activity.class, main2.getClass());
        ArrayList<View> mineTab = new ArrayList<>();
        // The tab is found by its label, and the click goes to the label's parent view.
        main2.getWindow().getDecorView().findViewsWithText(mineTab, "我的", View.FIND_VIEWS_WITH_TEXT);
        ((View) mineTab.get(0).getParent()).performClick();
        AppRun.until(() -> main2.findViewById(R.id.iv_setting) != null, 8000);
        // Choosing the boss side stored role "1" for this number.
        assertEquals("1", SPUtils.getInstance().getString("13500000001_type"));
        AppRun.until(() -> true, 0);
        main2.findViewById(R.id.iv_setting).performClick();

        Activity setting = AppRun.follow(2000);
        assertEquals(SettingActivity.class, setting.getClass());
        // Logout leads to LoginActivity, with main2 finishing and the number filled in.
        setting.findViewById(R.id.tv_logout).performClick();
        LoginActivity login = AppRun.follow(8000);
        assertFalse(LoginUtils.isLogin());
        assertFalse(LoginUtils.isCompany());
        assertTrue(main2.isFinishing());
        assertEquals("13500000001", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());

        // Intents the company tabs started are drained so the next nextStarted returns the one the
        // login starts.
        while (AppRun.nextStarted() != null) {
            // the company tabs' permission requests
        }
        assertEquals(Main2Activity.class.getName(), LoginTest.login(login, "13500000001", "123456").getComponent().getClassName());
        // With the first-splash flag false, the splash goes on by the stored login, here to
        // Main2Activity.
        SPUtils.getInstance().put("is_first_splash", false);
        Robolectric.buildActivity(SpashActivity.class).setup();
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null, 8000);
        assertEquals(Main2Activity.class.getName(), next[0].getComponent().getClassName());
    }
}
