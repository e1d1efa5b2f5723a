/*
 * Checks the boss side of staff management against the in-memory backend. The helper methods set
 * up applicants and read back their company status through the API, and the screens themselves are
 * driven with Steps. The first test passes one application from the list, refuses the other on a
 * directly built review screen, and then marks the passed member as left from the detail screen.
 * After each screen action it checks the status number the server now reports. The second test
 * adds a member from the title bar, one required field at a time.
 */
package com.zz.jobapp.verify;

import static com.zz.jobapp.verify.Steps.click;
import static com.zz.jobapp.verify.Steps.dialog;
import static com.zz.jobapp.verify.Steps.rows;
import static com.zz.jobapp.verify.Steps.set;
import static com.zz.jobapp.verify.Steps.signIn;
import static com.zz.jobapp.verify.Steps.text;
import static com.zz.jobapp.verify.Steps.titleRight;
import static com.zz.jobapp.verify.Steps.toast;
import static com.zz.jobapp.verify.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.mvp2.mine.AddStaffActivity;
import com.zz.jobapp.mvp2.mine.StaffActivity;
import com.zz.jobapp.mvp2.mine.StaffDetailActivity;
import com.zz.jobapp.mvp2.mine.StaffManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Staff management: the review of applications, one member's jobs and status, adding a member. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    /**
     * Registers a user with the fixed password and files a staff application under the given
     * company name. blockingFirst waits for the reply, so the application exists before any screen
     * is opened. The applicant's own token is returned because status() needs it to read the
     * outcome.
     */
    static String applicant(BackendServer server, String mobile, String name, String company) {
        String token = Fixtures.user(server, mobile, "123456", 0);
        Fixtures.api().applyStaff(Fixtures.params("token", token, "realname", name, "company_name", company,
                "job", "销售", "email", mobile + "@qq.com")).blockingFirst();
        return token;
    }

    /**
     * Reads the applicant's company status through the API. The tests expect 5 after a pass or a
     * boss-added member, 3 with a memo after a refusal, and 0 after the member is marked as left.
     */
    static CompanyStatusBean status(String token) {
        return Fixtures.api().companyStatus(Fixtures.params("token", token)).blockingFirst().data;
    }

    /**
     * Takes the user's id straight from server state. The cast throws ClassCastException if that
     * entry is stored as anything but a String.
     */
    static String staffId(BackendServer server, String mobile) {
        return (String) server.state().user(mobile).get("id");
    }

    @Test
    public void bossPassesAndRefusesApplicationsThenMarksAMemberAsLeft() throws Exception {
        BackendServer server = AppRun.server();
        Fixtures.company(server, "13833330001", "鼎盛贸易");
        String passed = applicant(server, "13833330002", "李雷", "鼎盛贸易");
        String refused = applicant(server, "13833330003", "韩梅梅", "鼎盛贸易");
        signIn("13833330001");

        Activity manage = Robolectric.buildActivity(StaffManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // Waits until both applications are laid out. Steps.row searches only the list's current
        // children, so searching earlier could return null.
        rows(list, 2);
        Steps.row(list, "李雷").performClick();
        // The row click starts the review screen, and follow hands it back, with an 8000 ms limit.
        Activity review = AppRun.follow(8000);
        assertEquals(StaffActivity.class, review.getClass());
        // The mobile field is filled only once the details arrive, so the test waits on it before
        // reading the company field.
        AppRun.until(() -> "13833330002".equals(text(review, R.id.tv_mobile)), 8000);
        assertEquals("鼎盛贸易", text(review, R.id.tv_company));
        click(review, R.id.tv_yes);
        // dialog() returns the most recent dialog, so the confirmation has to be the last dialog
        // shown when its sure button is pressed.
        dialog().findViewById(R.id.tv_sure).performClick();
        toast("已通过");
        // A pass both shows the toast and closes the review screen.
        assertTrue(review.isFinishing());
        assertEquals(5, status(passed).status);

        // The refusal uses a review screen built from a title extra and the applicant's staff_id,
        // rather than one reached through the list.
        Activity refuse = Robolectric.buildActivity(StaffActivity.class, new Intent().putExtra("title", "韩梅梅·销售")
                .putExtra("staff_id", staffId(server, "13833330003"))).setup().get();
        click(refuse, R.id.tv_no);
        ((EditText) dialog().findViewById(R.id.et_content)).setText("资料不符");
        dialog().findViewById(R.id.tv_sure).performClick();
        toast("已拒绝");
        assertEquals(3, status(refused).status);
        assertEquals("资料不符", status(refused).memo);

        // A job posted under the passed member's own token gives the detail screen one row to wait
        // for.
        Fixtures.postJob(passed, Fixtures.leafCategory(), "8-12K");
        Activity detail = Robolectric.buildActivity(StaffDetailActivity.class, new Intent().putExtra("title", "李雷·销售")
                .putExtra("staff_id", staffId(server, "13833330002"))).setup().get();
        rows(detail.findViewById(R.id.recyclerView), 1);
        assertTrue(withText(detail.findViewById(R.id.recyclerView), "Java") != null);
        // The title bar's image button opens a confirmation. Confirming it moves the member's
        // status from 5 to 0.
        Steps.titleImage(detail);
        dialog().findViewById(R.id.tv_sure).performClick();
        toast("操作成功");
        assertEquals(0, status(passed).status);
    }

    @Test
    public void bossAddsAMemberByNameAndMobile() throws Exception {
        BackendServer server = AppRun.server();
        Fixtures.company(server, "13833330011", "远航船务");
        signIn("13833330011");
        Activity manage = Robolectric.buildActivity(StaffManageActivity.class).setup().get();
        // The manage screen's right-hand title button opens the add screen.
        titleRight(manage);
        Activity add = AppRun.follow(8000);
        assertEquals(AddStaffActivity.class, add.getClass());
        // Each save with a field still empty stops at that field's toast, with the name checked
        // before the mobile number. Each toast text differs, so every wait sees a new toast.
        titleRight(add);
        toast("请输入姓名");
        set(add, R.id.et_name, "周杰");
        titleRight(add);
        toast("请输入手机号");
        set(add, R.id.et_mobile, "13833330012");
        titleRight(add);
        toast("添加成功");
        assertTrue(add.isFinishing());
        // The new member never signs in here, so their token is read from server state. Their
        // status shows 5 and the boss's company, the same as a passed application.
        String token = (String) server.state().user("13833330012").get("token");
        assertEquals(5, status(token).status);
        assertEquals("远航船务", status(token).company_name);
    }
}
