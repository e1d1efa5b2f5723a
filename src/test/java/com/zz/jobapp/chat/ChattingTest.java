/*
 * Drives the seeker's side of the chat screen against the backend replacement and the chat
 * service. The first test opens the chat from a job's detail, checks the card against the job and
 * sends text. It then adds a common phrase through its own screen and sends it from the phrase
 * sheet. The second test edits an existing phrase and reads the change back through the API. Each
 * test seeds its own pair under a distinct number prefix.
 */
package com.zz.jobapp.chat;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CommonMsgBean;
import com.zz.jobapp.im.AddCommomMsgActivity;
import com.zz.jobapp.im.ChattingActivity;
import com.zz.jobapp.mvp.job.JobDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chat screen over the chat service: opened from a job, its card, text and common phrases (added and edited). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ChattingTest {

    /**
     * Runs even when a test fails, so activities left listening on EventBus are still destroyed.
     */
    @After
    public void close() {
        Chat.closeAll();
    }

    @Test
    public void seekerChatsFromJobWithTextAndPhrases() throws Exception {
        Chat.pair("1391101000");
        Activity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("id", Chat.jobId)).setup().get();
        // A filled job title means the detail has loaded; only then is the chat button tapped.
        Chat.until(() -> !Chat.text(detail, R.id.tv_job).isEmpty());
        detail.findViewById(R.id.tv_chat).performClick();
        Intent started = Chat.next();
        assertEquals(ChattingActivity.class.getName(), started.getComponent().getClassName());
        Activity chat = Chat.launch(started);
        Chat.until(() -> !Chat.text(chat, R.id.tv_company_name).isEmpty());
        assertEquals("公司1391101000", Chat.text(chat, R.id.tv_company_name));
        // The card's job title must match the detail screen the chat was opened from.
        assertEquals(Chat.text(detail, R.id.tv_job), Chat.text(chat, R.id.tv_job));
        assertEquals("8-10K", Chat.text(chat, R.id.tv_salary));
        assertEquals("发简历", Chat.text(chat, R.id.tv_menu_1));

        Chat.type(chat, "你好");
        // Read straight from the chat service with the boss's id, "b" plus uid, so the send is
        // checked before any bubble is drawn.
        assertEquals("你好", Chat.last("b" + Chat.bossUid));
        Chat.until(() -> Chat.bubble(chat, "你好") != null);

        // a common phrase: added from the phrase sheet, then picked from it and sent
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getTvWord().performClick();
        // The phrase dialog's root is reached through tv_add, and the view whose text is exactly
        // 添加 is tapped there.
        Chat.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).getRootView(), "添加");
        Activity add = Chat.launch(Chat.next());
        assertTrue(add instanceof AddCommomMsgActivity);
        Chat.tap(add.getWindow().getDecorView(), "保存");
        // Saving with an empty field is refused with this prompt, and the screen stays open for
        // the next try.
        Chat.toast("请输入常用语");
        ((EditText) add.findViewById(R.id.et_content)).setText("什么时候面试？");
        Chat.tap(add.getWindow().getDecorView(), "保存");
        Chat.toast("添加成功");
        assertTrue(add.isFinishing());

        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getTvWord().performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        // The sheet loads its list after it shows, so the new phrase's row is waited for.
        Chat.until(() -> Chat.find(words.getWindow().getDecorView(), "什么时候面试？", true) != null);
        Chat.tapRow(words.getWindow().getDecorView(), "什么时候面试？");
        // Picking the row sends the phrase, so it becomes the last message in the history.
        assertEquals("什么时候面试？", Chat.last("b" + Chat.bossUid));
    }

    @Test
    public void phraseIsEditedInPlace() throws Exception {
        Chat.pair("1391109000");
        api().addMsgList(params("token", Chat.seeker, "is_company", "0", "content", "您好")).blockingFirst();
        // The phrase is passed exactly as the API returned it, so the edit screen opens already
        // filled.
        CommonMsgBean bean = api().msgList(params("token", Chat.seeker, "is_company", "0")).blockingFirst().data.get(0);
        Activity edit = Chat.launch(new Intent(RuntimeEnvironment.getApplication(), AddCommomMsgActivity.class).putExtra("bean", bean));
        assertEquals("您好", Chat.text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("您好，方便聊聊吗");
        Chat.tap(edit.getWindow().getDecorView(), "保存");
        Chat.toast("修改成功");
        // The first listed phrase now carries the new text, read back through the API rather than
        // the screen.
        assertEquals("您好，方便聊聊吗", api().msgList(params("token", Chat.seeker, "is_company", "0")).blockingFirst().data.get(0).content);
    }
}
