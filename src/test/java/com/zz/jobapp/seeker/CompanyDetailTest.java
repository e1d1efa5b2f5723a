/*
 * Walks the company page as the job detail opens it, keyed by company_id, against the test
 * backend. A company is set up through the API with its profile, one image and one Java job, and
 * then a seeker signs in. The page is checked for an unknown id, then for its header texts. Each
 * entry point is then followed in turn: photo preview, the jobs dialog, the HR page and its job
 * list, collecting, the map sheet and the report screen. The steps share one page activity, so
 * their order matters: the collection is made before the map sheet, and the report comes last.
 */
package com.zz.jobapp.seeker;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewActivity;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp.job.CompanyDetailActivity;
import com.zz.jobapp.mvp.job.HRDetailActivity;
import com.zz.jobapp.mvp.job.JobDetailActivity;
import com.zz.jobapp.mvp.job.ReportCompanyActivity;
import com.zz.jobapp.widget.CompanyJobDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The company page as the job detail opens it (company_id), its photos, HR, jobs, collect, report and map sheet. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {

    /**
     * Reads a text view's current text on the given activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void companyPageLeadsToPhotosHrJobsAndCollectsAndReports() throws Exception {
        BackendServer server = AppRun.server();
        String boss = Fixtures.company(server, "13900000501", "页面公司");
        api().editCompany(params("token", boss, "nature", "民营", "scale", "100-499人", "address", "科技园1号",
                "website", "www.example.com", "desc", "做软件")).blockingFirst();
        api().addImage(params("token", boss, "image", server.url() + "a.png")).blockingFirst();
        Seeker.job(boss, "Java", "10-20k", "本科");
        // The company id and the boss's user id are read from the server's stored user, not from
        // any API answer.
        String companyId = String.valueOf(server.state().user("13900000501").get("company_id"));
        String bossUid = String.valueOf(server.state().user("13900000501").get("id"));
        LoginBean me = Seeker.signIn(server, "13900000502");

        // An id of "0" matches no company, so the page must answer with the "公司不存在" toast.
        Activity gone = Robolectric.buildActivity(CompanyDetailActivity.class, new Intent().putExtra("company_id", "0")).setup().get();
        AppRun.until(() -> "公司不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The collect icon is tapped with no company loaded. Nothing is checked afterwards, so
        // this only requires the tap not to throw.
        gone.findViewById(R.id.iv_collection).performClick();

        Activity page = Robolectric.buildActivity(CompanyDetailActivity.class, new Intent().putExtra("company_id", companyId)).setup().get();
        AppRun.until(() -> text(page, R.id.tv_company_name).equals("页面公司"), 5000);
        // Only the start is compared, because the scale line carries more text after nature and
        // scale.
        assertTrue(text(page, R.id.tv_guimo).startsWith("民营丨100-499人"));
        assertEquals("www.example.com", text(page, R.id.tv_http));
        // One posted job gives the count "1" in the open-jobs label.
        assertEquals("在招职位/1个", text(page, R.id.tv_now_job));

        Seeker.clickRow(page.findViewById(R.id.recycler_photo), null);
        // Tapping a photo opens the image preview screen, read from the next started intent.
        assertEquals(GPreviewActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        page.findViewById(R.id.tv_now_job).performClick();
        Dialog jobs = ShadowDialog.getLatestDialog();
        // Tapping the open-jobs label shows a CompanyJobDialog instead of starting a screen.
        assertTrue(jobs instanceof CompanyJobDialog && jobs.isShowing());
        Seeker.clickRow(jobs.findViewById(R.id.recycler_view), "10-20k");
        assertEquals(JobDetailActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        Seeker.clickRow(page.findViewById(R.id.recycler_hr), "用户0501");
        // The HR row names the boss by its fixture user name. HRDetailActivity then lists that
        // HR's jobs, awaited below as one row.
        Activity hr = AppRun.follow(1000);
        assertEquals(HRDetailActivity.class, hr.getClass());
        AppRun.until(() -> ((RecyclerView) hr.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1, 5000);
        assertEquals("页面公司", text(hr, R.id.tv_company));
        Seeker.clickRow(hr.findViewById(R.id.recycler_view), "10-20k");
        assertEquals(JobDetailActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        page.findViewById(R.id.iv_collection).performClick();
        // The icon becomes selected only after the backend answers, so selection is awaited before
        // the toast is checked.
        AppRun.until(() -> page.findViewById(R.id.iv_collection).isSelected(), 5000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Collect type "2" lists collected companies, and the first must be this one.
        assertEquals("页面公司", api().myCollect(params("token", me.token, "type", "2", "page", "1")).blockingFirst().data.company.get(0).name);

        page.findViewById(R.id.tv_go_map).performClick();
        Seeker.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
        // Choosing 高德地图 on the map sheet ends in the install prompt toast, so that app is taken as
        // absent under the test.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());

        // Lets pending main-looper work run before the report icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.iv_jubao).performClick();
        Activity report = AppRun.follow(1000);
        assertEquals(ReportCompanyActivity.class, report.getClass());
        ((RadioButton) report.findViewById(R.id.radio_btn1)).setChecked(true);
        Seeker.clickText(report.getWindow().getDecorView(), "提交");
        // With a type chosen but no content, submitting must show the content toast, and the
        // report screen must stay open.
        AppRun.until(() -> "请填写举报内容".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(report.isFinishing());
        ((TextView) report.findViewById(R.id.et_content)).setText("爽约两次");
        // Lets the content change settle on the main looper before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        Seeker.clickText(report.getWindow().getDecorView(), "提交");
        AppRun.until(report::isFinishing, 5000);
        List<Map<String, Object>> reports = server.state().reports();
        assertEquals(companyId, reports.get(reports.size() - 1).get("company_id"));
        // The newest stored report must name this company, and radio_btn1 is expected to store the
        // title "面试爽约".
        assertEquals("面试爽约", reports.get(reports.size() - 1).get("title"));
    }
}
