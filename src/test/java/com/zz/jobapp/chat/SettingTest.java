/*
 * Checks two chat-screen flows for a paired seeker and boss. In the first, marking the boss as not
 * a match hides the bottom menu behind a banner until it is cancelled. In the second, the chat
 * settings screen's black-list switch blocks and unblocks incoming messages, and its delete button
 * removes the conversation. Both tests open the chat with Chat.openChat after Chat.pair, and read
 * results from toasts, dialogs and the IM manager.
 */
package com.zz.jobapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.message.ChatSettingActivity;
import com.zz.jobapp.mvp.mine.BlackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Marking the other side as not a match from the chat menu and taking it back; the chat settings' black list and deleting the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettingTest {

    @After
    public void close() {
        Chat.closeAll();
    }

    @Test
    public void notAMatchSwapsTheMenuForABannerUntilCancelled() throws Exception {
        Chat.pair("1391105000");
        Activity chat = Chat.openChat();
        chat.findViewById(R.id.layout_mene_4).performClick();
        // The reasons come in the latest dialog; tapping one reason submits it with no confirm
        // step.
        ViewGroup reasons = ShadowDialog.getLatestDialog().findViewById(R.id.layout_reason);
        Chat.tap(reasons, "薪资不合适");
        // The banner shows only after the answer comes back, so the test waits; the menu must then
        // be hidden.
        Chat.until(() -> chat.findViewById(R.id.layout_nomatch).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.layout_menu).getVisibility());

        // Cancelling must bring the menu back and hide the banner again.
        chat.findViewById(R.id.tv_cancel_nomatch).performClick();
        Chat.until(() -> chat.findViewById(R.id.layout_menu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.layout_nomatch).getVisibility());
    }

    @Test
    public void settingsPutThePeerOnTheBlackList() throws Exception {
        Chat.pair("1391106000");
        Activity chat = Chat.openChat();
        chat.findViewById(R.id.iv_right).performClick();
        Intent started = Chat.next();
        // Settings receive the peer as a ChatInfo under "bean", carrying the boss's IM id.
        assertEquals("b" + Chat.bossUid, ((ChatInfo) started.getSerializableExtra("bean")).getId());
        Activity settings = Chat.launch(started);
        assertTrue(settings instanceof ChatSettingActivity);
        assertEquals("对方", Chat.text(settings, R.id.tv_nick));
        Switch black = settings.findViewById(R.id.switch_black);
        assertFalse(black.isChecked());

        // Checking the switch must end in the success toast; while the boss is blocked,
        // deliverMessage from the boss returns false.
        black.setChecked(true);
        Chat.toast("加入黑名单成功");
        assertFalse(V2TIMManager.getInstance().deliverMessage("b" + Chat.bossUid, Chat.seekerUid,
                V2TIMManager.getMessageManager().createTextMessage("在吗")));
        // A second settings screen from the same intent loads the state afresh, so its switch must
        // start checked.
        Activity again = Chat.launch(started);
        assertTrue(((Switch) again.findViewById(R.id.switch_black)).isChecked());
        Activity blackList = Chat.launch(new Intent(RuntimeEnvironment.getApplication(), BlackActivity.class));
        // The black list must name the boss by the realname the server stores for 13911060001.
        String bossName = (String) Chat.server.state().user("13911060001").get("realname");
        Chat.until(() -> Chat.find(blackList.findViewById(R.id.recycler_view), bossName, true) != null);

        // Unchecking the first settings screen's switch lifts the block; the message is then
        // delivered and appears in the chat that is still open.
        black.setChecked(false);
        Chat.toast("删除黑名单成功");
        assertTrue(V2TIMManager.getInstance().deliverMessage("b" + Chat.bossUid, Chat.seekerUid,
                V2TIMManager.getMessageManager().createTextMessage("在吗")));
        Chat.until(() -> Chat.bubble(chat, "在吗") != null);

        // Delete is pressed on the second settings screen.
        again.findViewById(R.id.tv_delete).performClick();
        Chat.toast("删除成功");
        // Only onSuccess fails the test, so an error reply for the c2c_ id, meaning the
        // conversation is not found, passes.
        V2TIMManager.getConversationManager().getConversation("c2c_b" + Chat.bossUid, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                fail("the conversation is still there");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
