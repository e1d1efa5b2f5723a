/*
 * Sets up one boss with a Java job and three seekers, each producing one interaction through the
 * api: one collects the job, one opens it, and the boss opens the third seeker's profile under
 * category 3. The test then opens the 消息 tab of Main2Activity, switches to 互动, and checks each
 * sub-tab for its line and its seeker. Each seeker is labelled "用户" plus the last four digits of
 * the mobile.
 */
package com.zz.jobapp.company;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.company.CompanyRun.find;
import static com.zz.jobapp.company.CompanyRun.settle;
import static com.zz.jobapp.company.CompanyRun.shows;
import static com.zz.jobapp.company.CompanyRun.tap;

import android.view.View;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.mvp2.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The company's messages tab: its 互动 page lists who collected its jobs, who viewed them, and whom it viewed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesTest {

    @Test
    public void interactionTabsListCollectorsViewersAndViewedTalents() throws Exception {
        BackendServer server = AppRun.server();
        String boss = CompanyRun.boss(server, "13013130031", "3");
        String collector = CompanyRun.seeker(server, "13113131331", "3", "1995-03-01", "1");
        String viewer = CompanyRun.seeker(server, "13113131332", "3", "1995-03-01", "2");
        CompanyRun.seeker(server, "13113131333", "3", "1995-03-01", "1");
        // The boss's only job, which both seekers' calls use.
        String job = api().myJobs(params("token", boss)).blockingFirst().data.get(0).id;
        api().collectJob(params("token", collector, "job_id", job)).blockingFirst();
        api().jobInfo(params("token", viewer, "job_id", job)).blockingFirst();
        // The boss opens the third seeker's profile, which should list that seeker under 我看过.
        api().personInfo(params("token", boss, "user_id", CompanyRun.uid(server, "13113131333"), "job_cate_id", "3")).blockingFirst();

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap((View) find(root, "消息").getParent());
        // 互动 can be tapped only once the messages page has loaded.
        AppRun.until(() -> find(root, "互动") != null, 8000);
        tap(find(root, "互动"));
        // settle ends the pager's scroll so texts counts the new page as on screen.
        settle(root);
        shows(root, "收藏了您的职位Java");
        shows(root, "用户1331");
        // Each row holds the sub-tab label, the line its rows must show, and the seeker shown
        // there.
        String[][] tabs = {{"看过我", "查看了您的职位Java", "用户1332"}, {"我看过", "用Java职位查看的", "用户1333"}};
        for (String[] tab : tabs) {
            tap(find(root, tab[0]));
            settle(root);
            shows(root, tab[1]);
            shows(root, tab[2]);
        }
    }
}
