/*
 * Signs in a seeker and seeds backend activity through the API: views, sends, collects, chats,
 * interviews and a company application. It then builds MainActivity and opens the mine tab to
 * check its counters, the first-visit guide overlay, the rows that start other screens, each list
 * screen's rows, the switch to the company side, and the redirect when the stored token is
 * refused. Every test goes through mineTab, which selects the tab by its label and waits until the
 * MineFragment's view exists before anything on the tab is touched.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.text;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import aiven.guide.view.layer.GuidView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp.mine.MineFragment;
import com.zz.jobapp.mvp.mine.MyChatJobActivity;
import com.zz.jobapp.mvp.mine.MyCollectionActivity;
import com.zz.jobapp.mvp.mine.MyInterviewActivity;
import com.zz.jobapp.mvp.mine.MySeeJobActivity;
import com.zz.jobapp.mvp.mine.MySendJobActivity;
import com.zz.jobapp.mvp.mine.SettingActivity;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerifyActivity;
import com.zz.jobapp.mvp2.login.GuideActivity;
import com.zz.jobapp.mvp2.mine.ShareActivity;
import com.zz.jobapp.mvp2.mine.WalletActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The seeker's mine tab: profile and counters, the first-visit guide, help, the lists, the role switch, an expired token. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Main screen with the mine tab selected; returns the tab's view. */
    private static View mineTab(MainActivity main) throws Exception {
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        Mine.clickText(bar, "我的");
        // The fragment appears only after the click is processed, so mine is re-queried on every
        // poll instead of being held.
        until(() -> mine(main) != null && mine(main).getView() != null);
        return mine(main).getView();
    }

    private static Fragment mine(MainActivity main) {
        // Scans the activity's fragments for a MineFragment and gives null until the tab has
        // created one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f;
            }
        }
        return null;
    }

    private static GuidView guide(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // When shown, the guide is the decor view's last child. Any other last child means no
        // guide is up.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof GuidView ? (GuidView) last : null;
    }

    private static void tapCorner(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up land at x 0.5, two pixels above the bottom edge of the overlay, as one tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0.5f, v.getHeight() - 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0.5f, v.getHeight() - 2, 0));
    }

    @Test
    public void tabShowsProfileCountersGuideAndHelp() throws Exception {
        String token = Mine.signIn("13912000001");
        SearchCompanyBean c = Mine.company("13912000002", "我的乙公司");
        String jobId = c.getJobs().get(0).id;
        // One job view, one send and two collects (job and company) are what the tab's counters
        // must then show as 1, 1 and 2.
        api().jobInfo(params("token", token, "job_id", jobId)).blockingFirst();
        api().sendInfo(params("token", token, "job_id", jobId)).blockingFirst();
        api().collectJob(params("token", token, "job_id", jobId)).blockingFirst();
        api().collectCompany(params("token", token, "company_id", c.getCompany_id())).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mineTab(main);
        until(() -> text(tab, R.id.tv_nick).equals("用户0001"));
        assertEquals("1", text(tab, R.id.tv_toudi));
        assertEquals("2", text(tab, R.id.tv_shoucang));
        assertEquals("1", text(tab, R.id.tv_zuji));
        // No chat was started here, so tv_yigoutong stays "0". In the list test, chatUser makes it
        // "1".
        assertEquals("0", text(tab, R.id.tv_yigoutong));
        assertEquals("未上传", text(tab, R.id.tv_resume_status));
        assertEquals("0", SPUtils.getInstance().getString("13912000001_type"));

        // First visit: three guide pages, each tap shows the next, the last closes; never again.
        assertFalse(SPUtils.getInstance().getBoolean("is_first_person_guide", true));
        // The first-visit flag already reads false, with true as the default, when the tab has
        // shown the guide. Each of three taps must find a guide page, and after the third none is
        // left.
        for (int page = 0; page < 3; page++) {
            assertNotNull("guide page " + page, guide(main));
            tapCorner(guide(main));
        }
        assertNull(guide(main));

        tab.findViewById(R.id.iv_setting).performClick();
        assertEquals("0", started(SettingActivity.class).getStringExtra("is_hide"));
        tab.findViewById(R.id.layout_wallet).performClick();
        started(WalletActivity.class);
        tab.findViewById(R.id.layout_invite).performClick();
        started(ShareActivity.class);
        tab.findViewById(R.id.layout_help).performClick();
        GuideActivity help = AppRun.launch(started(GuideActivity.class));
        assertEquals(3, ((ViewPager) help.findViewById(R.id.view_pager)).getAdapter().getCount());

        // A fresh MainActivity reads the stored flag, so its mine tab must not show the guide
        // again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(again);
        assertNull(guide(again));
    }

    @Test
    public void listsOpenWithTheirJobs() throws Exception {
        String token = Mine.signIn("13912000011");
        SearchCompanyBean c = Mine.company("13912000012", "我的丙公司");
        String jobId = c.getJobs().get(0).id;
        // The company's token is read from backend state so that the interview can be sent as that
        // boss.
        String boss = (String) Mine.server.state().user("13912000012").get("token");
        String uid = LoginUtils.getUid();
        api().jobInfo(params("token", token, "job_id", jobId)).blockingFirst();
        api().sendInfo(params("token", token, "job_id", jobId)).blockingFirst();
        api().collectJob(params("token", token, "job_id", jobId)).blockingFirst();
        api().collectCompany(params("token", token, "company_id", c.getCompany_id())).blockingFirst();
        // The chat target is "b" plus the boss's user id, and is_company "0" marks the sender as
        // the seeker side.
        api().chatUser(params("token", token, "is_company", "0", "to_uid", "b" + Mine.server.state().user("13912000012").get("id"),
                "job_id", jobId)).blockingFirst();
        api().sendView(params("token", boss, "to_uid", uid, "job_id", jobId, "view_time", "2030-01-02 10:00", "address", "科技园",
                "name", "王", "mobile", "13912000012")).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mineTab(main);
        // Waits until tv_mianshi shows the interview before reading the other counter.
        until(() -> text(tab, R.id.tv_mianshi).equals("1"));
        assertEquals("1", text(tab, R.id.tv_yigoutong));

        // The two arrays are parallel by index: each row must start its screen, and that screen
        // must load exactly one row.
        int[] rowsIds = {R.id.layout_my_chat, R.id.layout_my_send, R.id.layout_my_interview, R.id.layout_my_see};
        Class<?>[] screens = {MyChatJobActivity.class, MySendJobActivity.class, MyInterviewActivity.class, MySeeJobActivity.class};
        for (int i = 0; i < rowsIds.length; i++) {
            tab.findViewById(rowsIds[i]).performClick();
            Activity list = AppRun.launch(started(screens[i]));
            until(() -> rows(list.getWindow().getDecorView(), R.id.recycler_view) == 1);
        }

        tab.findViewById(R.id.layout_collection).performClick();
        // The collection screen's first page lists the collected job. Page 1 holds the company
        // collections in a fragment matched by simple name.
        MyCollectionActivity collection = AppRun.launch(started(MyCollectionActivity.class));
        until(() -> rows(collection.getWindow().getDecorView(), R.id.recycler_view) == 1);
        ViewPager pager = collection.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        until(() -> {
            for (Fragment f : collection.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped, so the poll retries until
                // the company page exists.
                if (f.getView() != null && f.getClass().getSimpleName().equals("CollectionCompanyFragment")) {
                    return rows(f.getView(), R.id.recycler_view) == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void wantBossRoutesByCompanyStatus() throws Exception {
        Mine.signIn("13912000021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mineTab(main);
        tab.findViewById(R.id.layout_want_boss).performClick();
        started(CompanyVerifyActivity.class);

        // After applying and then editing the company's logo and address, the same row must route
        // to Main2Activity instead of CompanyVerifyActivity.
        api().applyCompany(params("token", LoginUtils.getToken(), "company_name", "我的丁公司", "image", "x.png")).blockingFirst();
        api().editCompany(params("token", LoginUtils.getToken(), "logo", "l.png", "address", "科技园")).blockingFirst();
        tab.findViewById(R.id.layout_want_boss).performClick();
        started(Main2Activity.class);
        assertTrue(LoginUtils.isCompany());
        // The switch marks the login as a company and finishes the seeker's MainActivity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredTokenGoesToLogin() throws Exception {
        Mine.signIn("13912000031");
        // Overwrites the stored token with one the backend does not know. Opening the tab must
        // then start LoginActivity with the "登录已失效，请重新登录" toast.
        SPUtils.getInstance().put("token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        started(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
