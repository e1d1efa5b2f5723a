/*
 * Exercises the job detail screen against the test backend, opened with the job id under "id".
 * job() creates a company, posts one Android job through the API, signs a seeker in and finds the
 * job's id through the seeker's search. It also leaves the seeker's session in me and the boss's
 * user id in bossUid for the assertions. open() starts the detail and waits for its salary. The
 * first test checks the displayed fields and map marker, then applying, collecting and the chat
 * hand-off. The second test checks the report screen's type check and that one attached image is
 * uploaded with the report.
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
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.PhotoReportAdapter;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.im.ChattingActivity;
import com.zz.jobapp.mvp.job.JobDetailActivity;
import com.zz.jobapp.mvp.job.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The job detail screen as the lists open it (the job id under "id"): apply, collect, chat, report, map. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    /**
     * Set by each test before job() runs, from AppRun.server().
     */
    private BackendServer server;
    private LoginBean me;
    private String bossUid;

    /** A posted Android job (深圳 南山, at 22.53, 113.93) seen from a signed-in seeker's list; answers its id. */
    private String job(String bossMobile, String seekerMobile) {
        String boss = Fixtures.company(server, bossMobile, "详情公司" + bossMobile);
        api().addJobs(params("token", boss, "job_cate_id", Seeker.cateId(api().jobCateList(params()).blockingFirst().data, "Android"), "desc", "<p>写代码</p>", "address_id",
                api().addressList(params("token", boss)).blockingFirst().data.get(0).getId(), "experience", "3-5年",
                "education", "本科", "salary", "10-20k", "keywords", "Kotlin，Jetpack", "industry_cate_ids", "")).blockingFirst();
        bossUid = String.valueOf(server.state().user(bossMobile).get("id"));
        me = Seeker.signIn(server, seekerMobile);
        for (JobHomeBean j : api().jobList(params("token", me.token, "search", "详情公司" + bossMobile)).blockingFirst().data) {
            // Returns the first search hit; the loop never goes past it.
            return j.id;
        }
        // Reached only when the search found nothing, so the test fails here instead of opening a
        // blank detail.
        throw new AssertionError("no job");
    }

    private JobDetailActivity open(String id) throws Exception {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The salary text is the last sign that the detail request has answered and the screen is
        // filled.
        AppRun.until(() -> text(detail, R.id.tv_salary).equals("10-20k"), 5000);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the toast an answer shows. */
    private static void toast(String toast) throws Exception {
        // Compares only the latest toast, so an earlier toast with the same text would also
        // satisfy it.
        AppRun.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void detailAppliesCollectsAndOpensTheChat() throws Exception {
        server = AppRun.server();
        String id = job("13900000401", "13900000402");
        JobDetailActivity detail = open(id);
        assertEquals("Android", text(detail, R.id.tv_job));
        // The address shown is the city and district of the company's first address, run together.
        assertEquals("深圳市南山区", text(detail, R.id.tv_address));
        assertEquals("3-5年", text(detail, R.id.tv_experience));
        // The description is posted as HTML and shown as rendered text, so only the trimmed text
        // is compared.
        assertEquals("写代码", text(detail, R.id.tv_desc).trim());
        // Keywords posted with a full-width comma appear as two separate tags.
        assertEquals("[Kotlin, Jetpack]", Seeker.texts(detail.findViewById(R.id.flow_layout)).toString());
        MapView map = detail.findViewById(R.id.map_view);
        // The map's first marker must sit at the address latitude, within a tolerance of 1e-9.
        assertEquals(22.53, map.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);

        detail.findViewById(R.id.tv_toudi).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.wheel_first)).setValue(1);
        picker.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一键投递", text(detail, R.id.tv_toudi));
        assertTrue(api().mySend(params("token", me.token)).blockingFirst().data == null
                || api().mySend(params("token", me.token)).blockingFirst().data.isEmpty());

        // The second tap confirms the wheel at its default choice, and this one does apply.
        detail.findViewById(R.id.tv_toudi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        toast("投递成功");
        AppRun.until(() -> text(detail, R.id.tv_toudi).equals("已投递"), 5000);
        // The applied job is the first entry in the seeker's sent list.
        assertEquals(id, api().mySend(params("token", me.token)).blockingFirst().data.get(0).id);

        detail.findViewById(R.id.iv_collection).performClick();
        toast("收藏成功");
        AppRun.until(() -> detail.findViewById(R.id.iv_collection).isSelected(), 5000);
        // Idling between the two taps on the collection icon, so the second tap, which uncollects,
        // is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_collection).performClick();
        toast("已取消收藏");
        AppRun.until(() -> !detail.findViewById(R.id.iv_collection).isSelected(), 5000);

        detail.findViewById(R.id.tv_chat).performClick();
        // A one-slot array lets the lambda store the intent it finds, so the intent can be used
        // after the wait.
        Intent[] chat = new Intent[1];
        AppRun.until(() -> (chat[0] = AppRun.nextStarted()) != null, 5000);
        assertEquals(ChattingActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat opens with the boss's IM id, which is "b" followed by the boss's user id.
        assertEquals("b" + bossUid, ((ChatInfo) chat[0].getSerializableExtra("chatInfo")).getId());
        // Opening the chat also records the boss in the seeker's chat list.
        assertEquals(bossUid, api().chatUserList(params("token", me.token, "is_company", "0")).blockingFirst().data.get(0).user_id);
    }

    @Test
    public void reportNeedsATypeAndCarriesTheUploadedImage() throws Exception {
        server = AppRun.server();
        String id = job("13900000411", "13900000412");
        JobDetailActivity detail = open(id);
        detail.findViewById(R.id.iv_jubao).performClick();
        Activity report = AppRun.follow(1000);
        assertEquals(ReportActivity.class, report.getClass());

        // Submitting with no type chosen is refused at once with the type toast, so no wait is
        // needed.
        Seeker.clickText(report.getWindow().getDecorView(), "提交");
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        ((RadioButton) report.findViewById(R.id.radio_btn2)).setChecked(true);
        ((TextView) report.findViewById(R.id.et_content)).setText("要求先交押金");
        // Writes a few bytes to a file in the report screen's cache directory to serve as the
        // proof photo.
        File photo = new File(report.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ((PhotoReportAdapter) ((GridView) report.findViewById(R.id.grid_view)).getAdapter()).addData(photo);
        Seeker.clickText(report.getWindow().getDecorView(), "提交");
        toast("举报成功，我们会尽快处理");
        // A successful report finishes the screen after its toast.
        assertTrue(report.isFinishing());

        List<Map<String, Object>> reports = server.state().reports();
        Map<String, Object> sent = reports.get(reports.size() - 1);
        assertEquals(id, sent.get("job_id"));
        // radio_btn2 is expected to store the title "兼职刷单".
        assertEquals("兼职刷单", sent.get("title"));
        assertEquals("要求先交押金", sent.get("content"));
        // One photo gives image1, a URL on the test server; image2 must be absent.
        assertTrue(String.valueOf(sent.get("image1")).startsWith(server.url()));
        assertFalse(sent.containsKey("image2"));
    }
}
