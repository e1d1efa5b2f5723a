/*
 * Walks a boss through company verification starting from SelectRoleActivity. login seeds a plain
 * user and logs in through the API. bossChoice builds the role screen with that LoginBean and
 * follows wherever the boss choice leads, and company reads the company's edit data back. One test
 * verifies a new company, completes the required profile and enters Main2Activity. The other names
 * an existing company, which leads to the staff application and, on a second choice, to a screen
 * showing review status.
 */
package com.zz.jobapp.verify;

import static com.zz.jobapp.verify.Steps.back;
import static com.zz.jobapp.verify.Steps.click;
import static com.zz.jobapp.verify.Steps.pick;
import static com.zz.jobapp.verify.Steps.set;
import static com.zz.jobapp.verify.Steps.settle;
import static com.zz.jobapp.verify.Steps.text;
import static com.zz.jobapp.verify.Steps.titleRight;
import static com.zz.jobapp.verify.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.login.AddressDetailActivity;
import com.zz.jobapp.mvp2.login.CompanyVerify2Activity;
import com.zz.jobapp.mvp2.login.CompanyVerifyActivity;
import com.zz.jobapp.mvp2.login.PerfectStaffActivity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Company verification as a boss reaches it from the role choice: licence, profile, then the company side. */
@RunWith(RobolectricTestRunner.class)
public class CompanyVerifyTest {

    static LoginBean login(BackendServer server, String mobile) {
        // Seeded with status 0 so that the boss choice opens the licence screen.
        Fixtures.user(server, mobile, "123456", 0);
        return Fixtures.api().login(Fixtures.params("mobile", mobile, "password", "123456")).blockingFirst().data;
    }

    static Activity bossChoice(LoginBean login) throws Exception {
        Robolectric.buildActivity(SelectRoleActivity.class, new Intent().putExtra("bean", login)).setup().get()
                .findViewById(R.id.tv_boss).performClick();
        return AppRun.follow(8000);
    }

    static CompanyEditBean company(String token) {
        return Fixtures.api().companyEditInfo(Fixtures.params("token", token)).blockingFirst().data;
    }

    @Test
    public void bossVerifiesCompanyCompletesProfileAndEntersCompanySide() throws Exception {
        BackendServer server = AppRun.server();
        LoginBean login = login(server, "13811110001");
        Activity verify = bossChoice(login);
        assertEquals(CompanyVerifyActivity.class, verify.getClass());

        // An empty submit checks the company name first, then the licence, each with its own
        // toast.
        click(verify, R.id.tv_submit);
        toast("请输入公司全称");
        set(verify, R.id.et_company_name, "星河科技");
        click(verify, R.id.tv_submit);
        toast("请上传营业执照");
        pick(verify.findViewById(R.id.iv_license)::performClick, "license.png");
        settle();
        click(verify, R.id.tv_submit);

        // A new company name leads to the profile step, and the licence screen closes.
        Activity profile = AppRun.follow(8000);
        assertEquals(CompanyVerify2Activity.class, profile.getClass());
        assertTrue(verify.isFinishing());
        AppRun.until(() -> "星河科技".equals(text(profile, R.id.tv_company_name)), 8000);
        // Next is refused until the required parts are filled; logo and address are what this test
        // adds before it passes.
        click(profile, R.id.tv_next);
        toast("您的资料还没有完善完全");

        pick(profile.findViewById(R.id.iv_logo)::performClick, "logo.png");
        // The logo saves without leaving the screen, so the backend is polled for it.
        AppRun.until(() -> !company(login.token).getLogo().isEmpty(), 8000);

        click(profile, R.id.layout_address2);
        Activity address = AppRun.follow(8000);
        assertEquals(AddressDetailActivity.class, address.getClass());
        titleRight(address);
        toast("请输入详细地址");
        set(address, R.id.et_content, "科技园南区1栋");
        titleRight(address);
        back(profile, address);
        // Right after back returns, the address shows on the step list and is already stored in
        // the backend.
        assertEquals("科技园南区1栋", text(profile, R.id.tv_company_address2));
        assertEquals("科技园南区1栋", company(login.token).getAddress());

        settle();
        click(profile, R.id.tv_next);
        // Only after this step are the token and is_company 1 written to storage.
        assertEquals(Main2Activity.class, AppRun.follow(8000).getClass());
        assertEquals(login.token, SPUtils.getInstance().getString("token"));
        assertEquals(1, SPUtils.getInstance().getInt("is_company"));
    }

    @Test
    public void joiningAnExistingCompanyGoesThroughStaffApplicationAndReview() throws Exception {
        BackendServer server = AppRun.server();
        // Creating the company first under another mobile makes the same name an existing company.
        Fixtures.company(server, "13811110002", "云帆网络");
        LoginBean login = login(server, "13811110003");
        Activity verify = bossChoice(login);
        set(verify, R.id.et_company_name, "云帆网络");
        pick(verify.findViewById(R.id.iv_license)::performClick, "license.png");
        settle();
        click(verify, R.id.tv_submit);

        // Naming an existing company leads to the staff application instead of the profile steps.
        Activity staff = AppRun.follow(8000);
        assertEquals(PerfectStaffActivity.class, staff.getClass());
        click(staff, R.id.tv_next);
        toast("请输入你的姓名");
        // The name opens its own edit screen, while job and email are typed in place.
        click(staff, R.id.tv_name);
        Activity edit = AppRun.follow(8000);
        set(edit, R.id.et_content, "王小明");
        titleRight(edit);
        back(staff, edit);
        assertEquals("王小明", text(staff, R.id.tv_name));
        set(staff, R.id.tv_company_name, "云帆网络");
        // The application checks the name, then the job, before it submits.
        click(staff, R.id.tv_next);
        toast("请输入你的职位");
        set(staff, R.id.tv_job, "招聘专员");
        set(staff, R.id.tv_email, "hr@yunfan.cn");
        click(staff, R.id.tv_next);
        toast("提交成功，请等待审核");
        // Submitting closes the screen and leaves the application waiting for review.
        assertTrue(staff.isFinishing());

        // Choosing boss again now opens the licence screen, showing the review status with the
        // company name filled in.
        Activity again = bossChoice(login);
        assertEquals(CompanyVerifyActivity.class, again.getClass());
        assertEquals("资料审核中，请耐心等待", text(again, R.id.tv_status));
        assertEquals("云帆网络", text(again, R.id.et_company_name));
    }
}
