/*
 * Covers the seeker's settings and the screens they lead to, each built directly with open and
 * checked against backend state and stored preferences. Settings rows must start privacy,
 * notifications, black list and about, and closing the account removes the user from the backend.
 * Privacy hides the résumé and manages hidden companies through a search screen whose result is
 * handed back by hand. Notification and permission switches are read and toggled. The black list
 * is filled through the IM manager before its screen loads. Confirm dialogs are always answered
 * through confirm, and toasts are awaited and reset through Mine.toast.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.text;
import static com.zz.jobapp.mine.Mine.toast;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.signature.GenerateTestUserSig;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.mine.BlackActivity;
import com.zz.jobapp.mvp.mine.HideCompanyActivity;
import com.zz.jobapp.mvp.mine.PermissionActivity;
import com.zz.jobapp.mvp.mine.SearchHideCompanyActivity;
import com.zz.jobapp.mvp.mine.SettingActivity;
import com.zz.jobapp.mvp2.mine.AboutActivity;
import com.zz.jobapp.mvp2.mine.NotificationActivity;
import com.zz.jobapp.mvp2.mine.PrivacyActivity;
import com.zz.jobapp.utils.LoginUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Settings: its rows, closing the account, privacy with hidden companies, notifications, permissions, the black list. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static void confirm() {
        // Asserts the latest dialog is showing before clicking its tv_sure, so a missing
        // confirmation fails here rather than at a later wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass retargets the given intent to cls and keeps any extras it already carries, such
        // as is_hide.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void rowsOpenTheirScreensAndAccountCanBeClosed() throws Exception {
        String mobile = "13912000101";
        Mine.signIn(mobile);
        SettingActivity setting = open(SettingActivity.class, new Intent().putExtra("is_hide", "0"));
        View row = setting.findViewById(R.id.layout_regis_out);
        // The close-account row becomes visible only after settings have loaded, so the test waits
        // before using it.
        until(() -> row.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_secret).getVisibility());

        setting.findViewById(R.id.layout_secret).performClick();
        // Settings passes its is_hide extra on to the privacy screen unchanged.
        assertEquals("0", started(PrivacyActivity.class).getStringExtra("is_hide"));
        setting.findViewById(R.id.layout_notification).performClick();
        started(NotificationActivity.class);
        setting.findViewById(R.id.layout_black).performClick();
        started(BlackActivity.class);
        setting.findViewById(R.id.layout_about).performClick();
        AboutActivity about = AppRun.launch(started(AboutActivity.class));
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_version).startsWith("版本号："));

        row.performClick();
        confirm();
        toast("账号已注销");
        // After the confirmation and toast, the backend must no longer hold a user for this
        // mobile.
        assertNull(Mine.server.state().user(mobile));
    }

    @Test
    public void privacyHidesResumeAndCompanies() throws Exception {
        String mobile = "13912000111";
        Mine.signIn(mobile);
        Mine.company("13912000112", "戊公司");
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent().putExtra("is_hide", "0"));
        Switch hide = privacy.findViewById(R.id.switch_hide);
        assertFalse(hide.isChecked());
        // setChecked fires the switch's listener like a user toggle. The backend user's is_hide
        // then reads 1.
        hide.setChecked(true);
        toast("已隐藏简历");
        assertEquals(1, Mine.server.state().user(mobile).get("is_hide"));

        privacy.findViewById(R.id.layout_quanxian).performClick();
        started(PermissionActivity.class);
        // Mine.tap idles the main looper before clicking, so the earlier click on layout_quanxian
        // does not block this one.
        Mine.tap(privacy.findViewById(R.id.layout_pingbi));
        HideCompanyActivity hidden = AppRun.launch(started(HideCompanyActivity.class));
        View hiddenRoot = hidden.getWindow().getDecorView();
        Mine.clickText(hiddenRoot, "添加");
        Intent searchIntent = started(SearchHideCompanyActivity.class);
        SearchHideCompanyActivity search = AppRun.launch(searchIntent);
        search.findViewById(R.id.tv_search).performClick();
        // A search with an empty field only shows the "请输入公司名称" toast.
        toast("请输入公司名称");
        ((EditText) search.findViewById(R.id.et_search)).setText("戊公司");
        search.findViewById(R.id.tv_search).performClick();
        until(() -> rows(search.getWindow().getDecorView(), R.id.recycler_view) == 1);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        found.getChildAt(0).performClick();
        confirm();
        toast("已屏蔽该公司");
        assertTrue(search.isFinishing());
        // The search screen finishes with RESULT_OK after a company is hidden.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // The result is passed to the hidden-companies screen by hand. Its list must reload to one
        // company, and the counter must read "已屏蔽1家企业".
        shadowOf(hidden).receiveResult(searchIntent, Activity.RESULT_OK, null);
        until(() -> rows(hiddenRoot, R.id.recycler_view) == 1);
        assertEquals("已屏蔽1家企业", text(hiddenRoot, R.id.tv_num));

        RecyclerView list = hidden.findViewById(R.id.recycler_view);
        // The first row's delete icon asks for confirmation, and once confirmed the list and
        // counter return to zero.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        toast("已取消屏蔽");
        until(() -> rows(hiddenRoot, R.id.recycler_view) == 0);
        assertEquals("已屏蔽0家企业", text(hiddenRoot, R.id.tv_num));
    }

    @Test
    public void notificationAndPermissionSwitches() throws Exception {
        Mine.signIn("13912000121");
        NotificationActivity notification = open(NotificationActivity.class, new Intent());
        Switch msg = notification.findViewById(R.id.switch_msg);
        // The message switch starts off and the voice switch starts on.
        assertFalse(msg.isChecked());
        assertTrue(((Switch) notification.findViewById(R.id.switch_voice)).isChecked());
        msg.setChecked(true);
        assertTrue(SPUtils.getInstance().getBoolean("notice_msg_boolean"));
        // Turning the message switch on stores true under "notice_msg_boolean" and stops push.
        // Turning it off resumes push.
        assertTrue(JPushInterface.isPushStopped(notification));
        msg.setChecked(false);
        assertFalse(JPushInterface.isPushStopped(notification));

        PermissionActivity denied = open(PermissionActivity.class, new Intent());
        Switch location = denied.findViewById(R.id.switch_view);
        assertFalse(location.isChecked());
        long t = SystemClock.uptimeMillis();
        // Without location permission, a touch on the switch leaves it off and starts exactly one
        // activity, since the second nextStarted finds nothing.
        location.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        location.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(location.isChecked());
        assertTrue(AppRun.nextStarted() != null);
        assertNull(AppRun.nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // After both location permissions are granted, a newly built PermissionActivity shows the
        // switch on.
        PermissionActivity granted = open(PermissionActivity.class, new Intent());
        assertTrue(((Switch) granted.findViewById(R.id.switch_view)).isChecked());
    }

    @Test
    public void blackListShowsAndReleasesBlockedUsers() throws Exception {
        Mine.signIn("13912000131");
        String uid = LoginUtils.getUid();
        // Logs into IM as the seeker's uid and, once that succeeds, adds "b99" to the black list.
        // Both callbacks ignore their results, so only the list wait below shows whether this
        // worked.
        V2TIMManager.getInstance().login(uid, GenerateTestUserSig.genTestUserSig(uid), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList("b99"),
                        new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }
                        });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        BlackActivity black = open(BlackActivity.class, new Intent());
        View root = black.getWindow().getDecorView();
        until(() -> rows(root, R.id.recycler_view) == 1);
        RecyclerView list = black.findViewById(R.id.recycler_view);
        // The first row's delete button, once confirmed, removes the entry. The toast must follow
        // and the list must empty.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        toast("删除黑名单成功");
        until(() -> rows(root, R.id.recycler_view) == 0);
    }
}
