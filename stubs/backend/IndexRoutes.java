// Stands in for the app's server (whose code can't be had): the job seeker's side of api/index —
// job lists and search, job and company details, applying, collecting and reporting.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class IndexRoutes extends Routes {
    static void register(Map<String, Route> r) {
        r.put("api/index/cateList", q -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Row i : q.st.intentions.find("uid", q.user().id())) {
                ids.add(i.s("job_cate_id"));
            }
            return q.st.cateTabs(ids);
        });
        r.put("api/index/recommendList", q -> q.st.words);
        Route jobList = q -> {
            Row u = q.user();
            return new Page(homes(q.st, q.page(findJobs(q, u, true)), u), u.i("is_vip"));
        };
        r.put("api/index/jobList", jobList);
        r.put("api/index/searchJob", jobList);
        r.put("api/index/searchCompany", q -> {
            Row u = q.user();
            String text = q.s("search");
            List<Row> jobs = findJobs(q, u, false);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : q.st.companies.recent()) {
                List<Row> own = new ArrayList<>();
                boolean hit = c.s("name").contains(text);
                for (Row j : jobs) {
                    if (j.is("company_id", c.id())) {
                        own.add(j);
                        hit |= text(q.st, j).contains(text);
                    }
                }
                if (hit && same(q, "scale", c) && same(q, "nature", c) && same(q, "province", c) && same(q, "city", c)
                        && same(q, "country", c) && q.st.hides.first("uid", u.id(), "company_id", c.id()) == null) {
                    out.add(obj("company_id", c.id(), "company_name", c.s("name"), "company_logo", c.s("logo"),
                            "nature", c.s("nature"), "scale", c.s("scale"), "jobs", homes(q.st, own, u)));
                }
            }
            return new Page(q.page(out), u.i("is_vip"));
        });
        r.put("api/index/jobInfo", q -> {
            Row u = q.user();
            Row j = need(q.st.jobs.get(q.s("job_id")), "职位不存在");
            if (!j.is("uid", u.id())) {
                j.set("view_count", j.i("view_count") + 1);
                q.st.views.rows.removeAll(q.st.views.find("kind", "job", "uid", u.id(), "target", j.id()));
                q.st.views.add("kind", "job", "uid", u.id(), "target", j.id(), "company_id", j.s("company_id"));
            }
            return jobDetail(q.st, j, u);
        });
        r.put("api/index/sendInfo", q -> {
            Row u = q.user();
            Row j = q.st.jobs.get(q.s("job_id"));
            if (j == null || !q.st.visible(j, u)) {
                throw fail("职位不存在或已关闭");
            }
            if (q.st.sends.first("uid", u.id(), "job_id", j.id()) != null) {
                throw fail("您已投递过该职位");
            }
            q.st.sends.add("uid", u.id(), "job_id", j.id(), "company_id", j.s("company_id"));
            q.st.notify(j.s("uid"), "1", "收到新简历", u.s("realname") + "投递了职位" + State.nz(q.st.cates.get(j.s("job_cate_id"))).s("name"));
            return msg("投递成功");
        });
        r.put("api/index/collectJob", q -> {
            Row u = q.user();
            need(q.st.jobs.get(q.s("job_id")), "职位不存在");
            return msg(q.st.collects.toggle("kind", "job", "uid", u.id(), "target", q.s("job_id")) ? "收藏成功" : "已取消收藏");
        });
        r.put("api/index/collectCompany", q -> {
            Row u = q.user();
            need(q.st.companies.get(q.s("company_id")), "公司不存在");
            return msg(q.st.collects.toggle("kind", "company", "uid", u.id(), "target", q.s("company_id")) ? "收藏成功" : "已取消收藏");
        });
        r.put("api/index/reportJob", q -> {
            Row u = q.user();
            if (q.st.jobs.get(q.s("job_id")) == null && q.st.companies.get(q.s("company_id")) == null) {
                throw fail("举报对象不存在");
            }
            if (!q.has("content")) {
                throw fail("请填写举报内容");
            }
            q.copy(q.st.reports.add("uid", u.id()), "job_id", "company_id", "title", "content", "image1", "image2", "image3", "image4", "image5");
            return msg("举报成功，我们会尽快处理");
        });
        r.put("api/index/hrJob", q -> {
            Row u = q.user();
            Row hr = need(q.st.users.get(q.s("send_uid")), "招聘者不存在");
            List<Row> own = new ArrayList<>();
            for (Row j : q.st.jobs.recent("uid", hr.id(), "company_id", q.s("company_id"))) {
                if (q.st.visible(j, u)) {
                    own.add(j);
                }
            }
            return obj("send_job", hr.s("staff_job"), "realname", hr.s("realname"), "avatar", hr.s("avatar"),
                    "company_name", State.nz(q.st.companies.get(q.s("company_id"))).s("name"), "jobs", homes(q.st, own, u));
        });
        r.put("api/index/companyInfo", q -> {
            Row u = q.user();
            Row c = need(q.st.companies.get(q.s("company_id")), "公司不存在");
            List<Row> own = new ArrayList<>();
            for (Row j : q.st.jobs.recent("company_id", c.id())) {
                if (q.st.visible(j, u)) {
                    own.add(j);
                }
            }
            List<String> pictures = new ArrayList<>();
            for (Row i : q.st.images.find("company_id", c.id())) {
                pictures.add(i.s("image"));
            }
            List<Map<String, Object>> staff = new ArrayList<>();
            for (Row m : q.st.members(c)) {
                staff.add(obj("avatar", m.s("avatar"), "realname", m.s("realname"), "job", m.s("staff_job"), "uid", m.id(), "company_id", c.id()));
            }
            return obj("id", c.id(), "name", c.s("name"), "logo", c.s("logo"), "address", c.s("address"), "desc", c.s("desc"),
                    "industry", State.names(q.st.industries, c.s("industry_cate_id")), "nature", c.s("nature"), "scale", c.s("scale"),
                    "b_name", c.s("b_name"), "b_legal", c.s("b_legal"), "b_amount", c.s("b_amount"), "b_time", c.s("b_time"),
                    "website", c.s("website"), "welfare", c.s("welfare"), "time_str", c.s("time_str"),
                    "is_collect", q.st.collects.first("kind", "company", "uid", u.id(), "target", c.id()) == null ? 0 : 1,
                    "lat", num(c.s("lat")), "lng", num(c.s("lng")), "images", pictures, "jobs", homes(q.st, own, u), "staff", staff);
        });
    }

    static List<Map<String, Object>> homes(State st, List<Row> jobs, Row viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row j : jobs) {
            out.add(st.jobHome(j, viewer));
        }
        return out;
    }

    /** A filter value that is empty or "any" lets everything through. */
    static boolean same(Req q, String key, Row r) {
        String v = q.s(key);
        return v.isEmpty() || v.equals("不限") || v.equals("全部") || r.is(key, v);
    }

    private static String text(State st, Row j) {
        return State.nz(st.cates.get(j.s("job_cate_id"))).s("name") + " " + j.s("keywords") + " " + j.s("desc") + " "
                + State.nz(st.companies.get(j.s("company_id"))).s("name");
    }

    private static String num(String s) {
        return s.isEmpty() ? "0" : s;
    }

    /** The open jobs that pass the request's filters, in the order of search1 (1 all, 2 new, 3 near). */
    static List<Row> findJobs(Req q, Row me, boolean withText) {
        State st = q.st;
        List<Row> out = new ArrayList<>();
        for (Row j : st.jobs.recent()) {
            Row c = State.nz(st.companies.get(j.s("company_id"))), a = State.nz(st.addresses.get(j.s("address_id")));
            if (st.visible(j, me) && (!q.has("job_cate_id") || st.under(j.s("job_cate_id"), q.s("job_cate_id")))
                    && (!withText || text(st, j).contains(q.s("search"))) && same(q, "province", a) && same(q, "city", a)
                    && same(q, "country", a) && same(q, "salary", j) && same(q, "education", j) && same(q, "experience", j)
                    && same(q, "scale", c) && same(q, "nature", c)) {
                out.add(j);
            }
        }
        double lat = toDouble(q.s("lat")), lng = toDouble(q.s("lng"));
        if (q.s("search1").equals("3") && q.has("lat") && q.has("lng")) {
            out.sort(Comparator.comparingDouble(j -> {
                Row a = State.nz(st.addresses.get(j.s("address_id")));
                double dx = (toDouble(a.s("lng")) - lng) * Math.cos(Math.toRadians(lat)), dy = toDouble(a.s("lat")) - lat;
                return a.s("lat").isEmpty() ? Double.MAX_VALUE : dx * dx + dy * dy;
            }));
        } else if (!q.s("search1").equals("2")) {
            out.sort(Comparator.comparingInt(j -> st.reco(me, j) ? 0 : 1));
        }
        return out;
    }

    /** A job's details (JobDetailBean) as the viewer sees them. */
    static Map<String, Object> jobDetail(State st, Row j, Row me) {
        Row c = State.nz(st.companies.get(j.s("company_id"))), a = State.nz(st.addresses.get(j.s("address_id")));
        Row poster = State.nz(st.users.get(j.s("uid")));
        List<String> keywords = new ArrayList<>();
        for (String k : j.s("keywords").split("[,，、\\s]+")) {
            if (!k.isEmpty()) {
                keywords.add(k);
            }
        }
        return obj("id", j.id(), "company_id", c.id(), "send_uid", poster.id(), "company_name", c.s("name"),
                "job_name", State.nz(st.cates.get(j.s("job_cate_id"))).s("name"), "send_job", poster.s("staff_job"),
                "status", j.i("status"), "area", a.s("city") + a.s("country"), "avatar", poster.s("avatar"),
                "company_logo", c.s("logo"), "company_nature", c.s("nature"), "company_scale", c.s("scale"), "desc", j.s("desc"),
                "education", j.s("education"), "experience", j.s("experience"),
                "is_send", st.sends.first("uid", me.id(), "job_id", j.id()) == null ? 0 : 1,
                "is_collect", st.collects.first("kind", "job", "uid", me.id(), "target", j.id()) == null ? 0 : 1,
                "keyword", keywords, "lat", num(a.s("lat")), "lng", num(a.s("lng")), "realname", poster.s("realname"),
                "salary", j.s("salary"), "address", a.s("address"));
    }
}
