/*
 * Static helpers the seeker tests share, built on the Fixtures API and Robolectric shadows. signIn
 * creates a seeker and stores its login, locate grants location and sets a GPS fix, and job posts
 * a job with a company token. The view helpers find and click TextViews by their shown text. API
 * calls end in blockingFirst, so each helper returns only after the server has answered. The view
 * walks see only shown views, and clickRow sees only rows laid out, so a screen must be set up
 * before they are used.
 */
package com.zz.jobapp.seeker;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.Constant;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.utils.LoginUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the seeker tests share: a signed-in job seeker, the device's location, the texts a screen shows. */
final class Seeker {
    /**
     * Only static helpers; no instances are made.
     */
    private Seeker() {
    }

    /** Registers a job seeker and keeps the sign-in as the login screen does; the process starts with no location fix. */
    static LoginBean signIn(BackendServer server, String mobile) {
        Fixtures.user(server, mobile, "123456", 0);
        // blockingFirst waits for the login reply; its data bean is what LoginUtils then stores as
        // the app's login.
        LoginBean bean = api().login(params("mobile", mobile, "password", "123456")).blockingFirst().data;
        LoginUtils.setLoginInfo(bean);
        // Constant.lat is a static that outlives a test, so it is cleared here to start each
        // seeker with no location.
        Constant.lat = null;
        return bean;
    }

    /** Grants location and gives the device a GPS position. */
    static void locate(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted so no permission check stands between the app
        // and the fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Posts a job of the named category at the company's newest address. */
    static void job(String boss, String cate, String salary, String education) {
        // The first entry of the company's address list is used, so the company must already have
        // an address or get(0) throws.
        String address = api().addressList(params("token", boss)).blockingFirst().data.get(0).getId();
        // The category id is found by name in the whole tree fetched from the server; an unknown
        // name sends null as job_cate_id.
        api().addJobs(params("token", boss, "job_cate_id", cateId(api().jobCateList(params()).blockingFirst().data, cate),
                "desc", "工作内容", "address_id", address, "experience", "1-3年", "education", education, "salary", salary,
                "keywords", "", "industry_cate_ids", "")).blockingFirst();
    }

    /**
     * Depth-first search that returns the first id whose name equals the given one, checking each
     * node before its children and earlier siblings before later ones. Null means no match, and a
     * node with null child is a leaf. For a tree 技术 → 移动开发 → iOS, asking for "iOS" checks 技术,
     * recurses into its children, then into 移动开发's children, and returns iOS's id.
     */
    static String cateId(List<JobCateBean> tree, String name) {
        for (JobCateBean c : tree) {
            String id = name.equals(c.name) ? c.id : c.child == null ? null : cateId(c.child, name);
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    /** Lays out a list as a tall screen would and clicks its row that shows the text (null: its first row). */
    static void clickRow(RecyclerView list, String text) {
        // A RecyclerView only creates views for rows that fit the laid-out height, so rows beyond
        // 6000 px are never reachable here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when one of its shown TextViews reads exactly the text; with null the
            // first laid-out child is taken. Only the first match is clicked.
            if (text == null || texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The message lists every shown text in the list so a failure shows which rows were there.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Clicks the shown TextView under a view that reads the text. */
    static void clickText(View view, String text) {
        // The whole text must match and the view must be shown; the walk goes on through all
        // children, so every matching TextView is clicked, not only the first.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also fails when any ancestor is hidden, so texts under a hidden group are left
        // out; children are visited depth-first in index order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
