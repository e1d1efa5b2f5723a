/*
 * Drives the job seeker's main screen under Robolectric to check the message tab. The tab has a
 * combined page with notices and the support chat, the greeting and in-touch chat lists, the
 * unread badge on the navigation bar, and the who-viewed-me list. Each test first pairs a seeker
 * and a boss with Chat.pair, seeds server and IM state through api() and V2TIMManager, then builds
 * MainActivity and switches to the message tab with messageTab. Pages are located by walking the
 * fragment tree with find, and page waits until the match has a view.
 */
package com.zz.jobapp.chat;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.message.MessageFragment;
import com.zz.jobapp.mvp.message.MyChatFragment;
import com.zz.jobapp.mvp.message.NoticeActivity;
import com.zz.jobapp.mvp.message.SeeMeFragment;
import com.zz.jobapp.mvp2.message.MessageCompanyListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seeker's message tab: notices and support, greetings and chats in touch, unread count, who viewed me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageTabsTest {

    /**
     * Runs after every test, even a failed one, so whatever Chat.closeAll releases is released
     * before the next test starts.
     */
    @After
    public void close() {
        Chat.closeAll();
    }

    /**
     * Waits until find returns a fragment of the class and type whose view exists, then returns
     * that view. A fragment can already be in its manager before its view is created, so both
     * conditions are checked. The one-element array lets the lambda hand the match out.
     */
    private static View page(MainActivity main, Class<? extends Fragment> cls, String type) throws Exception {
        final Fragment[] found = new Fragment[1];
        Chat.until(() -> (found[0] = find(main.getSupportFragmentManager(), cls, type)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    /**
     * Depth-first search of the manager's fragments and, for each added one, its child fragments;
     * returns the first instance of cls whose "type" argument equals type, or null. A null type
     * matches any instance. Only added fragments are descended into, since asking a fragment that
     * is not attached for its child manager throws.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls, String type) {
        for (Fragment f : fm.getFragments()) {
            // With a non-null type, every instance of cls met here must carry arguments, because
            // they are read without a check.
            if (cls.isInstance(f) && (type == null || type.equals(f.getArguments().getString("type")))) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Builds MainActivity through its full lifecycle, then clicks the view that contains the
     * navigation bar's "消息" text to switch tabs.
     */
    private static MainActivity messageTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) Chat.find(main.findViewById(R.id.navigationBar), "消息", true).getParent()).performClick();
        return main;
    }

    /**
     * Counts rows from the adapter's data list rather than laid-out children, so rows off screen
     * still count; the list's adapter must be a BaseQuickAdapter.
     */
    private static int rows(View page, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(id)).getAdapter()).getData().size();
    }

    @Test
    public void noticesSupportAndChatsOpenFromTheMessageTab() throws Exception {
        Chat.pair("1391107000");
        // The boss sends an interview invitation, so the notice row has a latest notice;
        // blockingFirst waits for the response.
        api().sendView(params("token", Chat.boss, "to_uid", Chat.seekerUid, "job_id", Chat.jobId, "view_time", "2030-01-02 10:00",
                "address", "科技园", "name", "王经理", "mobile", "13800000000")).blockingFirst();
        // A text from doctor1 arrives before the tab opens, giving the support row its last
        // message and the tab an unread count of one.
        V2TIMManager.getInstance().deliverMessage("doctor1", Chat.seekerUid, V2TIMManager.getMessageManager().createTextMessage("您好"));
        MainActivity main = messageTab();
        View all = page(main, MessageCompanyListFragment.class, null);
        Chat.until(() -> Chat.text(all, R.id.tv_notice).equals("面试邀请"));
        // The notice line combines "公司" plus the pairing number with the view_time sent above.
        assertEquals("公司1391107000邀请您于2030-01-02 10:00参加面试", Chat.text(all, R.id.tv_notice_last_msg));
        // support's message: its text on the support row, an unread count on the tab until the chat is open
        assertEquals("您好", Chat.text(all, R.id.tv_kefu_last_msg));
        Chat.until(() -> Chat.find(main.findViewById(R.id.navigationBar), "1", true) != null);
        all.findViewById(R.id.layout_notice).performClick();
        // The notice row must start NoticeActivity, which then lists the invitation.
        Activity notices = Chat.launch(Chat.next());
        assertTrue(notices instanceof NoticeActivity);
        Chat.until(() -> Chat.find(notices.getWindow().getDecorView(), "面试邀请", true) != null);
        all.findViewById(R.id.layout_kefu).performClick();
        Intent kefu = Chat.next();
        // The support row opens a chat whose ChatInfo id is the sender of the support message.
        assertEquals("doctor1", ((ChatInfo) kefu.getSerializableExtra("chatInfo")).getId());
        Activity support = Chat.launch(kefu);
        assertEquals(View.GONE, support.findViewById(R.id.layout_job).getVisibility());
        assertEquals("我的客服", Chat.text(support, R.id.tv_title));
        Chat.until(() -> Chat.bubble(support, "您好") != null);
        // Once the support chat has shown the message, the badge "1" must disappear.
        Chat.until(() -> Chat.find(main.findViewById(R.id.navigationBar), "1", true) == null);

        // greetings: the seeker greeted the company; once the company answers from its side, in touch
        Chat.tap(main.findViewById(R.id.indicator_view), "打招呼");
        // Type "1" is the greetings instance of MyChatFragment and "2" the in-touch one; the test
        // keeps reading hello after switching tabs.
        View hello = page(main, MyChatFragment.class, "1");
        Chat.until(() -> rows(hello, R.id.recycler_view) == 1);
        Chat.tapRow(hello, "用户0001");
        // The greeting row opens the chat with the boss, whose IM id is "b" plus the boss uid.
        assertEquals("b" + Chat.bossUid, ((ChatInfo) Chat.next().getSerializableExtra("chatInfo")).getId());
        // The boss contacts the seeker as a company and replies; the final wait then checks both
        // lists at once, so the row must move from greetings to in touch.
        api().chatUser(params("token", Chat.boss, "is_company", "1", "to_uid", Chat.seekerUid, "job_id", Chat.jobId)).blockingFirst();
        V2TIMManager.getInstance().deliverMessage("b" + Chat.bossUid, Chat.seekerUid, V2TIMManager.getMessageManager().createTextMessage("你好"));
        Chat.tap(main.findViewById(R.id.indicator_view), "沟通中");
        View touch = page(main, MyChatFragment.class, "2");
        Chat.until(() -> rows(touch, R.id.recycler_view) == 1 && rows(hello, R.id.recycler_view) == 0);
    }

    @Test
    public void whoViewedMeListsTheCompanysJob() throws Exception {
        // A different pairing number from the other test's keeps the two tests' accounts apart.
        Chat.pair("1391108000");
        // The boss opens the seeker's profile with an empty job_cate_id; the who-viewed-me list
        // must then hold exactly one row.
        api().personInfo(params("token", Chat.boss, "user_id", Chat.seekerUid, "job_cate_id", "")).blockingFirst();
        MainActivity main = messageTab();
        // The who-viewed-me page is reached through the "谁看了我" tab inside MessageFragment.
        Chat.tap(page(main, MessageFragment.class, null), "谁看了我");
        View seen = page(main, SeeMeFragment.class, null);
        Chat.until(() -> rows(seen, R.id.recycler_view) == 1);
        // This file never sets the salary 8-10K, so the check depends on the job that Chat.pair
        // creates.
        assertNotNull(Chat.find(seen, "8-10K", true));
    }
}
