/*
 * Exercises WishJobActivity and WishIndustryActivity as pickers that finish with a result. Each
 * test opens a picker, chooses by tapping category rows or by searching, and reads the chosen
 * JobCateBean, or the list of them, from the intent the picker set before finishing. Categories
 * come from the fixture server, so each step first waits for the list adapter to fill. The
 * industry test checks the three-pick limit and that a repeated tap adds nothing, and that type
 * "1" turns the picker into a single pick that returns at once.
 */
package com.zz.jobapp.seeker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.mvp.job.WishIndustryActivity;
import com.zz.jobapp.mvp.job.WishJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The job-category and industry pickers that the résumé and job forms open for a result. */
@RunWith(RobolectricTestRunner.class)
public class WishPickerTest {

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Idling after setText lets anything the text change posted run before the search button reads
     * the field.
     */
    private static void search(Activity picker, String text) {
        ((EditText) picker.findViewById(R.id.et_content)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_search).performClick();
    }

    /**
     * A pick must both set RESULT_OK and finish the picker; the chosen bean is read from the
     * result extra named key.
     */
    private static JobCateBean picked(Activity picker, String key) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (JobCateBean) shadowOf(picker).getResultIntent().getSerializableExtra(key);
    }

    @Test
    public void jobCategoryIsPickedThroughThePopupOrBySearch() throws Exception {
        Seeker.signIn(AppRun.server(), "13900000601");
        Activity picker = Robolectric.buildActivity(WishJobActivity.class).setup().get();
        // The adapter is set only once the categories arrive, so its presence is the sign the list
        // is loaded.
        AppRun.until(() -> list(picker, R.id.recycler_view).getAdapter() != null, 5000);
        Seeker.clickRow(list(picker, R.id.recycler_view), "技术");
        // Tapping a first-level job category opens a popup window, not an activity; the newest
        // view held by the window manager is taken as that popup.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(picker.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        // The popup has its own two lists, recycler_view for the middle level and recycler_child
        // for the final choice.
        Seeker.clickRow(popup.findViewById(R.id.recycler_view), "移动开发");
        Seeker.clickRow(popup.findViewById(R.id.recycler_child), "iOS");
        assertEquals("iOS", picked(picker, "bean").name);

        Activity again = Robolectric.buildActivity(WishJobActivity.class).setup().get();
        // An empty search only shows a toast and leaves the picker open.
        search(again, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(again, "销售");
        // Waiting for exactly two matches makes sure the search result, not the category list, is
        // in the adapter before a row is picked.
        AppRun.until(() -> list(again, R.id.recycler_view).getAdapter() != null && list(again, R.id.recycler_view).getAdapter().getItemCount() == 2, 5000);
        Seeker.clickRow(list(again, R.id.recycler_view), "电话销售");
        assertEquals("电话销售", picked(again, "bean").name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void industriesArePickedUpToThreeOrOneAtOnce() throws Exception {
        Seeker.signIn(AppRun.server(), "13900000611");
        Activity picker = Robolectric.buildActivity(WishIndustryActivity.class).setup().get();
        // Three top-level industries must be loaded before rows are tapped.
        AppRun.until(() -> list(picker, R.id.recycler_view).getAdapter().getItemCount() == 3, 5000);
        Seeker.clickRow(list(picker, R.id.recycler_view), "互联网");
        Seeker.clickRow(list(picker, R.id.recycler_child), "游戏");
        // The same child tapped twice still counts once, as the 3/3 count and the three chips
        // below show.
        Seeker.clickRow(list(picker, R.id.recycler_child), "游戏");
        Seeker.clickRow(list(picker, R.id.recycler_view), "金融");
        Seeker.clickRow(list(picker, R.id.recycler_child), "银行");
        // Search matches go into their own list, recycler_search, and picking one adds to the same
        // selection.
        search(picker, "保险");
        AppRun.until(() -> list(picker, R.id.recycler_search).getAdapter() != null, 5000);
        Seeker.clickRow(list(picker, R.id.recycler_search), "保险");
        // Game, bank and the searched insurance make three of three.
        assertEquals("已选(3/3)", ((android.widget.TextView) picker.findViewById(R.id.tv_select_num)).getText().toString());
        Seeker.clickRow(list(picker, R.id.recycler_view), "制造");
        Seeker.clickRow(list(picker, R.id.recycler_child), "汽车");
        // A fourth pick is refused with a toast, and the chips stay the same three in the order
        // picked.
        assertEquals("已选择3个", ShadowToast.getTextOfLatestToast());
        assertEquals("[游戏, 银行, 保险]", Seeker.texts(picker.findViewById(R.id.flow_layout)).toString());
        // The save button is found by its text anywhere in the window.
        Seeker.clickText(picker.getWindow().getDecorView(), "保存");
        assertTrue(picker.isFinishing());
        // Multi-pick returns the whole selection under "list" rather than one bean.
        assertEquals(3, ((List<JobCateBean>) shadowOf(picker).getResultIntent().getSerializableExtra("list")).size());

        // With type "1" the first child tapped finishes the picker with that single bean.
        Activity single = Robolectric.buildActivity(WishIndustryActivity.class, new Intent().putExtra("type", "1")).setup().get();
        AppRun.until(() -> list(single, R.id.recycler_view).getAdapter().getItemCount() == 3, 5000);
        Seeker.clickRow(list(single, R.id.recycler_view), "制造");
        Seeker.clickRow(list(single, R.id.recycler_child), "汽车");
        assertEquals("汽车", picked(single, "bean").name);

        // Search in single mode also returns its pick at once.
        Activity searched = Robolectric.buildActivity(WishIndustryActivity.class, new Intent().putExtra("type", "1")).setup().get();
        search(searched, "保险");
        AppRun.until(() -> list(searched, R.id.recycler_search).getAdapter() != null, 5000);
        Seeker.clickRow(list(searched, R.id.recycler_search), "保险");
        assertEquals("保险", picked(searched, "bean").name);
    }
}
