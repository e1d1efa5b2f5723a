// Stands in for the app's server (whose code can't be had): the résumé — job intentions, work
// experience, education, projects, certificates, attachment résumés and the whole résumé.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ResumeRoutes extends Routes {
    interface Pick {
        Table of(State st);
    }

    interface Fill {
        void into(Req q, Row x);
    }

    interface View {
        Map<String, Object> of(State st, Row x);
    }

    static void register(Map<String, Route> r) {
        r.put("api/index/intentionList", q -> {
            Row u = q.user();
            List<Map<String, Object>> list = list(q.st, q.st.intentions.find("uid", u.id()), ResumeRoutes::intention);
            return obj("count", list.size(), "type", u.s("intention_type"), "list", list);
        });
        r.put("api/index/intentionInfo", q -> intention(q.st, mine(q, q.st.intentions, "intention_id")));
        r.put("api/index/editIntentionType", q -> {
            q.user().set("intention_type", q.s("type"));
            return msg("修改成功");
        });
        crud(r, null, "api/index/addIntention", "api/index/editIntention", "api/index/delIntention", st -> st.intentions, "intention_id", (q, x) -> {
            q.copy(x, "salary", "status", "industry_id");
            if (q.has("job_id")) {
                x.put("job_cate_id", q.s("job_id"));
            }
            if (q.st.cates.get(x.s("job_cate_id")) == null) {
                throw fail("请选择期望职位");
            }
        }, ResumeRoutes::intention);
        crud(r, "api/index/explist", "api/index/addExp", "api/index/editExp", "api/index/delExp", st -> st.exps, "exp_id",
                (q, x) -> q.copy(x, "company", "industry_cate_id", "job_cate_id", "start_date", "end_date", "work_content", "department", "is_hide"),
                ResumeRoutes::exp);
        crud(r, "api/index/educationlist", "api/index/addEducation", "api/index/editEducation", "api/index/delEducation", st -> st.edus, "edu_id",
                (q, x) -> q.copy(x, "school", "education", "start_date", "end_date", "major", "desc"), ResumeRoutes::edu);
        crud(r, "api/index/projectlist", "api/index/addProject", "api/index/editProject", "api/index/delProject", st -> st.projects, "project_id",
                (q, x) -> q.copy(x, "name", "role", "start_date", "end_date", "desc", "desc2", "link"), ResumeRoutes::project);
        crud(r, "api/index/picList", "api/index/addPic", null, "api/index/delPic", st -> st.certs, "pic_id", (q, x) -> {
            if (!q.has("pic")) {
                throw fail("请填写证书名称");
            }
            x.put("name", q.s("pic"));
        }, ResumeRoutes::cert);
        crud(r, "api/user/picList", "api/user/addPic", "api/user/editPic", "api/user/delPic", st -> st.attachments, "file_id", (q, x) -> {
            q.copy(x, "file");
            if (q.p.containsKey("file_name")) {
                x.put("name", q.s("file_name"));
            }
            if (x.s("file").isEmpty()) {
                throw fail("请上传简历文件");
            }
        }, (st, x) -> obj("id", x.id(), "uid", x.s("uid"), "file", x.s("file"), "name", x.s("name"), "size", st.size(x.s("file")),
                "create_time", x.s("create_time")));
        r.put("api/user/myResume", q -> resume(q.st, q.user(), false));
        r.put("api/user/setHide", q -> {
            q.user().set("is_hide", q.i("is_hide"));
            return msg(q.i("is_hide") == 1 ? "已隐藏简历" : "已公开简历");
        });
    }

    /** The list, add, edit and delete routes of one résumé part; a null path leaves that route out. */
    private static void crud(Map<String, Route> r, String list, String add, String edit, String del, Pick t, String idKey, Fill fill, View view) {
        if (list != null) {
            r.put(list, q -> list(q.st, t.of(q.st).find("uid", q.user().id()), view));
        }
        r.put(add, q -> {
            Row u = q.user();
            Row x = new Row();
            fill.into(q, x);
            t.of(q.st).add("uid", u.id()).putAll(x);
            return msg("添加成功");
        });
        if (edit != null) {
            r.put(edit, q -> {
                fill.into(q, mine(q, t.of(q.st), idKey));
                return msg("修改成功");
            });
        }
        r.put(del, q -> {
            t.of(q.st).rows.remove(mine(q, t.of(q.st), idKey));
            return msg("删除成功");
        });
    }

    private static Row mine(Req q, Table t, String idKey) {
        Row x = t.get(q.s(idKey));
        if (x == null || !x.is("uid", q.user().id())) {
            throw fail("记录不存在");
        }
        return x;
    }

    static List<Map<String, Object>> list(State st, List<Row> rows, View view) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row x : rows) {
            out.add(view.of(st, x));
        }
        return out;
    }

    static Map<String, Object> intention(State st, Row x) {
        return obj("id", x.id(), "occupation", State.nz(st.cates.get(x.s("job_cate_id"))).s("name"), "salary", x.s("salary"),
                "status", x.s("status"), "job_cate_id", x.s("job_cate_id"));
    }

    static Map<String, Object> exp(State st, Row x) {
        return obj("id", x.id(), "company", x.s("company"), "industry", State.names(st.industries, x.s("industry_cate_id")),
                "occupation", State.nz(st.cates.get(x.s("job_cate_id"))).s("name"), "department", x.s("department"),
                "start_date", x.s("start_date"), "end_date", x.s("end_date"), "work_content", x.s("work_content"),
                "is_hide", x.i("is_hide"), "job_cate_id", x.s("job_cate_id"), "industry_cate_id", x.s("industry_cate_id"));
    }

    static Map<String, Object> edu(State st, Row x) {
        return obj("id", x.id(), "school", x.s("school"), "major", x.s("major"), "education", x.s("education"),
                "start_date", x.s("start_date"), "end_date", x.s("end_date"), "desc", x.s("desc"));
    }

    static Map<String, Object> project(State st, Row x) {
        return obj("id", x.id(), "name", x.s("name"), "role", x.s("role"), "start_date", x.s("start_date"),
                "end_date", x.s("end_date"), "desc", x.s("desc"), "desc2", x.s("desc2"), "link", x.s("link"));
    }

    static Map<String, Object> cert(State st, Row x) {
        return obj("id", x.id(), "name", x.s("name"), "image", x.s("image"));
    }

    /** The whole résumé (MyResumeBean); a company's view leaves out the experience marked hidden. */
    static Map<String, Object> resume(State st, Row u, boolean forCompany) {
        List<Row> exps = new ArrayList<>();
        for (Row e : st.exps.find("uid", u.id())) {
            if (!forCompany || e.i("is_hide") != 1) {
                exps.add(e);
            }
        }
        return obj("realname", u.s("realname"), "avatar", u.s("avatar"), "age", State.yearsSince(u.s("birthday")),
                "work_year", st.workYear(u), "advantage", u.s("advantage"),
                "intention", list(st, st.intentions.find("uid", u.id()), ResumeRoutes::intention),
                "exp", list(st, exps, ResumeRoutes::exp),
                "project", list(st, st.projects.find("uid", u.id()), ResumeRoutes::project),
                "education", list(st, st.edus.find("uid", u.id()), ResumeRoutes::edu),
                "pic", list(st, st.certs.find("uid", u.id()), ResumeRoutes::cert));
    }
}
