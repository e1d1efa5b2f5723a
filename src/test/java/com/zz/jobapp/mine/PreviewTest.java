/*
 * A boss adds one image URL and one video URL, served under the backend's files path, to its
 * company. The seeker then opens that company's detail screen and clicks each photo entry. The
 * picture starts GPreviewActivity, and the video starts VideoActivity with its URL, whose back
 * button finishes it.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewActivity;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.R;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.image.VideoActivity;
import com.zz.jobapp.mvp.job.CompanyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A company's photos open in the image preview, its videos in the video player. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void photoOpensPreviewAndVideoOpensPlayer() throws Exception {
        Mine.signIn("13912000501");
        SearchCompanyBean c = Mine.company("13912000502", "庚公司");
        String boss = (String) Mine.server.state().user("13912000502").get("token");
        String photo = Mine.server.url() + "files/a.png", video = Mine.server.url() + "files/b.mp4";
        // Both URLs go in one comma-joined image value. The detail lists them in that order, with
        // the photo at index 0 and the video at index 1.
        api().addImage(params("token", boss, "image", photo + "," + video)).blockingFirst();

        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                        .putExtra("company_id", c.getCompany_id())).setup().get();
        View root = detail.getWindow().getDecorView();
        // Waits for both rows to load before getChildAt reads the list's item views.
        until(() -> rows(root, R.id.recycler_photo) == 2);
        RecyclerView photos = detail.findViewById(R.id.recycler_photo);

        photos.getChildAt(0).performClick();
        GPreviewActivity preview = AppRun.launch(started(GPreviewActivity.class));
        // The launched preview must stay open rather than finish at once.
        assertTrue(!preview.isFinishing());

        photos.getChildAt(1).performClick();
        Intent play = started(VideoActivity.class);
        // The player receives the video URL unchanged in the "url" extra.
        assertEquals(video, play.getStringExtra("url"));
        VideoActivity player = AppRun.launch(play);
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }
}
