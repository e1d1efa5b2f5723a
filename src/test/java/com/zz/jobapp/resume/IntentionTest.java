/*
 * Drives the job-intention screens against the test backend through the shared Steps helpers. A
 * seeker signs in and opens the intentions list. Each editor is launched from the list's pending
 * for-result intent, and once it finishes its result is handed back with back(). The first test
 * adds, edits and deletes one intention, reading the count in tv_num and the first row's texts.
 * The second changes the job-seeking status and checks it both on screen and in what the backend
 * returns. Each test signs in its own mobile, so each starts from a count of "0".
 */
package com.zz.jobapp.resume;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.resume.Steps.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyWishJobBean;
import com.zz.jobapp.mvp.mine.EditIntentionActivity;
import com.zz.jobapp.mvp.mine.MyWishJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job intentions from "my intentions": add, edit, delete, and the job-seeking status. */
@RunWith(RobolectricTestRunner.class)
public class IntentionTest {

    /**
     * Reads a text view inside the list's first row, which row() lays out so that its view holder
     * exists.
     */
    private static String rowText(Activity a, int viewId) {
        return ((TextView) row(a, R.id.recycler_view, 0).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void intentionAddedEditedAndDeleted() throws Exception {
        signIn("13900002001");
        MyWishJobActivity wish = open(MyWishJobActivity.class, new Intent());
        until(() -> "0".equals(text(wish, R.id.tv_num)));
        tap(wish, R.id.tv_add);
        Activity add = editor(wish);
        // Saving before any choice is made must be refused with the job toast, and then, once a
        // job is picked, with the salary toast. This checks the editor's validation order.
        save(add);
        toast("请选择期望职位");
        pickJob(add, R.id.layout_job, "Android");
        save(add);
        toast("请选择期望月薪");
        tap(add, R.id.layout_salary);
        // Wheel index 2 for salary and index 0 for type are what the assertion below expects to
        // read back as "5-10k" and "全职".
        wheel(2);
        tap(add, R.id.layout_type);
        wheel(0);
        save(add);
        until(add::isFinishing);
        // The list only reloads once the editor's result reaches it, so the count is awaited only
        // after back().
        back(wish, add);
        until(() -> "1".equals(text(wish, R.id.tv_num)));
        assertEquals("Android 5-10k 全职", rowText(wish, R.id.tv_name) + " " + rowText(wish, R.id.tv_salary) + " " + rowText(wish, R.id.tv_type));

        // The row's edit icon opens EditIntentionActivity for this intention. That is the same
        // screen that adds one, and the assertion below checks the class.
        row(wish, R.id.recycler_view, 0).itemView.findViewById(R.id.iv_edit).performClick();
        Activity edit = editor(wish);
        assertEquals(EditIntentionActivity.class, edit.getClass());
        pickJob(edit, R.id.layout_job, "Java");
        tap(edit, R.id.layout_salary);
        wheel(3);
        save(edit);
        until(edit::isFinishing);
        back(wish, edit);
        // Both the name and the salary must change before the wait ends, because the list may
        // redraw with one change before the other.
        until(() -> "Java".equals(rowText(wish, R.id.tv_name)) && "10-20k".equals(rowText(wish, R.id.tv_salary)));

        row(wish, R.id.recycler_view, 0).itemView.findViewById(R.id.iv_edit).performClick();
        Activity del = editor(wish);
        // Deleting from the editor finishes it. Once its result is back, the list must be empty
        // again.
        tap(del, R.id.tv_delete);
        until(del::isFinishing);
        back(wish, del);
        until(() -> "0".equals(text(wish, R.id.tv_num)));
    }

    @Test
    public void jobSeekingStatusChanged() throws Exception {
        String token = signIn("13900002002");
        MyWishJobActivity wish = open(MyWishJobActivity.class, new Intent());
        until(() -> "0".equals(text(wish, R.id.tv_num)));
        tap(wish, R.id.tv_status);
        wheel(1);
        until(() -> "在职-月内到岗".equals(text(wish, R.id.tv_status)));
        // Reads the status straight from the backend with the same token, so the check does not
        // rest on the screen alone.
        MyWishJobBean stored = api().myWishJobList(params("token", token)).blockingFirst().data;
        assertEquals("在职-月内到岗", stored.getType());
    }
}
