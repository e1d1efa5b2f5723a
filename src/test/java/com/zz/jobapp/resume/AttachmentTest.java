/*
 * Exercises certificates and attachment resumes through the UI and checks each outcome on the
 * backend through api(). Each editing round follows the same sequence as the other resume tests:
 * tap, editor, save, back. The hub is checked only after back. The attachment test gives
 * FileResumeActivity a real temporary PDF as the picked file. It then renames the upload and
 * deletes it through the row's menu dialog.
 */
package com.zz.jobapp.resume;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.resume.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.zz.jobapp.R;
import com.zz.jobapp.bean.FileResumeBean;
import com.zz.jobapp.mvp.mine.AddBookActivity;
import com.zz.jobapp.mvp.mine.FileResumeActivity;
import com.zz.jobapp.mvp.mine.MyResumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Certificates from the resume hub, and attachment resumes. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {

    @Test
    public void certificateAddedAndDeleted() throws Exception {
        String token = signIn("13900004001");
        MyResumeActivity hub = hub();
        tap(hub, R.id.iv_add_book);
        Activity add = editor(hub);
        // The add-certificate button opens the one-certificate editor, AddBookActivity.
        assertEquals(AddBookActivity.class, add.getClass());
        save(add);
        // Saving with no name is refused before anything is stored.
        toast("请填写证书名称");
        ((EditText) add.findViewById(R.id.et_content)).setText("教师资格证");
        save(add);
        until(add::isFinishing);
        back(hub, add);
        // The saved certificate appears as a tag in the hub's tag_book area.
        until(() -> find(hub.findViewById(R.id.tag_book), "教师资格证") != null);

        tap(hub, R.id.iv_add_book);
        Activity books = editor(hub);
        // With one certificate stored, the second tap opens a page whose heading counts
        // certificates out of 20. Finding 1/20 confirms that exactly one is stored.
        until(() -> find(books.getWindow().getDecorView(), "添加资格证书（1/20)") != null);
        // findViewById returns the first delete button under the flow layout, which belongs to the
        // only certificate.
        books.findViewById(R.id.flow_layout).findViewById(R.id.iv_delete).performClick();
        toast("删除成功");
        assertTrue(api().bookList(params("token", token)).blockingFirst().data.isEmpty());
    }

    @Test
    public void attachmentUploadedRenamedAndDeleted() throws Exception {
        String token = signIn("13900004002");
        FileResumeActivity files = open(FileResumeActivity.class, new Intent());
        // The file only needs to exist with a known size: 2048 zero bytes.
        File pdf = File.createTempFile("resume", ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(new byte[2048]);
        }
        tap(files, R.id.tv_upload);
        // Upload starts a GET_CONTENT chooser for a result. The test answers it with the temporary
        // file's Uri, as if the user had picked that file.
        ShadowActivity.IntentForResult chooser = shadowOf(files).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(files).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The counter reads 1/3 once one attachment is stored.
        until(() -> "1/3".equals(text(files, R.id.tv_num)));
        FileResumeBean stored = api().fileResumeList(params("token", token)).blockingFirst().data.get(0);
        // The stored size is 2048 bytes shown in kilobytes: 2048 / 1024 = 2.0KB, next to the
        // file's own name.
        assertEquals(pdf.getName() + " 2.0KB", stored.name + " " + stored.size);
        // The stored link points under the backend's files/ path.
        assertTrue(stored.file.startsWith(server.url() + "files/"));

        row(files, R.id.recycler_view, 0).itemView.findViewById(R.id.iv_more).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重命名").performClick();
        // An empty name is refused with a toast, and the menu is reopened for the next try.
        dialogText("");
        toast("名称为空");
        row(files, R.id.recycler_view, 0).itemView.findViewById(R.id.iv_more).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重命名").performClick();
        dialogText("我的简历");
        // A successful rename is visible in the row itself.
        until(() -> find(row(files, R.id.recycler_view, 0).itemView, "我的简历") != null);

        row(files, R.id.recycler_view, 0).itemView.findViewById(R.id.iv_more).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除简历").performClick();
        toast("删除成功");
        // After deletion the backend holds no attachment.
        assertTrue(api().fileResumeList(params("token", token)).blockingFirst().data.isEmpty());
    }
}
