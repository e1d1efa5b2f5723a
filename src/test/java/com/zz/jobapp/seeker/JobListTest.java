/*
 * Drives the seeker's main screen and its job list against a test backend that all tests in a run
 * share. Each test creates its own company and posts jobs. It then builds MainActivity and reads
 * the list of the job page the JobFragment shows. Only rows whose company name matches are
 * counted, so other tests' jobs do not disturb the checks. The helpers poll this filtered list,
 * through shownAfter(), firstBecomes() and loadUntil(), while the tests switch tabs, sort orders,
 * city or filters, or page through the list.
 */
package com.zz.jobapp.seeker;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.JobListAdapter;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.bean.JobCateRefreshEvent;
import com.zz.jobapp.mvp.job.FilterActivity;
import com.zz.jobapp.mvp.job.JobDetailActivity;
import com.zz.jobapp.mvp.job.JobFragment;
import com.zz.jobapp.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The main screen and its job list: tabs, categories, location, sort tabs, paging, city picker and filter screen. */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {
    /**
     * Built by each test; jobPage() and the helpers below read through it.
     */
    private MainActivity main;
    /** The company whose jobs a test follows: the backend is shared by the tests of a run. */
    private String company;

    /**
     * The main screen's first fragment must be the JobFragment. Its child pages are the category
     * tabs, and the page whose user-visible hint is set is the one shown. The result is null until
     * a page has that hint set.
     */
    private Fragment jobPage() {
        Fragment jobs = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(jobs instanceof JobFragment);
        for (Fragment f : jobs.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    /** The shown page's list; null before the categories have arrived. */
    private JobListAdapter list() {
        Fragment page = jobPage();
        return page == null ? null : (JobListAdapter) ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    /** The salaries of the company's listed jobs. */
    private List<String> shown() {
        List<String> now = new ArrayList<>();
        // An absent list counts as no jobs. Rows are matched on the company name, so only this
        // test's jobs are returned.
        for (JobHomeBean j : list() == null ? new ArrayList<JobHomeBean>() : list().getData()) {
            if (company.equals(j.name)) {
                now.add(j.salary);
            }
        }
        return now;
    }

    /** The salaries of the company's listed jobs, once they have changed from what they were. */
    private List<String> shownAfter(List<String> before) throws Exception {
        // Waits for any change from the given list. Passing an empty list therefore waits for the
        // first non-empty result.
        AppRun.until(() -> !shown().equals(before), 5000);
        return shown();
    }

    private void firstBecomes(String salary) throws Exception {
        // Waits until the company's first listed job has the given salary, which shows that a
        // reordering or refresh has arrived.
        AppRun.until(() -> !shown().isEmpty() && salary.equals(shown().get(0)), 5000);
    }

    /** Scrolls to the list's end, page after page, until the company's jobs number n. */
    private List<String> loadUntil(int n) throws Exception {
        // Within 5 seconds, triggers a further page load whenever none is running, until exactly n
        // of the company's jobs are listed. A count that passes n is never accepted.
        AppRun.until(() -> {
            if (shown().size() == n) {
                return true;
            }
            if (!list().getLoadMoreModule().isLoading()) {
                list().getLoadMoreModule().loadMoreToLoading();
            }
            return false;
        }, 5000);
        return shown();
    }

    /**
     * Clicks a view on the job page currently shown, such as a sort tab or the city or filter
     * button.
     */
    private void click(int id) {
        jobPage().requireView().findViewById(id).performClick();
    }

    @Test
    public void mainSignsInAndShowsCategoryTabsJobsNearTheFixAndTheUnreadBadge() throws Exception {
        BackendServer server = AppRun.server();
        company = "列表甲公司";
        String boss = Fixtures.company(server, "13900000201", company);
        Seeker.job(boss, "Java", "5-10k", "本科");
        Seeker.job(boss, "前台", "3k-5k", "大专");
        LoginBean me = Seeker.signIn(server, "13900000202");
        // Sets the device location near the posted jobs before the main screen starts.
        Seeker.locate(22.54, 113.94);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Starting the main screen signed in registers the user's id as the push alias and logs
        // the same id into the IM SDK.
        assertEquals(me.userinfo.id, main.getSharedPreferences("jpush_client", 0).getString("alias", ""));
        assertEquals(me.userinfo.id, V2TIMManager.getInstance().getLoginUser());
        // The category tabs are expected to be 技术, 销售 and 行政. The first tab lists only the Java
        // job, not the 前台 one.
        AppRun.until(() -> Seeker.texts(main.findViewById(R.id.scroll_indicator)).toString().equals("[技术, 销售, 行政]"), 5000);
        assertEquals("[5-10k]", shownAfter(new ArrayList<>()).toString());

        String bossUid = String.valueOf(server.state().user("13900000201").get("id"));
        // A message from the boss's IM id, "b" followed by the user id, must raise an unread count
        // of 1 on the bottom navigation bar.
        V2TIMManager.getInstance().deliverMessage("b" + bossUid, me.userinfo.id, V2TIMManager.getMessageManager().createTextMessage("你好"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Seeker.texts(main.findViewById(R.id.navigationBar)).contains("1"));

        Seeker.clickRow(jobPage().requireView().findViewById(R.id.recycler_view), "5-10k");
        Intent detail = AppRun.nextStarted();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The opened detail carries the tapped row's job id under "id".
        assertEquals(list().getData().get(0).id, detail.getStringExtra("id"));

        // Adding an intention for the 前台 category and posting the refresh event makes the tabs
        // show just that category and its 3k-5k job.
        api().addIntention(params("token", me.token, "job_id", Seeker.cateId(api().jobCateList(params()).blockingFirst().data, "前台"),
                "salary", "3k-5k", "status", "1")).blockingFirst();
        EventBus.getDefault().post(new JobCateRefreshEvent());
        AppRun.until(() -> Seeker.texts(main.findViewById(R.id.scroll_indicator)).toString().equals("[前台]"), 5000);
        assertEquals("[3k-5k]", shownAfter(new ArrayList<>()).toString());
    }

    private static void address(String boss, String province, String city, String country, String lat, String lng) {
        api().addAddress(params("token", boss, "province", province, "city", city, "country", country, "lat", lat, "lng", lng,
                "address", country + "1号")).blockingFirst();
    }

    @Test
    public void sortTabsPagingAndPullToRefresh() throws Exception {
        BackendServer server = AppRun.server();
        company = "列表乙公司";
        String boss = Fixtures.company(server, "13900000211", company);
        // Ten Java jobs are posted at the company's first address. The Python job is posted after
        // a Guangzhou address is added.
        for (int i = 0; i < 10; i++) {
            Seeker.job(boss, "Java", "5-10k", "本科");
        }
        address(boss, "广东省", "广州市", "天河区", "23.13", "113.32");
        Seeker.job(boss, "Python", "20-50k", "本科");
        Seeker.signIn(server, "13900000212");
        Seeker.locate(22.54, 113.94);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The default order puts the Python job, posted last, first.
        firstBecomes("20-50k");
        // The second page fails once (the session has lapsed); loading again asks for it anew.
        String token = LoginUtils.getToken();
        LoginUtils.setToken("lapsed");
        list().getLoadMoreModule().loadMoreToLoading();
        AppRun.until(() -> list().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail, 5000);
        LoginUtils.setToken(token);
        // Loads pages until all eleven of the company's jobs are listed, which shows the failed
        // page was asked for again.
        loadUntil(11);

        click(R.id.tv_near);
        firstBecomes("5-10k");
        // Under the near sort, Java jobs lead and the Python job comes last, at index 10, once all
        // eleven are loaded.
        assertEquals("20-50k", loadUntil(11).get(10));

        click(R.id.tv_new);
        firstBecomes("20-50k");

        Seeker.job(boss, "Java", "50k以上", "本科");
        // Reads SwipeRefreshLayout's private listener through reflection and calls onRefresh()
        // directly, as a pull-down would. The job posted just before must then lead the list.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = jobPage().requireView().findViewById(R.id.swipe_refresh);
        java.lang.reflect.Field pull = swipe.getClass().getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        firstBecomes("50k以上");
    }

    @Test
    public void withoutAFixTheListLoadsAndTheCityPickerNarrowsIt() throws Exception {
        BackendServer server = AppRun.server();
        company = "列表丙公司";
        String boss = Fixtures.company(server, "13900000221", company);
        Seeker.job(boss, "Java", "5-10k", "本科");
        address(boss, "广东省", "广州市", "天河区", "23.13", "113.32");
        Seeker.job(boss, "Java", "3k-5k", "本科");
        Seeker.signIn(server, "13900000222");
        // Only the location permissions are granted and no location is set, so the list must load
        // without a fix.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> all = shownAfter(new ArrayList<>());
        // Both jobs are listed, with 3k-5k first.
        assertEquals("[3k-5k, 5-10k]", all.toString());

        click(R.id.tv_city);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Gathers the city dialog's wheels depth-first, in view order: province, city, then
        // district.
        collect(picker.getWindow().getDecorView(), wheels);
        // Turning the wheels to indices 2, 0 and 0 is expected to select 广州市, as the city label
        // assertion below checks.
        pick(wheels.get(0), 2);
        pick(wheels.get(1), 0);
        pick(wheels.get(2), 0);
        Seeker.clickText(picker.getWindow().getDecorView(), "确定");
        // Only the 3k-5k job is left, the one posted after the Guangzhou address was added.
        assertEquals("[3k-5k]", shownAfter(all).toString());
        assertEquals("广州市", ((android.widget.TextView) jobPage().requireView().findViewById(R.id.tv_city)).getText().toString());
    }

    /**
     * Collects every NumberPicker under the view, depth-first, without descending into a picker.
     */
    private static void collect(android.view.View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns a wheel to the value as a finger would: its listener hears of it. */
    private static void pick(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not call the value-change listener. The private
        // setValueInternal with notify set to true does, so the dependent wheels update as they
        // would after a swipe.
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, value, true);
    }

    @Test
    public void filterScreenNarrowsBySalaryEducationAndScaleAndKeepsItsChoice() throws Exception {
        BackendServer server = AppRun.server();
        company = "列表丁公司";
        String boss = Fixtures.company(server, "13900000231", company);
        // Sets the company scale and nature so the filter's scale and type rows can match it.
        api().editCompany(params("token", boss, "scale", "10000人以上", "nature", "民营")).blockingFirst();
        // Three jobs: only one is both 5-10k and 中专/中技, so the filter must narrow the list to one.
        Seeker.job(boss, "Java", "5-10k", "中专/中技");
        Seeker.job(boss, "Java", "5-10k", "本科");
        Seeker.job(boss, "Java", "10-20k", "中专/中技");
        Seeker.signIn(server, "13900000232");
        Seeker.locate(22.54, 113.94);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> all = shownAfter(new ArrayList<>());
        assertEquals(3, all.size());

        click(R.id.tv_filter);
        Intent open = AppRun.nextStarted();
        Activity filter = AppRun.launch(open);
        assertEquals(FilterActivity.class, filter.getClass());
        Seeker.clickRow(filter.findViewById(R.id.recycler_salary), "5-10k");
        Seeker.clickRow(filter.findViewById(R.id.recycler_education), "中专/中技");
        Seeker.clickRow(filter.findViewById(R.id.recycler_scal), "10000人以上");
        Seeker.clickRow(filter.findViewById(R.id.recycler_type), "民营");
        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(filter.isFinishing());
        // The filter screen only sets its result, so the result is delivered to the main screen by
        // hand against the intent that opened it.
        shadowOf(main).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        List<String> one = shownAfter(all);
        assertEquals("[5-10k]", one.toString());

        click(R.id.tv_filter);
        open = AppRun.nextStarted();
        filter = AppRun.launch(open);
        RecyclerView salary = filter.findViewById(R.id.recycler_salary);
        // Reopening the filter shows the earlier salary choice still selected, at item 3.
        assertEquals(3, ((com.zz.jobapp.adapter.FilterItemAdapter) salary.getAdapter()).getSelect());
        // Clearing, then idling and confirming, sends a result without filters, and all three jobs
        // must return.
        filter.findViewById(R.id.tv_clear).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_sure).performClick();
        shadowOf(main).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals(3, shownAfter(one).size());
    }
}
