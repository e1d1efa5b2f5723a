/*
 * Shared setup and helpers for the seeker-side mine tests. signIn starts the backend and stores a
 * logged-in seeker the way the login screen does. company posts a job and returns it as that
 * seeker's search finds it. The other helpers open activities, poll with an 8-second limit, wait
 * for toasts, read texts and click. The static server is assigned only in signIn, so company and
 * any test reading Mine.server must run after signIn.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.utils.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** What the mine tests share: a signed-in seeker, a company with a job, screens, waits and toasts. */
final class Mine {
    /**
     * Null until signIn assigns it. Each signIn replaces it with the current test's backend.
     */
    static BackendServer server;

    private Mine() {
    }

    /** A job seeker signed in as the login screen leaves one; returns the token. */
    static String signIn(String mobile) throws Exception {
        server = AppRun.server();
        Fixtures.user(server, mobile, "123456", 0);
        // The login response's data becomes the app's stored login info, so getToken and later
        // screens act as this seeker.
        LoginUtils.setLoginInfo(api().login(params("mobile", mobile, "password", "123456")).blockingFirst().data);
        SPUtils.getInstance().put("login_mobile", mobile);
        return LoginUtils.getToken();
    }

    /** A company with one job, as the seeker's search finds it. */
    static SearchCompanyBean company(String mobile, String name) {
        Fixtures.postJob(Fixtures.company(server, mobile, name), Fixtures.leafCategory(), "5-10k");
        // The search is made with the seeker's stored token, so signIn must come first. get(0)
        // takes the first result of the name search as the new company.
        return api().searchCompany(params("token", LoginUtils.getToken(), "search", name)).blockingFirst().data.get(0);
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static void until(Callable<Boolean> condition) throws Exception {
        AppRun.until(condition, 8000);
    }

    static void toast(String text) throws Exception {
        // The text may be the toast's own text or sit inside a custom toast view, so both are
        // checked. && binds tighter than ||, so the view branch only runs when a toast and its
        // view exist.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null && texts(ShadowToast.getLatestToast().getView()).contains(text));
        // Resetting stops the next toast wait from matching this toast again.
        ShadowToast.reset();
    }

    /** All the texts a view shows. */
    static String texts(View v) {
        // A TextView contributes only its own text. A group concatenates its children's texts,
        // each followed by a newline, and any other view contributes an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of a list's data (a load-more footer is not counted). */
    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns 0 when no adapter is set yet. Counting the adapter's data list leaves out any
        // footer row.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks after the main looper has run, so a bound view's debounce has let go of the last click. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Clicks the view showing the text (or its parent when it has no click of its own). */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // The first matching TextView in depth-first order wins. Its parent is clicked only
            // when the view's own performClick returns false.
            return v.performClick() || ((View) v.getParent()).performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the next started activity and checks its class. */
    static Intent started(Class<?> cls) throws Exception {
        final Intent[] next = new Intent[1];
        // Each poll consumes one started intent, so intents without a component are skipped and
        // lost. The first one with a component must match cls or an AssertionError names both
        // classes.
        until(() -> (next[0] = AppRun.nextStarted()) != null && next[0].getComponent() != null);
        if (!next[0].getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + cls.getName());
        }
        return next[0];
    }
}
