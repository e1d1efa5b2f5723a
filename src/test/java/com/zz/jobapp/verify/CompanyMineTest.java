/*
 * Tests what a signed-in boss sees on the company "mine" tab and on its two edit screens, against
 * the BackendServer. boss seeds a company, fills logo and address, signs in and sets the local
 * company flag; each test then builds its screen directly. Helpers find the tab's own view inside
 * Main2Activity, find the guide overlay on top of the window and send raw touch-ups to it. Edits
 * are made on child screens reached with follow and left with back, then checked on screen or read
 * back through Fixtures.api.
 */
package com.zz.jobapp.verify;

import static com.zz.jobapp.verify.Steps.back;
import static com.zz.jobapp.verify.Steps.click;
import static com.zz.jobapp.verify.Steps.dialog;
import static com.zz.jobapp.verify.Steps.pick;
import static com.zz.jobapp.verify.Steps.set;
import static com.zz.jobapp.verify.Steps.signIn;
import static com.zz.jobapp.verify.Steps.text;
import static com.zz.jobapp.verify.Steps.titleRight;
import static com.zz.jobapp.verify.Steps.toast;
import static com.zz.jobapp.verify.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.StaffInfoBean;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.mine.CompanyUserInfoActivity;
import com.zz.jobapp.mvp2.mine.EditCompanyActivity;
import com.zz.jobapp.mvp2.mine.MineCompanyFragment;
import com.zz.jobapp.mvp2.mine.StaffManageActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import aiven.guide.view.layer.GuidView;
import backend.BackendServer;

/** The company "mine" tab, the company profile and the recruiter's own info, as a signed-in boss reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMineTest {

    /**
     * Logo and address are filled as in the role-choice test, where they are what moves a company
     * past the profile step.
     */
    static void boss(BackendServer server, String mobile, String company) {
        String token = Fixtures.company(server, mobile, company);
        Fixtures.api().editCompany(Fixtures.params("token", token, "logo", "logo.png", "address", "科技园1栋")).blockingFirst();
        signIn(mobile);
        // The flag is set locally as well, since the company screens under test read it.
        LoginUtils.setCompanay(true);
    }

    static GuidView guide(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Only the decor view's last child is checked; null is returned when that child is not a
        // GuidView, meaning no guide is on top.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof GuidView ? (GuidView) top : null;
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (1,1), with equal down and event times, goes straight to
        // onTouchEvent rather than through performClick; the test relies on it dismissing the
        // current guide layer.
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The mine tab's own view: the talent tab's list rows hold some of the same ids. */
    static View mine(Activity main) {
        // Searches the fragments held by the support fragment manager and throws if the mine tab
        // was never added, for example when the tab click did not run.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCompanyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void clickIn(View root, int id) {
        // Idles the main looper so posted work, such as a just-loaded reply, runs before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    @Test
    public void mineTabShowsCenterAndVipOnceGuidedAndLeadsToEachScreen() throws Exception {
        BackendServer server = AppRun.server();
        boss(server, "13844440001", "启明教育");
        // VIP is set in the backend before the activity loads, so the tab renders its VIP row and
        // stores is_vip as 1.
        server.state().setVip("13844440001", true);
        Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((View) withText(main.getWindow().getDecorView(), "我的").getParent()).performClick();

        // The company name appears only once the tab's data has arrived; the reads that follow
        // assume that load.
        AppRun.until(() -> "启明教育".equals(textIn(mine(main), R.id.tv_info)), 8000);
        // The expected nickname ends with the mobile's last four digits, "0001" here.
        assertEquals("用户0001", textIn(mine(main), R.id.tv_nick));
        assertTrue(textIn(mine(main), R.id.tv_vip).endsWith("到期"));
        assertEquals("详情", textIn(mine(main), R.id.tv_open_vip));
        assertEquals(1, SPUtils.getInstance().getInt("is_vip"));

        // Showing the guide clears the first-guide flag, so it is shown only once.
        assertFalse(SPUtils.getInstance().getBoolean("is_first_company_guide", true));
        GuidView first = guide(main);
        assertNotNull(first);
        tap(first);
        GuidView second = guide(main);
        // Tapping the first layer replaces it with a different one; tapping that one leaves no
        // guide on top.
        assertTrue(second != null && second != first);
        tap(second);
        assertTrue(guide(main) == null);

        // Each click is checked with nextStarted rather than followed, so the tab stays in front
        // for the next click.
        clickIn(mine(main), R.id.tv_info);
        assertEquals(EditCompanyActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        clickIn(mine(main), R.id.iv_avatar);
        assertEquals(CompanyUserInfoActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        clickIn(mine(main), R.id.layout_staff);
        assertEquals(StaffManageActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        clickIn(mine(main), R.id.layout_want_job);
        // Switching to the seeker side clears the company flag before starting MainActivity, so
        // the wait is on the flag.
        AppRun.until(() -> !LoginUtils.isCompany(), 8000);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyProfileEditsShowAfterReload() throws Exception {
        BackendServer server = AppRun.server();
        boss(server, "13844440011", "青禾农业");
        Activity edit = Robolectric.buildActivity(EditCompanyActivity.class).setup().get();
        // The edit screen starts empty and fills in from the backend reply, so the name is polled.
        AppRun.until(() -> "青禾农业".equals(text(edit, R.id.tv_company_name)), 8000);
        assertEquals("科技园1栋", text(edit, R.id.tv_address));

        Steps.settle();
        click(edit, R.id.iv_http_edit);
        ((EditText) dialog().findViewById(R.id.et_content)).setText("qinghe.com");
        dialog().findViewById(R.id.tv_sure).performClick();
        // The website is saved from a dialog and shows on the screen once the reply returns.
        AppRun.until(() -> "qinghe.com".equals(text(edit, R.id.tv_http)), 8000);

        Steps.settle();
        click(edit, R.id.iv_desc_edit);
        // The description is edited on its own screen; after back, the edit screen shows the new
        // text.
        Activity desc = AppRun.follow(8000);
        set(desc, R.id.et_content, "有机蔬菜种植");
        titleRight(desc);
        back(edit, desc);
        AppRun.until(() -> "有机蔬菜种植".equals(text(edit, R.id.tv_desc)), 8000);

        Steps.settle();
        RecyclerView photos = edit.findViewById(R.id.recycler_photo);
        // The adapter shown now is kept so that the reload after the logo save can be told apart
        // by a new instance.
        Object shown = photos.getAdapter();
        pick(edit.findViewById(R.id.iv_company)::performClick, "logo2.png");
        // the screen reloads after saving (a new photo list); its answer must not outlive the test
        AppRun.until(() -> photos.getAdapter() != shown, 8000);
        // The logo is checked through the API because the screen shows it only as an image.
        assertTrue(Fixtures.api().companyEditInfo(Fixtures.params("token", LoginUtils.getToken()))
                .blockingFirst().data.getLogo().endsWith("logo2.png"));
    }

    @Test
    public void recruiterEditsOwnInfo() throws Exception {
        BackendServer server = AppRun.server();
        boss(server, "13844440021", "北辰设计");
        Activity info = Robolectric.buildActivity(CompanyUserInfoActivity.class).setup().get();
        // The fields stay empty until the info reply arrives, so the mobile is polled.
        AppRun.until(() -> "13844440021".equals(text(info, R.id.tv_mobile)), 8000);
        assertEquals("北辰设计", text(info, R.id.tv_company_name));

        click(info, R.id.layout_job);
        Activity job = AppRun.follow(8000);
        set(job, R.id.et_content, "人事经理");
        titleRight(job);
        back(info, job);
        assertEquals("人事经理", text(info, R.id.tv_job));
        set(info, R.id.tv_email, "hr.beichen.com");
        // An email without "@" is refused with a toast and nothing is saved; the next set corrects
        // it.
        titleRight(info);
        toast("请填写正确的邮箱");
        set(info, R.id.tv_email, "hr@beichen.com");
        pick(info.findViewById(R.id.iv_avatar)::performClick, "me.png");
        titleRight(info);
        toast("保存成功");
        // A successful save closes the screen.
        assertTrue(info.isFinishing());

        // Reading back through staffInfo with the stored token proves that job, email and avatar
        // were all sent in the one save.
        StaffInfoBean saved = Fixtures.api().staffInfo(Fixtures.params("token", LoginUtils.getToken())).blockingFirst().data;
        assertEquals("人事经理", saved.getJob());
        assertEquals("hr@beichen.com", saved.getEmail());
        assertTrue(saved.getAvatar().endsWith("me.png"));
    }
}
