/*
 * Checks the résumé hub and the personal-info screen against the test backend. The first test
 * seeds a résumé through direct API calls, then opens the hub and compares its header, section
 * counts and certificate tags with what was stored. It then edits "my advantage" through the text
 * editor and confirms the change on screen and in the API. The second test fills the personal-info
 * screen opened with type 1, going through its validation toasts, wheels, date picker, text
 * dialogs and the image picker's callback. It then checks that saving opens the résumé hub with
 * type 1 and that the backend stored every field.
 */
package com.zz.jobapp.resume;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.resume.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.mine.MyInfoActivity;
import com.zz.jobapp.mvp.mine.MyResumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** The résumé hub with what is stored, personal info and "my advantage". */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void hubShowsStoredResumeAndEditsAdvantage() throws Exception {
        String token = signIn("13900003001");
        String cate = Fixtures.leafCategory();
        // The seeding goes straight to the API, so the hub has to show what the server already
        // holds. The birthday and advantage feed the header line checked below.
        api().editUser(params("token", token, "birthday", "1995-03-05", "advantage", "能吃苦")).blockingFirst();
        api().addIntention(params("token", token, "job_id", cate, "salary", "5-10k", "status", "全职")).blockingFirst();
        api().addWorkExprience(params("token", token, "company", "星辰科技", "industry_cate_id", "", "job_cate_id", cate,
                "start_date", "2018-09", "end_date", "2020-01", "work_content", "写代码", "department", "研发部", "is_hide", "0")).blockingFirst();
        api().addEducation(params("token", token, "school", "清华大学", "education", "本科", "major", "计算机")).blockingFirst();
        api().addBook(params("token", token, "pic", "教师资格证")).blockingFirst();
        MyResumeActivity hub = hub();
        // The header shows work years and age counted from the current year. In a year Y it
        // expects (Y − 2018) from the work start and (Y − 1995) from the birthday, joined by "·".
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        assertEquals("用户3001|" + (year - 2018) + "·" + (year - 1995) + "|能吃苦", text(hub, R.id.tv_name) + "|" + text(hub, R.id.tv_my_info)
                + "|" + text(hub, R.id.tv_advantage));
        assertEquals("1 1 0 1", count(hub, R.id.recycler_wish) + " " + count(hub, R.id.recycler_work) + " "
                + count(hub, R.id.recycler_project) + " " + count(hub, R.id.recycler_school));
        // The certificate is not counted; it is searched for as a text view anywhere under the tag
        // layout.
        assertTrue(find(hub.findViewById(R.id.tag_book), "教师资格证") != null);

        tap(hub, R.id.layout_advantage);
        Activity advantage = editor(hub);
        // The advantage editor opens already filled with the stored text. back() then returns
        // without saving before the real edit.
        assertEquals("能吃苦", ((EditText) advantage.findViewById(R.id.et_content)).getText().toString());
        back(hub, advantage);
        edit(hub, R.id.layout_advantage, "善于沟通");
        assertEquals("善于沟通", text(hub, R.id.tv_advantage));
        assertEquals("善于沟通", api().myResume(params("token", token)).blockingFirst().data.getAdvantage());
    }

    @Test
    public void personalInfoSavedFromOnboarding() throws Exception {
        String mobile = "13900003002";
        signIn(mobile);
        MyInfoActivity info = open(MyInfoActivity.class, new Intent().putExtra("type", 1));
        until(() -> mobile.equals(text(info, R.id.tv_mobile)));
        tap(info, R.id.layout_name);
        Activity name = editor(info);
        ((EditText) name.findViewById(R.id.et_name)).setText("");
        save(name);
        toast("请输入姓名");
        // The refused editor is still pending on the info screen, so it is handed back before
        // edit() opens a fresh one.
        back(info, name);
        edit(info, R.id.layout_name, "李雷");
        tap(info, R.id.layout_sex);
        // Wheel index 1 is expected to store sex "2", and the job-type wheel at index 1 to store
        // "兼职", as the final assertion reads them.
        wheel(1);
        tap(info, R.id.layout_job_type);
        wheel(1);
        tap(info, R.id.layout_birthday);
        // The date picker is confirmed on the date it opened at, so the stored birthday is
        // expected to be today's date, formatted as yyyy-MM-dd.
        pickDate();
        tap(info, R.id.layout_wechat);
        dialogText("lilei01");
        save(info);
        // Saving without an email must stop at the email toast, so the save goes through only
        // after the email dialog is filled.
        toast("请填写正确的邮箱");
        tap(info, R.id.layout_email);
        dialogText("li@example.com");
        // Writes a tiny .png file to stand as the chosen avatar image.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        tap(info, R.id.iv_avatar);
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getPath());
        // Delivers the pick through the picture library's static result listener, as if the user
        // had chosen the file in the gallery.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        save(info);
        until(info::isFinishing);

        Intent next = shadowOf(info).getNextStartedActivity();
        // After saving, the onboarding screen moves on to the résumé hub and passes type 1 along
        // with it.
        assertEquals(MyResumeActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getIntExtra("type", 0));
        Map<String, Object> u = server.state().user(mobile);
        assertEquals("李雷|2|兼职|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|lilei01|li@example.com",
                u.get("realname") + "|" + u.get("sex") + "|" + u.get("intention_type") + "|" + u.get("birthday") + "|"
                        + u.get("wechat_num") + "|" + u.get("email"));
        // The avatar is stored as a URL under the test server's files/ path ending in .png. This
        // means the file was uploaded before the profile was saved.
        assertTrue(String.valueOf(u.get("avatar")).startsWith(server.url() + "files/") && String.valueOf(u.get("avatar")).endsWith(".png"));
    }
}
