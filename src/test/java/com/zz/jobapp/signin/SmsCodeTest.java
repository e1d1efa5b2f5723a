/*
 * Exercises the three SMS-code screens reached from LoginActivity's links. fromLogin clicks a link
 * and returns the screen it started. code types a number, asks for a code, waits for the sent
 * toast and types the code the backend recorded for that number. submit clicks a button and waits
 * until either an Intent is started or the screen finishes. Each test assigns server before
 * calling code, which reads the last SMS from it.
 */
package com.zz.jobapp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.login.ForgetPswActivity;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp.login.QuikLoginActivity;
import com.zz.jobapp.mvp.login.RegisterActivity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The screens behind LoginActivity's links that work with an SMS code: register, quick login, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {
    /**
     * Assigned at the start of each test from AppRun.server(); code() dereferences it, so it must
     * be set first.
     */
    private BackendServer server;

    /** Opens a link of the login screen. */
    private static Activity fromLogin(int link) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        // Returns the screen the link click started, waiting at most 2000 ms for it.
        return AppRun.follow(2000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Sends for a code and types the one the backend generated. */
    private void code(Activity a, String mobile) throws Exception {
        type(a, R.id.et_phone, mobile);
        a.findViewById(R.id.tv_send_code).performClick();
        // The code can only be read from the backend once the send succeeded, so the toast is
        // awaited before lastSms is read.
        AppRun.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 8000);
        type(a, R.id.et_code, server.state().lastSms(mobile));
    }

    private static Intent submit(Activity a, int id) throws Exception {
        // The condition already holds and the limit is zero, so the call returns at once; it lets
        // queued work run before the click.
        AppRun.until(() -> true, 0);
        a.findViewById(id).performClick();
        final Intent[] next = new Intent[1];
        // Either outcome ends the wait. Register and quick login start SelectRoleActivity, while
        // the password reset only finishes, in which case null is returned.
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null || a.isFinishing(), 8000);
        return next[0];
    }

    @Test
    public void registerWithTheSentCodeThenSelectRole() throws Exception {
        server = AppRun.server();
        Activity reg = fromLogin(R.id.tv_regis);
        assertEquals(RegisterActivity.class, reg.getClass());
        code(reg, "13900000001");
        type(reg, R.id.et_password, "secret");
        Intent next = submit(reg, R.id.tv_login);
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        // The LoginBean passed on must carry the token the backend gave the new user, and the
        // backend keeps the password exactly as typed.
        assertEquals(server.state().user("13900000001").get("token"), ((LoginBean) next.getSerializableExtra("bean")).token);
        assertEquals("secret", server.state().user("13900000001").get("password"));
    }

    @Test
    public void registerChecksItsFieldsAndTheCode() throws Exception {
        server = AppRun.server();
        // Seeding this number first makes the later send-code request fail with the toast checked
        // below.
        Fixtures.user(server, "13900000002", "pw", 0);
        Activity reg = fromLogin(R.id.tv_regis);
        // Submitting with every field empty hits the phone-number check first, before any request.
        reg.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13900000002");
        AppRun.until(() -> true, 0);
        reg.findViewById(R.id.tv_send_code).performClick();
        AppRun.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 8000);

        code(reg, "13900000003");
        type(reg, R.id.et_password, "pw");
        // Picks whichever of two fixed codes differs from the one sent, so the wrong-code path is
        // taken whatever the backend generated; for example, a sent "000000" gives "111111".
        type(reg, R.id.et_code, "000000".equals(server.state().lastSms("13900000003")) ? "111111" : "000000");
        AppRun.until(() -> true, 0);
        reg.findViewById(R.id.tv_login).performClick();
        AppRun.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // A failed registration keeps the screen open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void quickLoginWithTheSentCode() throws Exception {
        server = AppRun.server();
        String token = Fixtures.user(server, "13900000004", "pw", 0);
        Activity quick = fromLogin(R.id.tv_quick_login);
        assertEquals(QuikLoginActivity.class, quick.getClass());
        code(quick, "13900000004");
        Intent next = submit(quick, R.id.tv_login);
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, ((LoginBean) next.getSerializableExtra("bean")).token);
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() throws Exception {
        server = AppRun.server();
        Fixtures.user(server, "13900000005", "old", 0);
        Activity forget = fromLogin(R.id.tv_forget);
        assertEquals(ForgetPswActivity.class, forget.getClass());
        code(forget, "13900000005");
        type(forget, R.id.et_password, "new1");
        // The reset screen submits with tv_regis and finishes instead of starting a screen, so the
        // returned Intent is ignored.
        submit(forget, R.id.tv_regis);
        assertTrue(forget.isFinishing());
        assertEquals("new1", server.state().user("13900000005").get("password"));
        // A login with the new password that reaches the role screen proves the reset took effect.
        assertEquals(SelectRoleActivity.class.getName(), LoginTest.login("13900000005", "new1").getComponent().getClassName());
    }
}
