/*
 * Helpers shared by the company-side tests. boss and seeker create accounts through Fixtures and
 * the api. boss also stores the boss's token, uid and company flag in SPUtils, so it must run
 * before Main2Activity is built for those values to be there at start. texts, find and shows read
 * what is really on screen by walking the view tree, while tap and settle push the main looper and
 * drawing forward. next and back carry started activities and their results between screens by
 * hand.
 */
package com.zz.jobapp.company;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Setup shared by the company-side tests: a signed-in company boss, job seekers, what a screen shows. */
final class CompanyRun {
    private CompanyRun() {
    }

    /** A boss of a new company with an open job per category, signed in as the splash expects a company user who allowed location. */
    static String boss(BackendServer server, String mobile, String... cateIds) {
        // Granting both location permissions makes the app see location as already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The company is named "公司" plus the mobile, and each category id gets one job at 5-10k,
        // so a boss made with no ids starts with no jobs.
        String token = Fixtures.company(server, mobile, "公司" + mobile);
        for (String cate : cateIds) {
            Fixtures.postJob(token, cate, "5-10k");
        }
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("uid", uid(server, mobile));
        // is_company 1 marks the stored user as a company user.
        SPUtils.getInstance().put("is_company", 1);
        return token;
    }

    static String uid(BackendServer server, String mobile) {
        // The uid is the "id" field of the server's stored user; the cast expects it to be stored
        // as a String.
        return (String) server.state().user(mobile).get("id");
    }

    /** A job seeker wanting a job of the category; shown in lists as "用户" + the mobile's last four digits. */
    static String seeker(BackendServer server, String mobile, String cateId, String birthday, String sex) {
        String token = Fixtures.user(server, mobile, "123456", 0);
        // The intention asks for the category at 5-10k with status 1, and advantage is "擅长" plus
        // the mobile, so each seeker's text differs.
        api().addIntention(params("token", token, "job_id", cateId, "salary", "5-10k", "status", "1")).blockingFirst();
        api().editUser(params("token", token, "birthday", birthday, "sex", sex, "advantage", "擅长" + mobile)).blockingFirst();
        return token;
    }

    /** The texts of the text views under the view that are on screen (not on a pager's other pages). */
    static List<String> texts(View view) {
        // Collects depth-first in child order, so the list follows the view tree's order, which
        // tests compare against fixed lists. A text view counts only when shown with some part
        // inside the window; children of a hidden group are still visited, but they fail isShown
        // too.
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown text view under the view with the text, or null. */
    static View find(View view, String text) {
        // For a text view, texts returns at most its own text, so a match needs the whole text to
        // be equal. For a group, the check fails and its children are searched in order, so the
        // first match depth-first wins.
        if (texts(view).contains(text) && view instanceof TextView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks as a user does, after the main looper has run what was pending (debounced listeners take one click per pass). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Waits for the app to start an activity and answers the intent. */
    static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        // Polls AppRun.nextStarted with the 8000 limit used throughout these tests; the array
        // carries the intent out of the lambda.
        AppRun.until(() -> (next[0] = AppRun.nextStarted()) != null, 8000);
        return next[0];
    }

    /** Hands the finished screen's result to the screen that started it with the request. */
    static void back(Activity caller, Intent request, Activity finished) {
        // The screen must have finished itself first; its result code and data are passed on
        // unchanged.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Lets a pager's page change run to its end: the clock moves on and a drawing pass scrolls the pager there. */
    static void settle(View root) {
        // Moving the clock one second runs delayed scroll steps, then the root is drawn into a
        // bitmap of its own size. A zero width or height makes createBitmap throw, so the root
        // must already be laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Runs the main looper until the view shows the text. */
    static void shows(View view, String text) throws Exception {
        // Uses texts, so text on a pager's hidden page or off screen does not count.
        AppRun.until(() -> texts(view).contains(text), 8000);
    }
}
