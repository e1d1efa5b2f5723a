/*
 * Holds the steps the résumé tests share, all on Robolectric's main thread. signIn() creates a
 * user on the running test backend and puts the token and uid into SPUtils for the app to read.
 * open() and hub() build activities, and tap(), save(), wheel(), dialogText() and pickDate() work
 * views and dialogs. Screens opened for a result form a pair: editor() peeks at the caller's next
 * for-result intent and launches it, and back() later consumes that same entry and replays the
 * editor's result. So each editor() must be matched by back() before the caller opens another.
 * until() polls through AppRun with an 8-second limit.
 */
package com.zz.jobapp.resume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.mine.MyResumeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** What the resume tests share: a signed-in job seeker, screens opened for a result, pickers, the title bar's save. */
final class Steps {
    /**
     * Set by every signIn(). ProfileTest reads it to look up stored users and the server's URL.
     */
    static BackendServer server;

    private Steps() {
    }

    /** A job seeker signed in as the login screen leaves one; returns the token. */
    static String signIn(String mobile) throws Exception {
        server = AppRun.server();
        String token = Fixtures.user(server, mobile, "123456", 0);
        // The app reads the session from SPUtils, so storing the token and uid here stands in for
        // going through the login screen.
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("uid", (String) server.state().user(mobile).get("id"));
        return token;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass binds the intent to the class under the test application. setup() takes the
        // activity through create, start and resume, so its views and first loads have begun.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The resume hub, as the "mine" tab opens it, once the stored resume has loaded. */
    static MyResumeActivity hub() throws Exception {
        MyResumeActivity hub = open(MyResumeActivity.class, new Intent());
        // The name text is empty until the résumé request answers, so a non-empty name means the
        // hub has loaded.
        until(() -> !text(hub, R.id.tv_name).isEmpty());
        return hub;
    }

    static void until(Callable<Boolean> condition) throws Exception {
        AppRun.until(condition, 8000);
    }

    static void toast(String text) throws Exception {
        until(() -> ShadowToast.showedToast(text));
        // Clears recorded toasts after a match, so a later toast() with the same text cannot pass
        // on this one.
        ShadowToast.reset();
    }

    /** Taps a view once the main looper has run (the bindings' listeners drop a second tap within one frame). */
    static void tap(Activity a, int id) {
        // Idling runs the main looper's pending work, so a tap right after another is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first, checking a view before its children, for a text view whose whole text
     * equals the given one. It returns the first match, or null when none matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the title bar's "保存". */
    static void save(Activity a) {
        // If the window shows no "保存" text, find() returns null and the click throws a
        // NullPointerException.
        find(a.getWindow().getDecorView(), "保存").performClick();
    }

    /** Launches the screen that the caller opened for a result. */
    static Activity editor(Activity caller) throws Exception {
        // Peeking leaves the for-result entry in place, so back() can consume it and read its
        // request code.
        return AppRun.launch(shadowOf(caller).peekNextStartedActivityForResult().intent);
    }

    /** Hands the finished screen's result back to the caller, as Android does. */
    static void back(Activity caller, Activity editor) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The result code and data are read from the finished editor, so this only carries a
        // result if the editor set one before finishing.
        shadowOf(caller).callOnActivityResult(started.requestCode, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Taps a row, types into the text editor it opens (et_content or et_name), saves there and returns once it has closed. */
    static void edit(Activity caller, int id, String text) throws Exception {
        tap(caller, id);
        Activity e = editor(caller);
        // Text editors use et_content or et_name; et_content is tried first.
        EditText field = e.findViewById(R.id.et_content) != null ? e.findViewById(R.id.et_content) : e.findViewById(R.id.et_name);
        field.setText(text);
        save(e);
        // The editor sets its result before it finishes, so waiting for finishing ensures back()
        // carries the saved value.
        until(e::isFinishing);
        back(caller, e);
    }

    /** Types into the open text dialog and confirms. */
    static void dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(text);
        d.findViewById(R.id.tv_sure).performClick();
    }

    /** Picks the item at the index on the open wheel picker and confirms. */
    static void wheel(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wheel_first)).setValue(index);
        // Runs the main looper's pending work after the value change and before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.tv_sure).performClick();
    }

    /** Confirms the open date picker on the date it opened at. */
    static void pickDate() {
        // Finds the confirm button by its text "确定" rather than by an id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Opens the job picker behind a row, searches it for the word, picks the first hit and returns. */
    static void pickJob(Activity caller, int id, String word) throws Exception {
        tap(caller, id);
        Activity picker = editor(caller);
        // The search is only typed once the first list has loaded, so that this load cannot
        // replace the search results afterwards.
        until(() -> count(picker, R.id.recycler_view) > 0);
        ((EditText) picker.findViewById(R.id.et_content)).setText(word);
        picker.findViewById(R.id.tv_search).performClick();
        // Waits until the first row shows the searched word, which means the search results have
        // replaced the initial list.
        until(() -> row(picker, R.id.recycler_view, 0) != null && find(row(picker, R.id.recycler_view, 0).itemView, word) != null);
        row(picker, R.id.recycler_view, 0).itemView.performClick();
        back(caller, picker);
    }

    static RecyclerView.ViewHolder row(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Robolectric does not lay out the list by itself. Measuring it at a fixed 1080 px width
        // and up to 4000 px height, then laying it out, creates the view holders that
        // findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns null when the position is not among the laid-out rows, which pickJob's wait
        // allows for.
        return rv.findViewHolderForAdapterPosition(position);
    }

    static int count(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        // Counts the adapter's items, not the visible rows, and gives 0 while no adapter is set.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
