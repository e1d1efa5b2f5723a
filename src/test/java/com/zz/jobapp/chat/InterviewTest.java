/*
 * Runs an interview invitation from the company's side through to the seeker's answers. The boss
 * fills InviteInterviewActivity. Its job screen is really launched, while the address and contact
 * screens are only answered with result intents through answer(). The invite's own result is then
 * handed back to the chat, which shows the invitation. The seeker accepts and then declines the
 * same invitation; each answer reaches the boss's history and system notices. Last, the seeker
 * answers an invitation the server doesn't know.
 */
package com.zz.jobapp.chat;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zz.jobapp.R;
import com.zz.jobapp.im.InviteInterviewActivity;
import com.zz.jobapp.mvp2.message.ChooseJobActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A company invites the seeker it chats with to an interview; the seeker accepts or declines it in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InterviewTest {

    @After
    public void close() {
        Chat.closeAll();
    }

    /** Opens the screen the caller started for a result, lets it run and hands its result back to the caller. */
    private static void answer(Activity caller, Intent started, Intent result) {
        // Delivers result as RESULT_OK to the caller, for the request that started was built from.
        // The started screen need not have run, so a test can hand in a result it wrote itself.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, result);
    }

    @Test
    public void companyInvitesAndSeekerAcceptsThenDeclines() throws Exception {
        Chat.pair("1391104000");
        Chat.signIn(true);
        Activity boss = Chat.openChat();
        // The boss's first menu item differs from the seeker's 发简历.
        assertEquals("邀请面试", Chat.text(boss, R.id.tv_menu_1));
        boss.findViewById(R.id.layout_mene_1).performClick();
        Intent inviteIntent = Chat.next();
        // The invitation screen is addressed to the seeker's uid, taken from the chat.
        assertEquals(Chat.seekerUid, inviteIntent.getStringExtra("to_uid"));
        Activity invite = Chat.launch(inviteIntent);
        assertTrue(invite instanceof InviteInterviewActivity);
        // the screen names the picked job from its own job list, which it loads as it opens
        Chat.until(() -> ReflectionHelpers.getField(invite, "jobs") != null);

        invite.findViewById(R.id.tv_send).performClick();
        // Sending before a job is picked is refused with this toast.
        Chat.toast("请选择面试职位");
        invite.findViewById(R.id.layout_job).performClick();
        Intent chooseIntent = Chat.next();
        Activity choose = Chat.launch(chooseIntent);
        assertTrue(choose instanceof ChooseJobActivity);
        Chat.until(() -> Chat.find(choose.getWindow().getDecorView(), "8-10K", true) != null);
        Chat.tapRow(choose.getWindow().getDecorView(), "8-10K");
        // The row tap sets the result to the chosen job's id, the one job pair posted.
        assertEquals(Chat.jobId, shadowOf(choose).getResultIntent().getStringExtra("job_id"));
        answer(invite, chooseIntent, shadowOf(choose).getResultIntent());
        String job = Chat.text(invite, R.id.tv_job);
        assertTrue(!job.isEmpty());
        ((TextView) invite.findViewById(R.id.tv_time)).setText("2030-01-02 10:00");
        invite.findViewById(R.id.layout_address).performClick();
        // The address screen's result is faked as an address plus a number.
        answer(invite, Chat.next(), new Intent().putExtra("address", "科技园").putExtra("number", "1栋"));
        invite.findViewById(R.id.tv_send).performClick();
        // With job, time and address set, the missing contact is now what refuses the send.
        Chat.toast("请添加联系人");
        invite.findViewById(R.id.layout_contact).performClick();
        answer(invite, Chat.next(), new Intent().putExtra("name", "王经理").putExtra("mobile", "13800000000"));
        invite.findViewById(R.id.tv_send).performClick();
        // Waited on, since the send completes only once its network answer arrives.
        Chat.until(invite::isFinishing);
        // The invite's result goes back to the chat, which then shows the invitation bubble with
        // the job name and time.
        answer(boss, inviteIntent, shadowOf(invite).getResultIntent());
        Chat.until(() -> Chat.bubble(boss, "[发来了面试邀请]\n" + job + " 2030-01-02 10:00") != null);
        Chat.closeAll();

        Chat.signIn(false);
        Activity seeker = Chat.openChat();
        Chat.until(() -> Chat.bubble(seeker, "[发来了面试邀请]") != null);
        Chat.tapBubble(seeker, "[发来了面试邀请]");
        Chat.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受");
        // Waited on until the acceptance reaches the boss's history; its acceptStatus field is
        // then checked.
        Chat.until(() -> Chat.last("b" + Chat.bossUid).contains("\"type\":\"22\""));
        assertTrue(Chat.last("b" + Chat.bossUid).contains("\"acceptStatus\":1"));
        Chat.until(() -> Chat.bubble(seeker, "同意了面试邀请") != null);
        // The boss's newest type-1 notice carries this title, and the newest notice overall ends
        // with the acceptance line.
        assertEquals("面试反馈", api().sysList(params("token", Chat.boss, "type", "1")).blockingFirst().data.get(0).title);
        assertTrue(api().sysList(params("token", Chat.boss)).blockingFirst().data.get(0).content.endsWith("接受了您的面试邀请"));

        // The same invitation can be answered again, this time with a decline.
        Chat.tapBubble(seeker, "[发来了面试邀请]");
        Chat.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拒绝");
        Chat.until(() -> Chat.bubble(seeker, "拒绝了面试邀请") != null);
        assertTrue(Chat.last("b" + Chat.bossUid).contains("\"acceptStatus\":0"));
        assertTrue(api().sysList(params("token", Chat.boss)).blockingFirst().data.get(0).content.endsWith("拒绝了您的面试邀请"));

        // an invitation the server doesn't know for this seeker: its answer
        V2TIMManager.getInstance().deliverMessage("b" + Chat.bossUid, Chat.seekerUid, V2TIMManager.getMessageManager()
                .createCustomMessage("{\"type\":\"2\",\"viewId\":\"999\",\"jobName\":\"X\"}".getBytes(), "[旧的面试邀请]", null));
        // This invitation came straight from the chat service with a viewId the server never
        // issued, so accepting it is refused with a toast.
        Chat.until(() -> Chat.bubble(seeker, "[旧的面试邀请]") != null);
        Chat.tapBubble(seeker, "[旧的面试邀请]");
        Chat.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "接受");
        Chat.toast("面试邀请不存在");
    }
}
