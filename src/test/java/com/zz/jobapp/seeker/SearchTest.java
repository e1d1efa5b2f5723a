/*
 * Drives the search screen end to end against the fixture backend. A company posts two jobs, a
 * seeker signs in and opens search from the main screen, and the test checks the recommended
 * words, the job results, and the company result and where clicking it leads. It then checks the
 * saved history on a new search screen and clears it through a confirm dialog. Results are read
 * straight from the list's BaseQuickAdapter, and each step waits with AppRun.until for the
 * server's reply before asserting. The steps must keep their order, since the second screen's
 * history exists only because the first search ran.
 */
package com.zz.jobapp.seeker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.mvp.job.CompanyDetailActivity;
import com.zz.jobapp.mvp.job.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.BackendServer;

/** The search screen as the job tab opens it: recommended words, jobs, companies and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Job and company results share one RecyclerView, so the adapter is looked up on every call;
     * the cast gives access to getData() for counting rows and checking their type.
     */
    private static BaseQuickAdapter<?, ?> results(Activity search) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void searchFindsJobsAndCompaniesAndKeepsHistory() throws Exception {
        BackendServer server = AppRun.server();
        // The company account is made first because Seeker.job posts with its token before the
        // seeker signs in.
        String boss = Fixtures.company(server, "13900000301", "搜索公司");
        Seeker.job(boss, "Android", "10-20k", "本科");
        Seeker.job(boss, "iOS", "20-50k", "本科");
        Seeker.signIn(server, "13900000302");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        // Waits up to 3000 ms for the activity the search icon started.
        Activity search = AppRun.follow(3000);
        assertEquals(SearchActivity.class, search.getClass());
        // The tags load asynchronously, so the wait is for exactly four before their order is
        // compared.
        AppRun.until(() -> Seeker.texts(search.findViewById(R.id.tag_recommend)).size() == 4, 5000);
        assertEquals("[Java, Android, 销售代表, 前台]", Seeker.texts(search.findViewById(R.id.tag_recommend)).toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("搜索公司");
        // The cancel button is what submits the typed word here; the two rows waited for are the
        // two jobs posted above.
        search.findViewById(R.id.tv_cancel).performClick();
        AppRun.until(() -> results(search).getData().size() == 2, 5000);
        // The 20-50k job comes first though it was posted second, so results are not in posting
        // order.
        assertEquals("20-50k", ((JobHomeBean) results(search).getData().get(0)).salary);

        search.findViewById(R.id.tv_company).performClick();
        // The type check matters because the adapter still holds the two job beans until the
        // company search has answered.
        AppRun.until(() -> results(search).getData().size() == 1 && results(search).getData().get(0) instanceof SearchCompanyBean, 5000);
        SearchCompanyBean found = (SearchCompanyBean) results(search).getData().get(0);
        assertEquals(2, found.getJobs().size());
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Without measure and layout the RecyclerView has no child views and getChildAt(0) would
        // be null; this uses the same 1080-wide, up-to-6000-tall pass as Seeker.clickRow.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).findViewById(R.id.layout_company).performClick();
        Intent open = AppRun.nextStarted();
        assertEquals(CompanyDetailActivity.class.getName(), open.getComponent().getClassName());
        // The company id is turned into a String because the extra is read with getStringExtra
        // while the server state holds it as an Object.
        assertEquals(String.valueOf(server.state().user("13900000301").get("company_id")), open.getStringExtra("company_id"));

        // A fresh SearchActivity shows the history kept from the first search.
        Activity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("[搜索公司]", Seeker.texts(again.findViewById(R.id.tag_history)).toString());
        // Tapping the history word searches again and brings back the same two jobs.
        Seeker.clickText(again.findViewById(R.id.tag_history), "搜索公司");
        AppRun.until(() -> results(again).getData().size() == 2, 5000);

        again.findViewById(R.id.iv_delete_history).performClick();
        // The delete icon only opens a confirm dialog; the history is cleared by its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Runs the main looper's pending work so the cleared history is redrawn before its tags
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), Seeker.texts(again.findViewById(R.id.tag_history)));
    }
}
