/*
 * Exercises the invite feature under Robolectric against the test backend. A signed-in user opens
 * ShareActivity, copies the invite link and tries the WeChat and QQ share targets, and each try
 * ends in a toast. A second test registers a new account with this user's uid as its pid and
 * follows the invite list through to the invitee's detail page. Both tests must call Mine.signIn
 * first, because the copied link and the pid sent at registration both come from
 * LoginUtils.getUid().
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.text;
import static com.zz.jobapp.mine.Mine.toast;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.mine.InviteDetailActivity;
import com.zz.jobapp.mvp2.mine.InviteListActivity;
import com.zz.jobapp.mvp2.mine.ShareActivity;
import com.zz.jobapp.utils.LoginUtils;
import com.zz.jobapp.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invite and share: the invite page, copying the link, sharing through WeChat and QQ (neither installed), the invitees. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void inviteLinkIsCopiedAndSharingReportsMissingApps() throws Exception {
        Mine.signIn("13912000301");
        ShareActivity share = Mine.open(ShareActivity.class);
        View root = share.getWindow().getDecorView();
        // The rules text appears only once the page's data has loaded, so the copy and share steps
        // run against a loaded page.
        until(() -> text(root, R.id.tv_rules).equals("邀请您一起来找工作"));

        share.findViewById(R.id.tv_copy).performClick();
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must end in pid= followed by the signed-in uid; a uid of 42, for
        // example, gives a link ending pid=42. That parameter is what ties a later registration to
        // this inviter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("pid=" + LoginUtils.getUid()));

        share.findViewById(R.id.iv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // iv_share opens a ShareDialog rather than sharing directly, and getLatestDialog returns
        // the most recently shown dialog.
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        Mine.tap(dialog.findViewById(R.id.layout_wechat));
        // Tapping WeChat dismisses the dialog before the not-installed toast appears.
        assertFalse(dialog.isShowing());
        toast("未安装微信");

        // The first dialog was dismissed, so the share button is tapped again to get a new dialog
        // for QQ.
        Mine.tap(share.findViewById(R.id.iv_share));
        Mine.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_qq));
        toast("分享失败！");
    }

    @Test
    public void inviteesAreListedWithTheirDetail() throws Exception {
        Mine.signIn("13912000311");
        String child = "13912000312";
        // Registration needs an SMS code. Asking for one with type 1 makes the backend record it,
        // and lastSms reads it back so regis can submit it. The regis call also sends the
        // signed-in uid as pid, which makes the child this user's invitee.
        api().code(params("mobile", child, "type", "1")).blockingFirst();
        api().regis(params("mobile", child, "password", "123456", "code", Mine.server.state().lastSms(child),
                "pid", LoginUtils.getUid())).blockingFirst();

        ShareActivity share = Mine.open(ShareActivity.class);
        share.findViewById(R.id.tv_invite).performClick();
        // The list screen is built from the intent the tv_invite click started, so it receives the
        // same extras the app passed.
        InviteListActivity list = AppRun.launch(started(InviteListActivity.class));
        View root = list.getWindow().getDecorView();
        until(() -> rows(root, R.id.recycler_view) == 1);
        // Both the total and today's count are 1, because this test registered the only invitee
        // just now.
        assertEquals("1", text(root, R.id.tv_total));
        assertEquals("1", text(root, R.id.tv_today));

        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        InviteDetailActivity detail = AppRun.launch(started(InviteDetailActivity.class));
        View detailRoot = detail.getWindow().getDecorView();
        until(() -> text(detailRoot, R.id.tv_mobile).equals(child));
        // The invitee has not paid, so the VIP section stays GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_vip).getVisibility());
    }
}
