/*
 * Drives a company user from the talent list into one seeker's résumé and checks that screen end
 * to end against the backend. The seeker gets a work record through the API before the main screen
 * is built, so the résumé holds it when first opened. The test then toggles collect on, starts a
 * chat and sends an interview, so the company's collection, chat and interview screens each list
 * the same seeker. Collect is toggled off only after those lists were checked.
 */
package com.zz.jobapp.company;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.company.CompanyRun.shows;
import static com.zz.jobapp.company.CompanyRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daofeng.baselibrary.witget.TitleBar;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp2.Main2Activity;
import com.zz.jobapp.mvp2.mine.MyCompanyChatActivity;
import com.zz.jobapp.mvp2.mine.MyCompanyCollectionActivity;
import com.zz.jobapp.mvp2.mine.MyCompanyInterviewActivity;
import com.zz.jobapp.mvp2.talent.TalentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A talent's résumé opened from the list: collect it, start a chat; the company's collected and chatted lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TalentDetailTest {

    @Test
    public void detailShowsResumeCollectsAndStartsChat() throws Exception {
        BackendServer server = AppRun.server();
        String boss = CompanyRun.boss(server, "13013130011", "3");
        String seeker = CompanyRun.seeker(server, "13113131311", "3", "1995-03-01", "1");
        // The work record must exist before the detail loads, because the "某科技" assertion reads
        // the résumé as first fetched.
        api().addWorkExprience(params("token", seeker, "company", "某科技", "job_cate_id", "3", "start_date", "2020-01",
                "end_date", "2023-01", "work_content", "写代码")).blockingFirst();
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shows(main.getWindow().getDecorView(), "用户1311");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        // findContainingItemView climbs from the matched text view to its list row, so the tap
        // lands on the row rather than on a child view that may have no click of its own.
        CompanyRun.tap(list.findContainingItemView(CompanyRun.find(list, "用户1311")));

        TalentDetailActivity detail = AppRun.follow(1000);
        View root = detail.getWindow().getDecorView();
        shows(root, "擅长13113131311");
        assertTrue(texts(root).contains("某科技"));

        // The collect button is the right image of the TitleBar found as the first child of the
        // content layout's first child, so moving the title bar in the layout breaks this lookup.
        View collect = ((TitleBar) ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getRightImage();
        CompanyRun.tap(collect);
        // The selected state flips only once the collect request has been handled, so the wait
        // comes before the toast is read.
        AppRun.until(() -> collect.isSelected(), 8000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        CompanyRun.tap(detail.findViewById(R.id.tv_chat));
        // A one-slot array lets the lambda store the started intent, since a local captured by a
        // lambda must be effectively final.
        Intent[] chat = new Intent[1];
        AppRun.until(() -> (chat[0] = AppRun.nextStarted()) != null, 8000);
        // The chat is opened with the seeker's uid as its id, carried in the serialized "chatInfo"
        // extra.
        assertEquals(CompanyRun.uid(server, "13113131311"), ((ChatInfo) chat[0].getSerializableExtra("chatInfo")).getId());

        // An interview needs a job id, so the boss's first posted job is read from myJobs inside
        // the same call.
        api().sendView(params("token", boss, "to_uid", CompanyRun.uid(server, "13113131311"), "view_time", "2030-01-02 10:00",
                "job_id", api().myJobs(params("token", boss)).blockingFirst().data.get(0).id, "address", "科技园")).blockingFirst();
        // asSubclass turns each Class in the mixed array into an activity class, so buildActivity
        // accepts it.
        for (Class<?> screen : new Class<?>[]{MyCompanyCollectionActivity.class, MyCompanyChatActivity.class, MyCompanyInterviewActivity.class}) {
            shows(Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup().get().getWindow().getDecorView(), "用户1311");
        }
        // A second tap on the same button un-collects it. It runs last so that the collection
        // screen above still had the seeker.
        CompanyRun.tap(collect);
        AppRun.until(() -> !collect.isSelected(), 8000);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
