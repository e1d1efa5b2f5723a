/*
 * Shared state and helpers for the chat tests. pair() seeds a boss with a job and a seeker who
 * opened a chat about it, stores their tokens and uids in static fields, and signs in as the
 * seeker; signIn() switches sides. Activities started through launch() are kept in a list so
 * closeAll() can destroy them, which the tests call between sides and after each test. The rest
 * reads the screen: find() walks views from the last child back, bubble() and tapBubble() locate
 * messages, and history() reads the chat service's record.
 */
package com.zz.jobapp.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.utils.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** What the chat tests share: a company with a job and a seeker who greeted it, signing in as either, open chats. */
final class Chat {
    static BackendServer server;
    static String boss, bossUid, seeker, seekerUid, jobId;
    /**
     * Controllers of every activity launch() opened; only closeAll() empties it.
     */
    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Chat() {
    }

    /** A company (boss n+"1") with one job and a seeker (n+"2") who started a chat about it; signed in as the seeker. */
    static void pair(String n) throws Exception {
        server = AppRun.server();
        // The boss's mobile is n+"1" and the seeker's n+"2": pair("1391101000") gives 13911010001
        // and 13911010002. Tests later expect these as phone numbers.
        boss = Fixtures.company(server, n + "1", "公司" + n);
        Fixtures.postJob(boss, Fixtures.leafCategory(), "8-10K");
        // Reads back the id of the job just posted; this boss has only that one, so it is the
        // first returned.
        jobId = Fixtures.api().sendViewInfo(Fixtures.params("token", boss, "view_id", "0")).blockingFirst().data.getJobs().get(0).getId();
        seeker = Fixtures.user(server, n + "2", "123456", 0);
        bossUid = uid(n + "1");
        seekerUid = uid(n + "2");
        // The seeker's chat request to the boss about that job, made through the API before anyone
        // signs in.
        Fixtures.api().chatUser(Fixtures.params("token", seeker, "is_company", "0", "to_uid", bossUid, "job_id", jobId)).blockingFirst();
        signIn(false);
    }

    static String uid(String mobile) {
        return (String) server.state().user(mobile).get("id");
    }

    /** As the main screens leave an account: token, uid and role kept, logged in to the chat service (a company as "b"+uid). */
    static void signIn(boolean company) {
        // Token, uid and role are all written together, so the screens read one consistent side.
        SPUtils.getInstance().put("token", company ? boss : seeker);
        SPUtils.getInstance().put("uid", company ? bossUid : seekerUid);
        LoginUtils.setCompanay(company);
        // A company's chat id is "b" plus its uid, a seeker's is the bare uid. Both callbacks are
        // empty, so the login's outcome is not checked here.
        TUIKit.login(company ? "b" + bossUid : seekerUid, "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** The chat with the other side, opened from a screen as TUIkitManager opens it, once its card has loaded. */
    static Activity openChat() throws Exception {
        boolean company = LoginUtils.isCompany();
        // A bare Activity serves as the caller. The peer is the other side's chat id, chosen from
        // the role signIn stored.
        TUIkitManager.openConversation(Robolectric.buildActivity(Activity.class).setup().get(), company ? seekerUid : "b" + bossUid, "对方");
        Activity chat = launch(AppRun.nextStarted());
        // The company name filling in marks that the card has loaded over the network.
        until(() -> !text(chat, R.id.tv_company_name).isEmpty());
        return chat;
    }

    /** Launches a started activity and keeps it to be destroyed after the test (its fragments listen on EventBus). */
    static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Kept so closeAll can pause, stop and destroy it, taking its fragments off EventBus
        // before the next side or test.
        open.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        // Emptied so the same controllers are not destroyed twice.
        open.clear();
    }

    /** The next activity the app started, once it has. */
    static Intent next() throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = AppRun.nextStarted()) != null);
        return next[0];
    }

    static void until(Callable<Boolean> condition) throws Exception {
        AppRun.until(condition, 8000);
    }

    /** Waits for a toast: the app's own, or one of ToastUtils (whose text is in its view). */
    static void toast(String text) throws Exception {
        // Matches either the text Robolectric records for the latest toast, or an exact TextView
        // inside the latest toast's own view. Since && binds tighter than ||, the view branch is
        // taken as a whole.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null && find(ShadowToast.getLatestToast().getView(), text, true) != null);
        // Reset so a later toast() call cannot match this same toast.
        ShadowToast.reset();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawn message of the chat screen whose text starts with start (a custom one's bubble), or null. */
    static View bubble(Activity chat, String start) {
        View found = find(((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout(), start, false);
        // A hit on the tv_content text returns its parent, the view tapBubble clicks. Any other
        // hit is returned as is.
        return found != null && found.getId() == R.id.tv_content ? (View) found.getParent() : found;
    }

    /** Taps the drawn message whose text starts with start, once it is drawn. */
    static void tapBubble(Activity chat, String start) throws Exception {
        until(() -> bubble(chat, start) != null);
        // Looked up again after the wait, since the condition returns only a boolean and not the
        // view.
        bubble(chat, start).performClick();
    }

    /** The last TextView under root with exactly this text (or starting with it), or null. */
    static View find(View root, String text, boolean exact) {
        // A TextView is treated as a leaf, and its text decides the match.
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            return (exact ? t.equals(text) : t.startsWith(text)) ? root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are walked from the last, so the later of two matching rows wins; with two
            // bubbles of the same text, the one further down is returned.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        // Throws a NullPointerException when no view has exactly this text.
        find(root, text, true).performClick();
    }

    /** Taps the list row that shows text. */
    static void tapRow(View root, String text) {
        View row = find(root, text, true);
        // Climbs to the direct child of the RecyclerView, the row itself. It fails if no
        // RecyclerView sits above the text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Types text into the chat's input and sends it. */
    static void type(Activity chat, String text) {
        // The edit field is taken as the second child of the input layout's first child, and send
        // is the view showing 发送.
        InputLayout input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) ((ViewGroup) input.getChildAt(0)).getChildAt(1)).setText(text);
        tap(input, "发送");
    }

    /** The signed-in user's messages with peer, oldest first, from the chat service. */
    static List<V2TIMMessage> history(String peer) {
        final List<V2TIMMessage> out = new ArrayList<>();
        // Messages reach out only inside onSuccess. The list is returned right after the call, so
        // it holds them only if the callback ran before then.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out;
    }

    /** A message's text: a text message's own, a custom message's JSON. */
    static String content(V2TIMMessage m) {
        // Anything not a text element is read as custom, with its data bytes decoded in the
        // platform's default charset.
        return m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? m.getTextElem().getText()
                : new String(m.getCustomElem().getData());
    }

    static String last(String peer) {
        List<V2TIMMessage> h = history(peer);
        // An empty history gives an empty string. Otherwise it is the content of the last entry,
        // the newest under history's oldest-first order.
        return h.isEmpty() ? "" : content(h.get(h.size() - 1));
    }
}
