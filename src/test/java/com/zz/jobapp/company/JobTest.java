/*
 * Drives the company app under Robolectric to check several flows. They cover two-step job posting
 * with its validation toasts, the job-management screen with its VIP gate, closing, reopening and
 * editing a job, reordering jobs by drag, and adding and deleting work addresses. Each test signs
 * in a fresh boss with its own mobile through CompanyRun.boss. Each started activity is followed
 * by taking its intent from CompanyRun.next and launching it with AppRun.launch, while pickers and
 * sub-screens return results through receiveResult or CompanyRun.back. Outcomes are checked on
 * screen and through the api, so a check covers what the server stored.
 */
package com.zz.jobapp.company;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.company.CompanyRun.shows;
import static com.zz.jobapp.company.CompanyRun.tap;
import static com.zz.jobapp.company.CompanyRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobManageListBean;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.mine.VipActivity;
import com.zz.jobapp.mvp2.talent.AddressManageActivity;
import com.zz.jobapp.mvp2.talent.ReleaseJob2Activity;
import com.zz.jobapp.mvp2.talent.ReleaseJobActivity;
import com.zz.jobapp.mvp2.talent.ReleaseSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Posting, editing, closing, reopening and ordering the company's jobs, and the work addresses they use. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobTest {

    @Test
    public void postJobInTwoStepsFromTheTalentScreen() throws Exception {
        BackendServer server = AppRun.server();
        // No category ids are passed, so this boss starts with no jobs and myJobs below holds only
        // the one posted here.
        String token = CompanyRun.boss(server, "13013130021");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(main.findViewById(R.id.iv_add));
        ReleaseJobActivity release = AppRun.launch(CompanyRun.next());

        // Pressing next early shows a toast for the first missing field; the test then fills the
        // fields in the order the toasts ask for them: name, description, address.
        tap(release.findViewById(R.id.tv_next));
        assertEquals("请选择职位名称", ShadowToast.getTextOfLatestToast());
        tap(release.findViewById(R.id.layout_job));
        // The category picker screen is never run. Its result, id 6 with name Android, is built
        // here and delivered for the request intent it started.
        JobCateBean cate = new JobCateBean();
        cate.id = "6";
        cate.name = "Android";
        shadowOf(release).receiveResult(CompanyRun.next(), Activity.RESULT_OK, new Intent().putExtra("bean", cate));
        tap(release.findViewById(R.id.tv_next));
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());

        tap(release.findViewById(R.id.layout_desc));
        Intent request = CompanyRun.next();
        Activity editor = AppRun.launch(request);
        ((TextView) editor.findViewById(R.id.et_content)).setText("开发安卓应用");
        tap(CompanyRun.find(editor.getWindow().getDecorView(), "保存"));
        CompanyRun.back(release, request, editor);
        tap(release.findViewById(R.id.tv_next));
        assertEquals("请选择工作地址", ShadowToast.getTextOfLatestToast());

        tap(release.findViewById(R.id.layout_address));
        request = CompanyRun.next();
        Activity addresses = AppRun.launch(request);
        // Waits until the address list shows 科技园, then picks its first row.
        shows(addresses.getWindow().getDecorView(), "科技园");
        tap(((RecyclerView) addresses.findViewById(R.id.recycler_view)).getChildAt(0));
        CompanyRun.back(release, request, addresses);
        // All three choices must be on the first step's screen before moving on.
        assertTrue(texts(release.getWindow().getDecorView()).containsAll(Arrays.asList("Android", "开发安卓应用", "科技园")));
        tap(release.findViewById(R.id.tv_next));
        ReleaseJob2Activity step2 = AppRun.launch(CompanyRun.next());

        // Step two validates too: experience comes first, and after the three pickers the keyword
        // is still missing.
        tap(step2.findViewById(R.id.tv_submit));
        assertEquals("请选择工作经验", ShadowToast.getTextOfLatestToast());
        // Positions 2, 3 and 2 go to experience, education and salary; the stored job below must
        // read 1-3年 and 5-10k from these choices.
        pick(step2, R.id.layout_exp, 2);
        pick(step2, R.id.layout_education, 3);
        pick(step2, R.id.layout_salary, 2);
        tap(step2.findViewById(R.id.tv_submit));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        tap(step2.findViewById(R.id.layout_word));
        // The keyword screen's answer comes back under "content".
        shadowOf(step2).receiveResult(CompanyRun.next(), Activity.RESULT_OK, new Intent().putExtra("content", "Kotlin"));
        tap(step2.findViewById(R.id.tv_submit));

        // Submitting starts ReleaseSuccessActivity with the toast 发布成功, and by the time it is
        // launched the first step's screen must be finishing.
        Intent success = CompanyRun.next();
        assertEquals(ReleaseSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        AppRun.launch(success);
        assertTrue(release.isFinishing());
        // Status 1 lists open jobs; index 0 is the only job this boss has.
        List<JobManageListBean> jobs = api().myJobs(params("token", token, "status", "1")).blockingFirst().data;
        assertEquals("Android", jobs.get(0).job_name);
        assertEquals("1-3年 5-10k", jobs.get(0).experience + " " + jobs.get(0).salary);
    }

    @Test
    public void jobManagementKeepsItsVipGateAndClosesReopensAndEditsAJob() throws Exception {
        BackendServer server = AppRun.server();
        // Category 3 gives this boss one Java job from the start.
        String token = CompanyRun.boss(server, "13013130022", "3");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The 我的 tab is clicked through the parent of its label; the job-management row exists
        // only once that page's view is built.
        tap((View) CompanyRun.find(root, "我的").getParent());
        AppRun.until(() -> main.findViewById(R.id.layout_job_manage) != null, 8000);
        tap(main.findViewById(R.id.layout_job_manage));
        Activity manage = AppRun.launch(CompanyRun.next());
        // Without VIP the release button reads 开通VIP and starts VipActivity.
        assertEquals("开通VIP", ((TextView) manage.findViewById(R.id.tv_release)).getText().toString());
        tap(manage.findViewById(R.id.tv_release));
        assertEquals(VipActivity.class.getName(), CompanyRun.next().getComponent().getClassName());

        // VIP is switched on at the server. Going to 人才 and back to 我的 is how the test gets is_vip
        // 1 into SPUtils, and it waits for that before reopening management.
        server.state().setVip("13013130022", true);
        tap((View) CompanyRun.find(root, "人才").getParent());
        tap((View) CompanyRun.find(root, "我的").getParent());
        AppRun.until(() -> SPUtils.getInstance().getInt("is_vip") == 1, 8000);
        tap(main.findViewById(R.id.layout_job_manage));
        manage = AppRun.launch(CompanyRun.next());
        // With VIP the same button reads 发布职位 and starts ReleaseJobActivity.
        assertEquals("发布职位", ((TextView) manage.findViewById(R.id.tv_release)).getText().toString());
        tap(manage.findViewById(R.id.tv_release));
        assertEquals(ReleaseJobActivity.class.getName(), CompanyRun.next().getComponent().getClassName());

        shows(manage.getWindow().getDecorView(), "Java");
        tap(((RecyclerView) manage.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent detailRequest = CompanyRun.next();
        String id = api().myJobs(params("token", token)).blockingFirst().data.get(0).id;
        // The detail screen receives the job's server id under "id".
        assertEquals(id, detailRequest.getStringExtra("id"));
        // Triples of button text, toast and resulting status. At i=0 the open job's button reads
        // 关闭职位, closing toasts 职位已关闭 and leaves status 4. At i=3 the button reads 开放职位, reopening
        // toasts 职位已开放 and leaves status 1.
        String[] toggles = {"关闭职位", "职位已关闭", "4", "开放职位", "职位已开放", "1"};
        for (int i = 0; i < toggles.length; i += 3) {
            // A new detail screen is launched each round, since the previous one finishes after
            // the confirm.
            Activity detail = AppRun.launch(detailRequest);
            shows(detail.getWindow().getDecorView(), toggles[i]);
            tap(detail.findViewById(R.id.tv_kaiguan));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            AppRun.until(detail::isFinishing, 8000);
            assertEquals(toggles[i + 1], ShadowToast.getTextOfLatestToast());
            // Status is compared as its string form, whatever the field's type.
            assertEquals(toggles[i + 2], "" + api().myJobs(params("token", token)).blockingFirst().data.get(0).status);
        }

        Activity detail = AppRun.launch(detailRequest);
        tap(detail.findViewById(R.id.tv_edit));
        ReleaseJobActivity edit = AppRun.launch(CompanyRun.next());
        // The edit screen is filled from the job, so its name and address must show.
        shows(edit.getWindow().getDecorView(), "工作内容");
        assertTrue(texts(edit.getWindow().getDecorView()).containsAll(Arrays.asList("Java", "科技园")));
        Intent[] next = new Intent[1];
        // Taps next again on each pass until an activity starts, with each tap running the looper
        // first; the array carries the started intent out of the lambda.
        AppRun.until(() -> {
            tap(edit.findViewById(R.id.tv_next)); // "资料为空" until the job's editable fields have come
            return (next[0] = AppRun.nextStarted()) != null;
        }, 8000);
        ReleaseJob2Activity step2 = AppRun.launch(next[0]);
        // Step two starts with the stored salary 5-10k, and position 3 on the salary wheel must
        // give the 10-20k checked at the end.
        assertEquals("5-10k", ((TextView) step2.findViewById(R.id.tv_salary)).getText().toString());
        pick(step2, R.id.layout_salary, 3);
        tap(step2.findViewById(R.id.tv_submit));
        // The keyword is required again on an edit.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        tap(step2.findViewById(R.id.layout_word));
        shadowOf(step2).receiveResult(CompanyRun.next(), Activity.RESULT_OK, new Intent().putExtra("content", "Spring"));
        tap(step2.findViewById(R.id.tv_submit));
        assertEquals(ReleaseSuccessActivity.class.getName(), CompanyRun.next().getComponent().getClassName());
        JobManageListBean job = api().myJobs(params("token", token)).blockingFirst().data.get(0);
        // Any 深圳市 is removed from the address, so the check reads only 南山区 alongside name and
        // salary.
        assertEquals("Java 10-20k 南山区", job.job_name + " " + job.salary + " " + job.address.replace("深圳市", ""));
    }

    @Test
    public void sortingJobsReordersTheTalentTabs() throws Exception {
        BackendServer server = AppRun.server();
        // Categories 3 and 6 give Java and Android jobs, and the tabs first list 推荐, then Android,
        // then Java.
        CompanyRun.boss(server, "13013130023", "3", "6");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View tabs = main.findViewById(R.id.scroll_indicator);
        shows(tabs, "Java");
        assertEquals(Arrays.asList("推荐", "Android", "Java"), texts(tabs));

        tap(main.findViewById(R.id.iv_sort));
        Activity sort = AppRun.launch(CompanyRun.next());
        RecyclerView list = sort.findViewById(R.id.recycler_view);
        shows(list, "Java");
        // settle lays the sort list out and ends pending scrolling, so holders exist at positions
        // 0 and 1.
        CompanyRun.settle(list.getRootView());
        // The drag runs through the adapter's drag callback, not touch events: the holder at 1 is
        // selected, moved to position 0, then cleared to end the drag.
        DragAndSwipeCallback drag = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule().getItemTouchHelperCallback();
        RecyclerView.ViewHolder java = list.findViewHolderForAdapterPosition(1);
        drag.onSelectedChanged(java, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMoved(list, java, 1, list.findViewHolderForAdapterPosition(0), 0, 0, 0);
        drag.clearView(list, java);
        // Ending the drag saves the order, toasts 排序已保存 and finishes the sort screen.
        AppRun.until(sort::isFinishing, 8000);
        assertEquals("排序已保存", ShadowToast.getTextOfLatestToast());
        // The main screen's tabs must then follow the new order, with Java before Android.
        AppRun.until(() -> {
            CompanyRun.settle(tabs.getRootView()); // lays the new tabs out
            return texts(tabs).equals(Arrays.asList("推荐", "Java", "Android"));
        }, 8000);
    }

    @Test
    public void addressListAddsAPlaceFoundOnTheMapAndDeletesOne() throws Exception {
        BackendServer server = AppRun.server();
        // The new company's address list already shows 科技园, which the test later deletes.
        String token = CompanyRun.boss(server, "13013130024");
        Activity addresses = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        View root = addresses.getWindow().getDecorView();
        shows(root, "科技园");
        tap(CompanyRun.find(root, "添加"));
        Intent request = CompanyRun.next();
        // The add button starts the map screen with type 1.
        assertEquals(1, request.getIntExtra("type", 0));
        Activity map = AppRun.launch(request);
        // Searching with an empty field only toasts 请输入地址.
        tap(map.findViewById(R.id.tv_search));
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        // The device's geocoder finds nothing here: the place comes back as VerifyMapActivity returns a picked one.
        map.finish();
        // The extras carry the full address in content and the district in country; lat and lon
        // are passed as strings.
        shadowOf(addresses).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("content", "广东省深圳市福田区深南大道")
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("country", "福田区")
                .putExtra("lat", "22.54").putExtra("lon", "114.05"));
        shows(root, "广东省深圳市福田区深南大道");
        // The new row also shows province, city and district joined by "·".
        assertTrue(texts(root).contains("广东省·深圳市·福田区"));

        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        // A long press on the row holding 科技园 asks for confirmation. After tv_sure the row must
        // go, and the server must keep only the new address.
        list.findContainingItemView(CompanyRun.find(list, "科技园")).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppRun.until(() -> !texts(root).contains("科技园"), 8000);
        assertEquals(1, api().addressList(params("token", token)).blockingFirst().data.size());

        // The new address is deleted the same way, emptying the list.
        list.findContainingItemView(CompanyRun.find(list, "广东省深圳市福田区深南大道")).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppRun.until(() -> !texts(root).contains("广东省深圳市福田区深南大道"), 8000);
    }

    /** Opens the picker of the row, turns its wheel to the position and confirms. */
    static void pick(Activity screen, int row, int position) throws Exception {
        tap(screen.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.wheel_first)).setValue(position);
        picker.findViewById(R.id.tv_sure).performClick();
    }
}
