/*
 * Drives the role choice that follows a first password login, against the in-process
 * BackendServer. pick logs in through LoginTest.login, launches the SelectRoleActivity that login
 * starts, clicks a role and returns the next Intent started, which each test inspects. The seeker
 * test checks the saved token and the non-company state. The boss test walks one company through
 * three statuses by changing backend data between picks, so its steps must stay in that order.
 */
package com.zz.jobapp.signin;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.mine.MyInfoActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerify2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerifyActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** SelectRoleActivity after a first password login: the seeker goes on at once, the boss by companyStatus. */
@RunWith(RobolectricTestRunner.class)
public class SelectRoleTest {

    /** Logs in on LoginActivity, picks a role on the SelectRoleActivity it opens, and answers what that starts. */
    private static Intent pick(String mobile, int role) throws Exception {
        // LoginTest.login returns the Intent a password login starts, and launching it gives the
        // role screen; the password here must match the one the fixtures seed.
        Activity select = AppRun.launch(LoginTest.login(mobile, "123456"));
        select.findViewById(role).performClick();
        // A one-element array lets the lambda store the Intent it polled, since a lambda can only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the Intent that ended the wait, for up to 8000
        // ms.
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null, 8000);
        return next[0];
    }

    @Test
    public void seekerSavesTheLoginAndFillsInTheProfile() throws Exception {
        BackendServer server = AppRun.server();
        // The last argument 0 seeds a plain user; the returned token is what the seeker path must
        // save locally.
        String token = Fixtures.user(server, "13600000001", "123456", 0);
        Intent next = pick("13600000001", R.id.tv_worker);
        assertEquals(MyInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing "type" extra fail this check.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(token, LoginUtils.getToken());
        assertFalse(LoginUtils.isCompany());
    }

    @Test
    public void bossGoesByCompanyStatus() throws Exception {
        BackendServer server = AppRun.server();
        // A freshly seeded user has no company, so the boss reaches the licence screen with status
        // 0 and the LoginBean travels in the Intent rather than being saved.
        Fixtures.user(server, "13600000002", "123456", 0);
        Intent next = pick("13600000002", R.id.tv_boss);
        assertEquals(CompanyVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ((CompanyStatusBean) next.getSerializableExtra("bean")).status);
        assertEquals("13600000002", ((LoginBean) next.getSerializableExtra("loginbean")).userinfo.mobile);
        // Nothing is stored locally before verification ends.
        assertFalse(LoginUtils.isLogin());

        // This company's status is 4, but it still lacks logo and address, so the boss lands on
        // the profile step.
        String token = Fixtures.company(server, "13600000003", "甲公司");
        next = pick("13600000003", R.id.tv_boss);
        assertEquals(CompanyVerify2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, ((CompanyStatusBean) next.getSerializableExtra("bean")).status);

        // Filling logo and address through the API is what moves the same login from the profile
        // step to Main2Activity on the third pick.
        api().editCompany(params("token", token, "logo", "logo.png", "address", "科技园")).blockingFirst();
        next = pick("13600000003", R.id.tv_boss);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        // The token is stored and the company flag set only on this last route.
        assertEquals(token, LoginUtils.getToken());
        assertTrue(LoginUtils.isCompany());
    }
}
