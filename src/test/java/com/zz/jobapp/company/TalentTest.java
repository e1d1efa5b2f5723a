/*
 * Robolectric tests that drive the company-side main screen against a local backend. Each test
 * seeds a boss and several seekers, launches Main2Activity, and polls until particular seeker
 * names appear in or vanish from the view tree. The CompanyRun and AppRun helpers do the tapping,
 * text collection, activity following and waiting; AppRun.until retries a condition for up to the
 * given milliseconds. The last test routes Rx's io scheduler through a gated single thread so that
 * replies can only arrive after the screens are destroyed. drag and x turn slider ages into touch
 * coordinates.
 */
package com.zz.jobapp.company;

import static com.zz.jobapp.company.CompanyRun.shows;
import static com.zz.jobapp.company.CompanyRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.mine.VipActivity;
import com.zz.jobapp.mvp2.talent.FilterCompanyActivity;
import com.zz.jobapp.mvp2.talent.SearchCompanyActivity;
import com.zz.jobapp.widget.CommonTPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import backend.BackendServer;

/** The company's main screen: talent tabs and list, the filter, the VIP banner, push alias, chat login and unread badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TalentTest {

    @Test
    public void mainScreenListsTalentsPerJobCategoryWithVipBannerAndUnreadBadge() throws Exception {
        BackendServer server = AppRun.server();
        CompanyRun.boss(server, "13013130001", "3");
        String uid = CompanyRun.uid(server, "13013130001");
        CompanyRun.seeker(server, "13113131301", "3", "1995-03-01", "1");
        CompanyRun.seeker(server, "13113131302", "6", "1995-03-01", "1");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();

        shows(root, "用户1301");
        shows(root, "用户1302");
        CompanyRun.find(main.findViewById(R.id.scroll_indicator), "Java").performClick();
        CompanyRun.settle(root);
        // The Java tab must keep seeker 1301, seeded with category 3 like the boss, and drop 1302,
        // seeded with 6; the list reloads asynchronously, so the test polls rather than asserting
        // at once.
        AppRun.until(() -> !texts(root).contains("用户1302") && texts(root).contains("用户1301"), 8000);
        // Chat login and the push alias both use "b" followed by the boss's uid.
        assertEquals("b" + uid, V2TIMManager.getInstance().getLoginUser());
        assertEquals("b" + uid, main.getSharedPreferences("jpush_client", Context.MODE_PRIVATE).getString("alias", ""));

        // A text message from sender "1" to the logged-in boss should raise the navigation bar's
        // unread badge to 1.
        V2TIMManager.getInstance().deliverMessage("1", "b" + uid, V2TIMManager.getMessageManager().createTextMessage("你好"));
        CompanyRun.settle(root);
        assertTrue(texts(main.findViewById(R.id.navigationBar)).contains("1"));

        assertTrue(main.findViewById(R.id.layout_not_vip).isShown());
        main.findViewById(R.id.tv_go_vip).performClick();
        assertEquals(VipActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // The VIP flag changes only on the server, so tv_new is tapped to reload before the banner
        // can hide.
        server.state().setVip("13013130001", true);
        CompanyRun.tap(main.findViewById(R.id.tv_new));
        AppRun.until(() -> !main.findViewById(R.id.layout_not_vip).isShown(), 8000);
    }

    @Test
    public void filterNarrowsTheListBySexAndAgeRange() throws Exception {
        BackendServer server = AppRun.server();
        CompanyRun.boss(server, "13013130002", "3");
        CompanyRun.seeker(server, "13113131303", "3", "1995-03-01", "1");
        CompanyRun.seeker(server, "13113131304", "3", "1970-03-01", "1");
        // The seekers differ so that the filter below removes exactly two: 1304 by birth year and
        // 1305 by its last argument.
        CompanyRun.seeker(server, "13113131305", "3", "1995-03-01", "2");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        shows(root, "用户1305");

        main.findViewById(R.id.tv_filter).performClick();
        Intent request = AppRun.nextStarted();
        FilterCompanyActivity filter = AppRun.launch(request);
        assertTrue(texts(filter.findViewById(R.id.seek_bar).getRootView()).containsAll(Arrays.asList("16岁", "60岁")));
        View sex = filter.findViewById(R.id.recycler_sex);
        ((android.view.ViewGroup) sex).getChildAt(1).performClick();
        // The two drags move the thumbs from 16 to 20 and from 60 to 40, so the 1970-born seeker
        // 1304 falls outside the range.
        drag(filter.findViewById(R.id.seek_bar), 16, 20);
        drag(filter.findViewById(R.id.seek_bar), 60, 40);
        assertTrue(texts(filter.findViewById(R.id.tv_age_left)).contains("20岁"));
        filter.findViewById(R.id.tv_sure).performClick();
        assertTrue(filter.isFinishing());

        // Robolectric does not pass a finished activity's result back by itself, so the filter's
        // result intent is handed to the main screen here.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppRun.until(() -> !texts(root).contains("用户1305") && texts(root).contains("用户1303"), 8000);
        assertFalse(texts(root).contains("用户1304"));
    }

    @Test
    public void searchFindsTalentsByKeywordWithAnyOrOneCategory() throws Exception {
        BackendServer server = AppRun.server();
        CompanyRun.boss(server, "13013130003", "3");
        CompanyRun.seeker(server, "13113131306", "3", "1995-03-01", "1");
        CompanyRun.seeker(server, "13113131307", "3", "1995-03-01", "1");
        CompanyRun.seeker(server, "13113131308", "6", "1995-03-01", "1");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shows(main.getWindow().getDecorView(), "用户1307");
        CompanyRun.tap(main.findViewById(R.id.iv_search));
        SearchCompanyActivity search = AppRun.follow(1000);
        View root = search.getWindow().getDecorView();

        View words = search.findViewById(R.id.recycler_recommend);
        shows(words, "Android");
        // The Android keyword finds 1308, seeded with category 6, but not the category 3 seeker
        // 1307.
        CompanyRun.tap(CompanyRun.find(words, "Android"));
        shows(root, "用户1308");
        assertFalse(texts(root).contains("用户1307"));

        ((TextView) search.findViewById(R.id.et_search)).setText("擅长13113131306");
        CompanyRun.tap(search.findViewById(R.id.tv_search));
        shows(root, "用户1306");
        assertFalse(texts(root).contains("用户1307"));

        CompanyRun.tap(search.findViewById(R.id.tv_cate));
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof CommonTPicker, 8000);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.wheel_first);
        // The category wheel offers 不限 followed by the boss's single category.
        assertEquals(Arrays.asList("不限", "Java"), Arrays.asList(wheel.getDisplayedValues()));
        // Confirming without turning the wheel takes its first value, 不限.
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals("不限", ((TextView) search.findViewById(R.id.tv_cate)).getText().toString());
        CompanyRun.tap(search.findViewById(R.id.tv_search));
        // Waits until the most recent dialog has closed, so the search has finished before the
        // list is checked.
        AppRun.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        assertTrue(texts(root).contains("用户1306"));
    }

    @Test
    public void leavingEitherMainScreenBeforeTheCategoriesArriveDropsTheirReply() throws Exception {
        BackendServer server = AppRun.server();
        CompanyRun.boss(server, "13013130004", "3");
        // requests wait on a closed gate until the screen is gone
        CountDownLatch gate = new CountDownLatch(1);
        // The only io thread is blocked by the waiting task, so every request made by either
        // screen queues behind it until the gate opens.
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        // a reply's crash on the main thread reaches Rx's error handler
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Both main screens run their full lifecycle to destroy while their category requests
            // are still queued.
            Robolectric.buildActivity(Main2Activity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            gate.countDown();
            io.shutdown();
            // Termination means every queued request has run, and idling the main looper then
            // delivers any replies they posted.
            assertTrue(io.awaitTermination(8, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            // Comparing against "[]" puts any caught crash into the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restores the default io scheduler and error handler so that later tests are
            // unaffected.
            RxJavaPlugins.reset();
        }
    }

    /** Drags the thumb at one age of the 16–60 slider to another. */
    private static void drag(View bar, int from, int to) {
        // The slider's thumbs sit 10dp in from each end; this converts that inset to pixels.
        float r = 10 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and the same y, which gives a single horizontal
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(bar, r, from), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x(bar, r, to), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x(bar, r, to), y, 0));
    }

    private static float x(View bar, float r, int age) {
        // Maps ages 16..60 linearly across the width between the insets; for example, with width
        // 300 and r 10, age 20 lands at 10 + 280*4/44 ≈ 35.5 and age 40 at ≈ 162.7.
        return r + (bar.getWidth() - 2 * r) * (age - 16) / 44f;
    }
}
