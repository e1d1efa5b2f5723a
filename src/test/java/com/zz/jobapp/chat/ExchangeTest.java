/*
 * Checks the chat menu's exchange requests from both sides. The requester's dialog is pre-filled
 * with their own WeChat id or phone, and the sent custom message carries that value. The other
 * side's tap on the request bubble opens a reply dialog filled with its own value. Each side
 * switch closes all activities, signs in as the other role and reopens the chat. The resume test
 * first meets the empty case, then sends an uploaded file, which the boss's tap tries to open.
 */
package com.zz.jobapp.chat;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.jobapp.R;
import com.zz.jobapp.mvp.mine.FileResumeActivity;
import com.zz.jobapp.widget.FileResumePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The chat menu's custom messages and how the other side answers them by a tap: WeChat, phone, attachment resume (App opens
 * it in a browser; none is installed here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExchangeTest {

    @After
    public void close() {
        Chat.closeAll();
    }

    private static String field(Dialog d) {
        return ((EditText) d.findViewById(R.id.et_content)).getText().toString();
    }

    @Test
    public void wechatAndPhoneAreAskedAndAnsweredByATap() throws Exception {
        Chat.pair("1391102000");
        // Both sides get a WeChat id, so each dialog has a value to pre-fill.
        api().editUser(params("token", Chat.seeker, "wechat_num", "wx_seeker")).blockingFirst();
        api().editUser(params("token", Chat.boss, "wechat_num", "wx_boss")).blockingFirst();
        Activity chat = Chat.openChat();
        chat.findViewById(R.id.layout_mene_2).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("wx_seeker", field(ask));
        ask.findViewById(R.id.tv_sure).performClick();
        // The request is told apart by the type field in the custom message's stored JSON.
        assertTrue(Chat.last("b" + Chat.bossUid).contains("\"type\":\"4\""));
        Chat.tapBubble(chat, "[请求交换微信]");
        // The requester's own tap on its request opens nothing new; the latest dialog is still the
        // one just confirmed.
        assertEquals(ask, ShadowDialog.getLatestDialog());
        Chat.closeAll();

        Chat.signIn(true);
        Activity boss = Chat.openChat();
        Chat.until(() -> Chat.bubble(boss, "[请求交换微信]") != null);
        // The boss's bubble shows the label and the seeker's id on two lines of one text view.
        assertEquals("[请求交换微信]\nwx_seeker", ((TextView) Chat.bubble(boss, "[请求交换微信]").findViewById(R.id.tv_content)).getText().toString());
        Chat.tapBubble(boss, "[请求交换微信]");
        Dialog reply = ShadowDialog.getLatestDialog();
        assertEquals("wx_boss", field(reply));
        reply.findViewById(R.id.tv_sure).performClick();
        // The boss's reply arrives as a plain text message: a label, then the boss's id.
        assertEquals("微信号：wx_boss", Chat.last(Chat.seekerUid));

        boss.findViewById(R.id.layout_mene_3).performClick();
        // Pre-filled with the boss's own number from pair: prefix 1391102000 plus "1" gives
        // 13911020001.
        assertEquals("13911020001", field(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Chat.closeAll();

        Chat.signIn(false);
        Activity seeker = Chat.openChat();
        // The seeker's bubble shows the boss's number under the request label.
        Chat.until(() -> Chat.bubble(seeker, "[请求交换电话]\n13911020001") != null);
        // A long press is no tap: it does not answer with the seeker's own number.
        Dialog before = ShadowDialog.getLatestDialog();
        View card = Chat.bubble(seeker, "[请求交换电话]");
        long t = SystemClock.uptimeMillis();
        // A down, then the looper advanced 100 ms past the long-press timeout, then an up at the
        // same point, makes a long press and not a tap.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        card.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame proves no new dialog appeared from the long press.
        assertSame(before, ShadowDialog.getLatestDialog());
        Chat.tapBubble(seeker, "[请求交换电话]");
        // A plain tap opens the reply, filled with the seeker's number, 13911020002.
        assertEquals("13911020002", field(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("手机号：13911020002", Chat.last("b" + Chat.bossUid));
    }

    @Test
    public void attachmentResumeIsSentAndOpensForTheCompany() throws Exception {
        Chat.pair("1391103000");
        Activity chat = Chat.openChat();
        chat.findViewById(R.id.layout_mene_1).performClick();
        // With no attachment resume on file, the tap shows this toast and starts
        // FileResumeActivity.
        Chat.toast("没有附件简历");
        assertEquals(FileResumeActivity.class.getName(), Chat.next().getComponent().getClassName());

        String url = Chat.server.url() + "files/cv.pdf";
        // Registers a resume file on the backend replacement so the menu's next tap has one to
        // offer.
        api().addFileResume(params("token", Chat.seeker, "file", url, "file_name", "我的简历")).blockingFirst();
        chat.findViewById(R.id.layout_mene_1).performClick();
        // The picker appears only after the resume list loads. Confirming sends the resume it
        // shows.
        Chat.until(() -> ShadowDialog.getLatestDialog() instanceof FileResumePicker);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Chat.until(() -> Chat.bubble(chat, "[发送了简历]\n我的简历") != null);
        // The file url travels in the message JSON under fileUrl.
        assertTrue(Chat.last("b" + Chat.bossUid).contains("\"fileUrl\":\"" + url + "\""));
        Chat.closeAll();

        Chat.signIn(true);
        Activity boss = Chat.openChat();
        Chat.until(() -> Chat.bubble(boss, "[发送了简历]") != null);
        Chat.tapBubble(boss, "[发送了简历]");
        // No browser exists in the sandbox, so the boss's tap ends in this toast.
        Chat.toast("没有找到浏览器");
    }
}
