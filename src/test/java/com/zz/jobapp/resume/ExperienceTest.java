/*
 * Adds, edits and deletes work experience, projects and education from MyResumeActivity. Each
 * outcome is checked both in the hub's rows and in the stored records fetched through api(). Each
 * form is first saved empty or half filled so that its validation toasts appear in order, and is
 * then completed. The date, industry and job pickers are driven through Steps helpers, and the
 * asserts expect every picked date to be the current month. The education test runs on a 360x640dp
 * screen. It ends by storing two schools through the API and checking that the hub lays out both
 * rows.
 */
package com.zz.jobapp.resume;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.resume.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.zz.jobapp.R;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.mvp.mine.EditEducationActivity;
import com.zz.jobapp.mvp.mine.MyResumeActivity;
import com.zz.jobapp.mvp.mine.SchoolActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Work experience, projects and education: added from the resume hub, edited and deleted from its lists. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceTest {
    /**
     * The current month in yyyy-MM form, which the stored start and end dates are compared
     * against.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());

    /** Opens the industry picker, taps the first child of the first industry and saves the picks. */
    private static void pickIndustry(Activity caller) throws Exception {
        tap(caller, R.id.tv_hangye);
        Activity picker = editor(caller);
        // Rows are tapped only once the industry list has items.
        until(() -> count(picker, R.id.recycler_view) > 0);
        // Tapping the first industry fills recycler_child with its children, and the first child
        // is the one picked; the caller then shows it as 电子商务.
        row(picker, R.id.recycler_view, 0).itemView.performClick();
        row(picker, R.id.recycler_child, 0).itemView.performClick();
        save(picker);
        // Returning to the caller is what makes it show the picked industry, as the assert after
        // pickIndustry checks.
        back(caller, picker);
    }

    private static String field(Activity a, int recyclerId, int viewId) {
        // Reads a text view from the first row, which is the only row in every list these tests
        // check.
        return ((TextView) row(a, recyclerId, 0).itemView.findViewById(viewId)).getText().toString();
    }

    /**
     * The add form accepts a save only after the company, industry, job, both dates, content and
     * department are set.
     */
    @Test
    public void workExperienceAddedEditedAndDeleted() throws Exception {
        String token = signIn("13900001002");
        MyResumeActivity hub = hub();
        tap(hub, R.id.iv_add_work);
        Activity add = editor(hub);
        // An empty save is refused for the missing company name first; each later save gets past
        // one more check.
        save(add);
        toast("请输入公司名称");
        edit(add, R.id.tv_name, "星辰科技");
        pickIndustry(add);
        assertEquals("电子商务", text(add, R.id.tv_hangye));
        save(add);
        toast("请选择职位");
        pickJob(add, R.id.tv_zhiwei, "Android");
        tap(add, R.id.tv_start_time);
        pickDate();
        save(add);
        // A start date alone is still refused, because both dates are needed.
        toast("请选择工作时间");
        tap(add, R.id.tv_end_time);
        pickDate();
        edit(add, R.id.tv_content, "写应用");
        edit(add, R.id.tv_bumen, "研发部");
        ((Switch) add.findViewById(R.id.cb_hide)).setChecked(true);
        // The hide switch is on, so the record is stored with is_hide 1.
        save(add);
        until(add::isFinishing);
        back(hub, add);
        until(() -> count(hub, R.id.recycler_work) == 1);
        // The row text joins the department and the job title with a middle dot.
        assertEquals("研发部·Android", field(hub, R.id.recycler_work, R.id.tv_job));
        MyResumeBean.ExpBean e = api().workExpList(params("token", token)).blockingFirst().data.get(0);
        assertEquals("星辰科技|电子商务|" + MONTH + "|" + MONTH + "|写应用|1", e.getCompany() + "|" + e.getIndustry() + "|"
                + e.getStart_date() + "|" + e.getEnd_date() + "|" + e.getWork_content() + "|" + e.getIs_hide());

        row(hub, R.id.recycler_work, 0).itemView.performClick();
        Activity edit = editor(hub);
        // The editor reopens with the hide switch still checked, loaded from the stored record.
        assertTrue(((Switch) edit.findViewById(R.id.cb_hide)).isChecked());
        pickJob(edit, R.id.tv_zhiwei, "Java");
        edit(edit, R.id.tv_bumen, "平台部");
        save(edit);
        until(edit::isFinishing);
        back(hub, edit);
        // The edited job and department must both appear in the hub row.
        until(() -> "平台部·Java".equals(field(hub, R.id.recycler_work, R.id.tv_job)));

        row(hub, R.id.recycler_work, 0).itemView.performClick();
        Activity del = editor(hub);
        tap(del, R.id.tv_delete);
        until(del::isFinishing);
        // Deleting from the editor removes the record on the backend before the hub is checked.
        assertTrue(api().workExpList(params("token", token)).blockingFirst().data.isEmpty());
        back(hub, del);
        // The hub's adapter must also drop to zero items, not only the server list.
        until(() -> ((RecyclerView) hub.findViewById(R.id.recycler_work)).getAdapter().getItemCount() == 0);
    }

    /**
     * The project form checks name, start time and link in turn; the role, description and content
     * are filled before those checks are reached.
     */
    @Test
    public void projectAddedEditedAndDeleted() throws Exception {
        String token = signIn("13900001003");
        MyResumeActivity hub = hub();
        tap(hub, R.id.iv_add_project);
        Activity add = editor(hub);
        save(add);
        toast("请输入项目名称");
        edit(add, R.id.tv_name, "招聘应用");
        edit(add, R.id.tv_juese, "开发");
        edit(add, R.id.tv_desc, "求职端");
        save(add);
        // Name, role and description are already filled, so the next refusal is for the start
        // time.
        toast("请选择开始时间");
        tap(add, R.id.tv_start_time);
        pickDate();
        tap(add, R.id.tv_end_time);
        pickDate();
        edit(add, R.id.tv_content, "上线");
        save(add);
        // With both dates and the content set, the project link is the last required field.
        toast("请输入项目链接");
        edit(add, R.id.tv_http, "http://example.com/app");
        save(add);
        until(add::isFinishing);
        back(hub, add);
        until(() -> count(hub, R.id.recycler_project) == 1);
        MyResumeBean.ProjectBean p = api().projectList(params("token", token)).blockingFirst().data.get(0);
        // desc holds the description and desc2 holds the content entered in tv_content.
        assertEquals("招聘应用|开发|求职端|上线|http://example.com/app|" + MONTH + "|" + MONTH, p.getName() + "|" + p.getRole() + "|"
                + p.getDesc() + "|" + p.getDesc2() + "|" + p.getLink() + "|" + p.getStart_date() + "|" + p.getEnd_date());

        row(hub, R.id.recycler_project, 0).itemView.performClick();
        Activity edit = editor(hub);
        edit(edit, R.id.tv_juese, "负责人");
        save(edit);
        until(edit::isFinishing);
        back(hub, edit);
        // In the project row, tv_job shows the role.
        until(() -> "负责人".equals(field(hub, R.id.recycler_project, R.id.tv_job)));

        row(hub, R.id.recycler_project, 0).itemView.performClick();
        Activity del = editor(hub);
        tap(del, R.id.tv_delete);
        until(del::isFinishing);
        assertTrue(api().projectList(params("token", token)).blockingFirst().data.isEmpty());
    }

    /** On a phone-sized screen, where the school list starts near the bottom edge, the hub lays out every school. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void educationAddedEditedAndDeleted() throws Exception {
        String token = signIn("13900001001");
        MyResumeActivity hub = hub();
        tap(hub, R.id.iv_add_school);
        Activity add = editor(hub);
        assertEquals(SchoolActivity.class, add.getClass());
        save(add);
        toast("请输入学校名称");
        edit(add, R.id.tv_name, "清华大学");
        tap(add, R.id.tv_xueli);
        // Wheel position 4 is the choice stored as 本科, as the record check below shows.
        wheel(4);
        save(add);
        toast("请输入专业");
        edit(add, R.id.tv_professional, "计算机");
        edit(add, R.id.tv_experience, "学生会主席");
        tap(add, R.id.tv_start_time);
        // Only a start date is picked. end_date is stored empty, so the expected string ends in a
        // bare separator.
        pickDate();
        save(add);
        until(add::isFinishing);
        back(hub, add);
        until(() -> count(hub, R.id.recycler_school) == 1);
        List<MyResumeBean.EducationBean> edus = api().educationList(params("token", token)).blockingFirst().data;
        MyResumeBean.EducationBean e = edus.get(0);
        assertEquals("清华大学|本科|计算机|学生会主席|" + MONTH + "|", e.getSchool() + "|" + e.getEducation() + "|" + e.getMajor() + "|"
                + e.getDesc() + "|" + e.getStart_date() + "|" + e.getEnd_date());

        row(hub, R.id.recycler_school, 0).itemView.performClick();
        Activity edit = editor(hub);
        // Existing schools open in EditEducationActivity, not in the SchoolActivity used to add
        // one.
        assertEquals(EditEducationActivity.class, edit.getClass());
        assertEquals("计算机", text(edit, R.id.tv_professional));
        edit(edit, R.id.tv_professional, "软件工程");
        save(edit);
        until(edit::isFinishing);
        back(hub, edit);
        // The edited major appears in the row's tv_zhuanye.
        until(() -> "软件工程".equals(field(hub, R.id.recycler_school, R.id.tv_zhuanye)));

        row(hub, R.id.recycler_school, 0).itemView.performClick();
        Activity del = editor(hub);
        tap(del, R.id.tv_delete);
        until(del::isFinishing);
        // After deletion the backend has no education left, so the two schools added next are the
        // only ones.
        assertTrue(api().educationList(params("token", token)).blockingFirst().data.isEmpty());

        // Storing two schools directly through the API means a newly opened hub starts with both.
        for (String school : new String[]{"北京大学", "复旦大学"}) {
            api().addEducation(params("token", token, "school", school, "education", "本科", "major", "数学",
                    "start_date", MONTH, "end_date", "", "desc", "")).blockingFirst();
        }
        // A new hub is opened so that its school list is built from the two stored records.
        MyResumeActivity full = hub();
        until(() -> count(full, R.id.recycler_school) == 2);
        // Idling the main looper runs pending layout passes. After that, getChildCount counts
        // views actually laid out, not just the adapter's items.
        shadowOf(Looper.getMainLooper()).idle();
        // Two attached children means the list near the bottom of the small screen still laid out
        // both schools.
        assertEquals(2, ((RecyclerView) full.findViewById(R.id.recycler_school)).getChildCount());
    }
}
