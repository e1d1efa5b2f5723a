/*
 * Checks password login on LoginActivity against the fixture server. After a successful login the
 * test reads the next started intent to see where the app routes, which depends on the role kept
 * in SPUtils under the mobile plus "_type": with none stored it goes to SelectRoleActivity, with
 * "0" to MainActivity and with "1" to Main2Activity. The second test checks that empty fields and
 * a wrong password each leave a toast and no login. The login helpers are also used by LogoutTest.
 */
package com.zz.jobapp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Password login on LoginActivity: routing by the remembered role, the server's message, the checked fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Logs in on a new LoginActivity and answers the screen it starts. */
    static Intent login(String mobile, String password) throws Exception {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, password);
    }

    /**
     * Works on an existing screen too, so LogoutTest can log in on the LoginActivity it was sent
     * to.
     */
    static Intent login(LoginActivity a, String mobile, String password) throws Exception {
        ((EditText) a.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        final Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null, 8000);
        // A successful login always finishes the login screen as well as starting the next one.
        assertTrue(a.isFinishing());
        return next[0];
    }

    @Test
    public void knownAccountGoesOnByItsRole() throws Exception {
        BackendServer server = AppRun.server();
        String token = Fixtures.user(server, "13800000001", "pw1", 0);

        Intent first = login("13800000001", "pw1");
        assertEquals(SelectRoleActivity.class.getName(), first.getComponent().getClassName());
        // The bean passed to role selection carries the token the server gave this account.
        assertEquals(token, ((LoginBean) first.getSerializableExtra("bean")).token);
        // The number is remembered for the next login screen.
        assertEquals("13800000001", SPUtils.getInstance().getString("login_mobile"));

        // Storing a role for this number before logging in again changes where the same login
        // leads.
        SPUtils.getInstance().put("13800000001_type", "0");
        assertEquals(MainActivity.class.getName(), login("13800000001", "pw1").getComponent().getClassName());
        // Only a login routed straight to a main screen is checked for the stored token here.
        assertEquals(token, LoginUtils.getToken());

        SPUtils.getInstance().put("13800000001_type", "1");
        assertEquals(Main2Activity.class.getName(), login("13800000001", "pw1").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsStayWithAMessage() throws Exception {
        BackendServer server = AppRun.server();
        Fixtures.user(server, "13800000002", "pw2", 0);
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone);
        EditText password = a.findViewById(R.id.et_password);

        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        AppRun.until(() -> true, 0);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("bad");
        AppRun.until(() -> true, 0);
        a.findViewById(R.id.tv_login).performClick();
        // The server's error arrives asynchronously, so the test waits for its toast rather than
        // asserting at once.
        AppRun.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(a.isFinishing());
        // A failed login starts nothing and stores no login.
        assertEquals(null, AppRun.nextStarted());
        assertFalse(LoginUtils.isLogin());
    }
}
