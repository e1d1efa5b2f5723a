/*
 * Robolectric tests that register a company, log it in through the API, open the verification step
 * list with that login, and fill each profile step, checking the summary the step writes back to
 * the list. profile prepares the step list and waits for the company name to appear. open taps a
 * step and follows the screen it starts. enter fills and confirms the text dialog that several
 * steps share. Steps helpers do the clicks, dialog lookup, toasts and settling, and AppRun.until
 * polls for up to the given milliseconds.
 */
package com.zz.jobapp.verify;

import static com.zz.jobapp.verify.Steps.back;
import static com.zz.jobapp.verify.Steps.click;
import static com.zz.jobapp.verify.Steps.dialog;
import static com.zz.jobapp.verify.Steps.pick;
import static com.zz.jobapp.verify.Steps.set;
import static com.zz.jobapp.verify.Steps.settle;
import static com.zz.jobapp.verify.Steps.text;
import static com.zz.jobapp.verify.Steps.titleBack;
import static com.zz.jobapp.verify.Steps.titleRight;
import static com.zz.jobapp.verify.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.CompanyDetailBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.mvp2.login.CompanyVerify2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;

/** The profile steps of company verification, each on its own screen, saved and shown back on the step list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    static Activity profile(BackendServer server, String mobile, String name) throws Exception {
        Fixtures.company(server, mobile, name);
        // The login reply is fetched synchronously with blockingFirst and passed to the step list
        // as its loginbean extra.
        LoginBean login = Fixtures.api().login(Fixtures.params("mobile", mobile, "password", "123456")).blockingFirst().data;
        Activity profile = Robolectric.buildActivity(CompanyVerify2Activity.class, new Intent().putExtra("loginbean", login)).setup().get();
        // The step list fills in asynchronously, so the registered name showing up marks it as
        // ready.
        AppRun.until(() -> name.equals(text(profile, R.id.tv_company_name)), 8000);
        return profile;
    }

    /** Opens a step's screen from the step list. */
    static Activity open(Activity profile, int id) throws Exception {
        // Lets pending work finish before the click, so the step's screen is the next one
        // followed.
        settle();
        click(profile, id);
        return AppRun.follow(8000);
    }

    static void enter(String text) {
        // Uses whichever dialog is current, so a step's dialog must already be open.
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(text);
        d.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void textStepsSaveAndShowOnTheStepList() throws Exception {
        Activity profile = profile(AppRun.server(), "13822220001", "云杉网络");

        Activity type = open(profile, R.id.layout_company);
        titleRight(type);
        // Saving with no type chosen shows a prompt instead of saving.
        toast("请选择企业性质");
        click(type, R.id.layout_type);
        // Confirming an untouched wheel keeps its first value, which the summary shows as 国企.
        dialog().findViewById(R.id.tv_sure).performClick();
        click(type, R.id.layout_guimo);
        ((NumberPicker) dialog().findViewById(R.id.wheel_first)).setValue(4);
        dialog().findViewById(R.id.tv_sure).performClick();
        titleRight(type);
        back(profile, type);
        AppRun.until(() -> "国企|1000-9999人|".equals(text(profile, R.id.tv_company_info)), 8000);

        Activity welfare = open(profile, R.id.layout_fuli);
        click(welfare, R.id.iv_welfare_add);
        // An empty entry is refused and the dialog stays open for the next enter.
        enter("");
        assertTrue(dialog().isShowing());
        enter("五险一金");
        click(welfare, R.id.iv_time_add);
        enter("9:00-18:00");
        titleRight(welfare);
        back(profile, welfare);
        AppRun.until(() -> "五险一金|9:00-18:00".equals(text(profile, R.id.tv_company_fuli)), 8000);

        Activity binfo = open(profile, R.id.layout_gongshang);
        click(binfo, R.id.tv_faren);
        enter("张三");
        click(binfo, R.id.tv_b_money);
        enter("100");
        titleRight(binfo);
        back(profile, binfo);
        // The summary puts the registered company name before the entered fields, and the capital
        // of 100 reads back as 100万.
        AppRun.until(() -> "云杉网络|张三|100万".equals(text(profile, R.id.tv_company_gongshang)), 8000);

        Activity desc = open(profile, R.id.layout_desc);
        titleRight(desc);
        // Saving an empty description shows a prompt instead of saving.
        toast("请输入公司简介");
        set(desc, R.id.et_content, "专注云服务");
        titleRight(desc);
        back(profile, desc);
        AppRun.until(() -> "专注云服务".equals(text(profile, R.id.tv_company_desc)), 8000);

        settle();
        // The website step has no screen of its own; its dialog opens straight over the step list.
        click(profile, R.id.layout_http);
        enter("www.yunfan.cn");
        AppRun.until(() -> "www.yunfan.cn".equals(text(profile, R.id.tv_company_http)), 8000);
    }

    @Test
    public void photosUploadAndDeleteAndTheMapSetsTheRegion() throws Exception {
        BackendServer server = AppRun.server();
        Activity profile = profile(server, "13822220002", "海岸物流");

        Activity photos = open(profile, R.id.layout_photo);
        GridView grid = photos.findViewById(R.id.grid_view);
        settle();
        // With an empty album the first cell is the add button, so clicking it starts the picker
        // that supplies office.png.
        pick(() -> grid.performItemClick(null, 0, 0), "office.png");
        AppRun.until(() -> photos(grid) == 1, 8000);
        titleBack(photos);
        back(profile, photos);
        AppRun.until(() -> "已上传1张".equals(text(profile, R.id.tv_company_photo)), 8000);

        photos = open(profile, R.id.layout_photo);
        GridView grid2 = photos.findViewById(R.id.grid_view);
        AppRun.until(() -> photos(grid2) == 1, 8000);
        // Builds a fresh cell view from the adapter to reach the first photo's delete button, then
        // confirms the deletion dialog.
        grid2.getAdapter().getView(0, null, grid2).findViewById(R.id.iv_delete).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        AppRun.until(() -> photos(grid2) == 0, 8000);
        titleBack(photos);
        back(profile, photos);
        // With no photos left, the summary goes empty instead of reading 已上传0张.
        AppRun.until(() -> text(profile, R.id.tv_company_photo).isEmpty(), 8000);

        // Location permissions and a simulated GPS fix must be in place before the map screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity map = open(profile, R.id.layout_address);
        RecyclerView list = map.findViewById(R.id.recycler_view);
        Steps.rows(list, 1);
        // Picks the first nearby row, which sets the company's point.
        list.getChildAt(0).performClick();
        back(profile, map);
        // Robolectric's geocoder names no place, so the point is what the company keeps
        CompanyDetailBean saved = Fixtures.api().companyInfo(Fixtures.params("token", (String) server.state().user("13822220002").get("token"),
                "company_id", (String) server.state().user("13822220002").get("company_id"))).blockingFirst().data;
        // The coordinates come back as strings, so they are parsed and compared within 1e-6.
        assertEquals(22.54, Double.parseDouble(saved.getLat()), 1e-6);
        assertEquals(113.95, Double.parseDouble(saved.getLng()), 1e-6);
    }

    /** The album's photo count: the grid shows one more cell, the add button. */
    static int photos(GridView grid) {
        // For example, two photos give three cells, so the result is 2.
        return grid.getAdapter().getCount() - 1;
    }
}
