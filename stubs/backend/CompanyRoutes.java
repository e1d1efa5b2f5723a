// Stands in for the app's server (whose code can't be had): api/company — the talent list and
// résumés, the company's jobs and addresses, its profile and pictures, its staff and VIP packages.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CompanyRoutes extends Routes {
    private static final String[] JOB_KEYS = {"job_cate_id", "desc", "address_id", "experience", "education", "salary", "keywords", "industry_cate_ids"};
    private static final String[] COMPANY_KEYS = {"logo", "website", "address", "nature", "scale", "industry_cate_id", "welfare", "time_str",
            "b_name", "b_legal", "b_amount", "b_time", "desc", "province", "city", "country", "lat", "lng"};

    static void register(Map<String, Route> r) {
        r.put("api/company/index", q -> {
            Row me = q.user();
            State st = q.st;
            // Category "0" is the catch-all first entry of cateList (any category).
            String cate = q.is("job_cate_id", "0") ? "" : q.s("job_cate_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row u : st.users.recent()) {
                if (u == me || u.i("is_hide") == 1 || st.intentions.first("uid", u.id()) == null
                        || st.blacks.first("uid", me.id(), "target", u.id()) != null
                        || st.hides.first("uid", u.id(), "company_id", me.s("company_id")) != null
                        || !cate.isEmpty() && st.intentionFor(u, cate) == null) {
                    continue;
                }
                Map<String, Object> t = st.talent(u, cate, null, u.s("create_time"));
                t.put("is_view", st.views.first("kind", "person", "uid", me.id(), "target", u.id()) == null ? 0 : 1);
                String text = t.get("realname") + " " + t.get("job_name") + " " + t.get("advantage") + " " + t.get("keywords");
                if (text.contains(q.s("search")) && IndexRoutes.same(q, "salary", new Row().set("salary", t.get("salary")))
                        && IndexRoutes.same(q, "education", new Row().set("education", t.get("education")))
                        && IndexRoutes.same(q, "intention_type", u) && inRange(q.s("work_year"), st.workYear(u))
                        && inRange(q.s("age"), State.yearsSince(u.s("birthday"))) && (q.i("sex") == 0 || q.i("sex") == u.i("sex"))) {
                    out.add(t);
                }
            }
            return new Page(q.page(out), me.i("is_vip"));
        });
        r.put("api/company/personInfo", q -> {
            Row me = q.user();
            Row u = need(q.st.users.get(q.s("user_id")), "用户不存在");
            List<Row> open = q.st.jobs.recent("company_id", me.s("company_id"), "status", 1);
            Row job = open.isEmpty() ? null : open.get(0);
            for (Row j : open) {
                if (q.st.under(j.s("job_cate_id"), q.s("job_cate_id"))) {
                    job = j;
                    break;
                }
            }
            String jobId = State.nz(job).id();
            q.st.views.rows.removeAll(q.st.views.find("kind", "person", "uid", me.id(), "target", u.id()));
            q.st.views.add("kind", "person", "uid", me.id(), "target", u.id(), "job_id", jobId, "company_id", me.s("company_id"));
            Map<String, Object> m = ResumeRoutes.resume(q.st, u, true);
            m.putAll(obj("job_id", jobId, "uid", u.id(), "is_chat", q.st.chats.first("seeker", u.id(), "boss", me.id()) == null ? 0 : 1,
                    "is_collect", q.st.collects.first("kind", "person", "uid", me.id(), "target", u.id()) == null ? 0 : 1,
                    "intention_type", u.s("intention_type")));
            return m;
        });
        r.put("api/company/collectPerson", q -> {
            Row me = q.user();
            need(q.st.users.get(q.s("collect_uid")), "用户不存在");
            List<Row> had = q.st.collects.find("kind", "person", "uid", me.id(), "target", q.s("collect_uid"));
            if (had.isEmpty()) {
                q.st.collects.add("kind", "person", "uid", me.id(), "target", q.s("collect_uid"), "job_id", q.s("job_id"));
            }
            q.st.collects.rows.removeAll(had);
            return msg(had.isEmpty() ? "收藏成功" : "已取消收藏");
        });
        r.put("api/company/collectList", q -> talents(q, q.st.collects.recent("kind", "person", "uid", q.user().id()), "target"));
        r.put("api/company/chatList", q -> talents(q, q.st.chats.recent("boss", q.user().id()), "seeker"));
        r.put("api/company/interviewList", q -> talents(q, q.st.interviews.recent("uid", q.user().id()), "to_uid"));
        r.put("api/company/meSee", q -> talents(q, q.st.views.recent("kind", "person", "uid", q.user().id()), "target"));
        r.put("api/company/seeMe", q -> talents(q, q.st.views.recent("kind", "job", "company_id", q.st.member(q).s("company_id")), "uid"));
        r.put("api/company/collectMe", q -> {
            Row me = q.st.member(q);
            List<Row> mine = new ArrayList<>();
            for (Row c : q.st.collects.recent("kind", "job")) {
                if (State.nz(q.st.jobs.get(c.s("target"))).is("company_id", me.s("company_id"))) {
                    mine.add(new Row().set("uid", c.s("uid"), "job_id", c.s("target"), "create_time", c.s("create_time")));
                }
            }
            return talents(q, mine, "uid");
        });
        r.put("api/company/blackList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row b : q.st.blacks.recent("uid", q.user().id())) {
                Row u = State.nz(q.st.users.get(b.s("target")));
                out.add(obj("black_uid", b.s("target"), "avatar", u.s("avatar"), "nickname", u.s("realname")));
            }
            return out;
        });
        r.put("api/company/addDelBlack", q -> {
            Row me = q.user();
            String target = q.s("black_uid").replaceAll("^\\D+", "");
            need(q.st.users.get(target), "用户不存在");
            return msg(q.st.blacks.toggle("uid", me.id(), "target", target) ? "已加入黑名单" : "已移出黑名单");
        });
        r.put("api/company/myJobs", q -> {
            Row me = q.st.member(q);
            List<Row> mine = q.st.jobs.recent("uid", me.id());
            mine.removeIf(j -> q.i("status") != 0 && j.i("status") != q.i("status"));
            mine.sort(Comparator.comparingInt(j -> j.i("sort")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : q.page(mine)) {
                Row a = State.nz(q.st.addresses.get(j.s("address_id")));
                out.add(obj("id", j.id(), "job_name", State.nz(q.st.cates.get(j.s("job_cate_id"))).s("name"), "salary", j.s("salary"),
                        "address", a.s("city") + a.s("country"), "education", j.s("education"), "memo", j.s("memo"),
                        "experience", j.s("experience"), "status", j.i("status")));
            }
            return out;
        });
        r.put("api/company/openJobs", q -> {
            Row j = ownJob(q);
            if (j.i("status") != 4) {
                throw fail("该职位不能开放");
            }
            j.set("status", 1);
            return msg("职位已开放");
        });
        r.put("api/company/closeJobs", q -> {
            Row j = ownJob(q);
            if (j.i("status") != 1) {
                throw fail("该职位不能关闭");
            }
            j.set("status", 4);
            return msg("职位已关闭");
        });
        r.put("api/company/sortJob", q -> {
            Row me = q.st.member(q);
            List<String> ids = Arrays.asList(q.s("sort_ids").split(","));
            for (Row j : q.st.jobs.find("uid", me.id())) {
                j.set("sort", ids.indexOf(j.id()) + 1);
            }
            return msg("排序已保存");
        });
        r.put("api/company/addJobs", q -> {
            Row me = q.st.member(q);
            Row j = q.copy(new Row(), JOB_KEYS);
            checkJob(q, me, j);
            q.st.jobs.add("uid", me.id(), "company_id", me.s("company_id"), "status", 1, "view_count", 0, "sort", 0).putAll(j);
            return msg("发布成功");
        });
        r.put("api/company/editJobs", q -> {
            Row j = ownJob(q);
            Row changed = q.copy(new Row().set(JOB_KEYS[0], j.s(JOB_KEYS[0]), JOB_KEYS[2], j.s(JOB_KEYS[2])), JOB_KEYS);
            checkJob(q, q.user(), changed);
            j.putAll(changed);
            return msg("修改成功");
        });
        r.put("api/company/jobInfo", q -> IndexRoutes.jobDetail(q.st, ownJob(q), q.user()));
        r.put("api/company/editInfo", q -> {
            Row j = ownJob(q);
            return obj("id", j.id(), "keyword", j.s("keywords"), "salary", j.s("salary"), "education", j.s("education"),
                    "experience", j.s("experience"), "job_cate_id", j.s("job_cate_id"), "industry_cate_id", j.s("industry_cate_ids"));
        });
        r.put("api/company/addressList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row a : q.st.addresses.recent("company_id", q.st.member(q).s("company_id"))) {
                out.add(obj("id", a.id(), "address", a.s("address"), "province", a.s("province"), "city", a.s("city"), "country", a.s("country")));
            }
            return out;
        });
        r.put("api/company/addAddress", q -> {
            Row me = q.st.member(q);
            if (!q.has("address")) {
                throw fail("请选择地址");
            }
            q.copy(q.st.addresses.add("company_id", me.s("company_id")), "province", "city", "country", "lng", "lat", "address");
            return msg("添加成功");
        });
        r.put("api/company/delAddress", q -> {
            Row a = q.st.addresses.get(q.s("address_id"));
            if (a == null || !a.is("company_id", q.st.member(q).s("company_id"))) {
                throw fail("地址不存在");
            }
            q.st.addresses.rows.remove(a);
            return msg("删除成功");
        });
        r.put("api/company/cateList", q -> {
            Set<String> ids = new LinkedHashSet<>();
            List<Row> open = q.st.jobs.recent("company_id", q.user().s("company_id"), "status", 1);
            open.sort(Comparator.comparingInt(j -> j.i("sort")));
            for (Row j : open) {
                ids.add(j.s("job_cate_id"));
            }
            List<Map<String, Object>> tabs = q.st.cateTabs(ids);
            tabs.add(0, obj("id", "0", "name", "推荐"));
            return tabs;
        });
        r.put("api/company/companyInfo", q -> {
            Row c = q.st.company(q.st.member(q));
            return obj("name", c.s("name"), "logo", c.s("logo"), "address", c.s("address"), "province", c.s("province"),
                    "city", c.s("city"), "country", c.s("country"), "desc", c.s("desc"), "nature", c.s("nature"), "scale", c.s("scale"),
                    "industry_cate", State.names(q.st.industries, c.s("industry_cate_id")), "b_name", c.s("b_name"),
                    "b_legal", c.s("b_legal"), "b_amount", c.s("b_amount"), "b_time", c.s("b_time"), "website", c.s("website"),
                    "welfare", split(c.s("welfare")), "time_str", split(c.s("time_str")), "images", images(q.st, c));
        });
        r.put("api/company/editCompany", q -> {
            q.copy(q.st.company(q.st.member(q)), COMPANY_KEYS);
            return msg("保存成功");
        });
        r.put("api/company/companyImages", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row i : q.st.images.find("company_id", q.st.member(q).s("company_id"))) {
                out.add(obj("id", i.id(), "company_id", i.s("company_id"), "image", i.s("image")));
            }
            return out;
        });
        r.put("api/company/addImage", q -> {
            Row me = q.st.member(q);
            List<String> urls = split(q.s("image"));
            if (urls.isEmpty()) {
                throw fail("请上传图片");
            }
            for (String url : urls) {
                q.st.images.add("company_id", me.s("company_id"), "image", url);
            }
            return msg("上传成功");
        });
        r.put("api/company/delImage", q -> {
            Row i = q.st.images.get(q.s("image_id"));
            if (i == null || !i.is("company_id", q.st.member(q).s("company_id"))) {
                throw fail("图片不存在");
            }
            q.st.images.rows.remove(i);
            return msg("删除成功");
        });
        r.put("api/company/companyCenter", q -> {
            Row me = q.st.member(q);
            return obj("collect_count", q.st.collects.find("kind", "person", "uid", me.id()).size(),
                    "chat_count", q.st.chats.find("boss", me.id()).size(), "job_count", q.st.jobs.find("uid", me.id()).size(),
                    "interview_count", q.st.interviews.find("uid", me.id()).size(), "company", q.st.company(me).s("name"),
                    "avatar", me.s("avatar"), "realname", me.s("realname"), "is_boss", q.st.company(me).is("uid", me.id()) ? 1 : 0,
                    "is_vip", me.i("is_vip"), "vip_end_time", me.s("vip_end_time"));
        });
        r.put("api/company/staffList", q -> {
            Row me = q.st.member(q);
            Row c = q.st.company(me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row s : q.st.users.recent("company_id", c.id())) {
                if (!c.is("uid", s.id()) && s.i("staff_status") > 0 && (q.i("status") == 0 || s.i("staff_status") == q.i("status"))) {
                    out.add(obj("id", s.id(), "realname", s.s("realname"), "job", s.s("staff_job"), "avatar", s.s("avatar"),
                            "status", s.i("staff_status"), "count", q.st.jobs.find("uid", s.id(), "status", 1).size()));
                }
            }
            return q.page(out);
        });
        r.put("api/company/verifyInfo", q -> {
            Row s = staff(q);
            return obj("uid", s.id(), "id", s.id(), "realname", s.s("realname"), "memo", s.s("staff_memo"), "status", s.s("staff_status"),
                    "mobile", s.s("mobile"), "avatar", s.s("avatar"), "company", q.st.company(s).s("name"), "job", s.s("staff_job"), "image", "");
        });
        r.put("api/company/verifyStaff", q -> {
            Row s = staff(q);
            if (s.i("staff_status") != 2) {
                throw fail("该员工不在待审核状态");
            }
            boolean pass = q.is("pass", "1");
            s.set("staff_status", pass ? 4 : 3, "staff_memo", pass ? "" : q.s("memo"));
            q.st.notify(s.id(), "1", "员工审核", pass ? "您加入" + q.st.company(s).s("name") + "的申请已通过" : "您的申请未通过：" + q.s("memo"));
            return msg(pass ? "已通过" : "已拒绝");
        });
        r.put("api/company/changeStaffStatus", q -> {
            Row s = staff(q);
            int status = q.i("status");
            if (status == 1) {
                s.set("staff_status", 1);
            } else if (status == 2) {
                s.set("staff_status", 3, "staff_memo", "已被禁用");
            } else if (status == 3) {
                s.set("company_id", "", "staff_status", 0);
            } else {
                throw fail("未知的操作");
            }
            return msg("操作成功");
        });
        r.put("api/company/staffJobList", q -> {
            Row me = q.st.member(q);
            Row s = q.st.users.get(q.s("staff_id"));
            if (s == null || !s.is("company_id", me.s("company_id"))) {
                throw fail("员工不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : q.st.jobs.recent("uid", s.id(), "company_id", me.s("company_id"))) {
                if (q.i("status") == 0 || j.i("status") == q.i("status")) {
                    Row a = State.nz(q.st.addresses.get(j.s("address_id")));
                    out.add(obj("id", j.id(), "job_name", State.nz(q.st.cates.get(j.s("job_cate_id"))).s("name"), "salary", j.s("salary"),
                            "status", j.s("status"), "education", j.s("education"), "experience", j.s("experience"),
                            "country", a.s("country"), "province", a.s("province"), "city", a.s("city")));
                }
            }
            return q.page(out);
        });
        r.put("api/company/staffInfo", q -> {
            Row me = q.user();
            return obj("realname", me.s("realname"), "avatar", me.s("avatar"), "mobile", me.s("mobile"), "email", me.s("email"),
                    "company", State.nz(q.st.company(me)).s("name"), "job", me.s("staff_job"));
        });
        r.put("api/company/editStaffInfo", q -> {
            Row me = q.st.chatProfile(q.copy(q.user(), "avatar", "realname", "email"));
            if (q.p.containsKey("job")) {
                me.set("staff_job", q.s("job"));
            }
            return msg("保存成功");
        });
        r.put("api/company/addStaff", q -> {
            Row c = owned(q);
            if (!q.has("mobile")) {
                throw fail("请填写手机号");
            }
            Row s = q.st.users.first("mobile", q.s("mobile"));
            if (s != null && q.st.companyStatus(s) == 5 && !s.is("company_id", c.id())) {
                throw fail("该用户已加入其他公司");
            }
            s = s != null ? s : q.st.newUser(q.s("mobile"), "");
            if (q.has("realname")) {
                q.st.chatProfile(s.set("realname", q.s("realname")));
            }
            s.set("company_id", c.id(), "staff_status", 4, "staff_memo", "");
            return msg("添加成功");
        });
        r.put("api/company/vipList", q -> {
            Row me = q.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row v : q.st.vips.rows) {
                list.add(obj("id", v.id(), "name", v.s("name"), "amount", v.s("amount"), "old_amount", v.s("old_amount")));
            }
            return obj("name", me.s("realname"), "avatar", me.s("avatar"), "is_vip", me.i("is_vip"), "vip_end_time", me.s("vip_end_time"), "vip_list", list);
        });
        r.put("api/company/payVipOrder", q -> {
            Row me = q.user();
            Row v = need(q.st.vips.get(q.s("recharge_id")), "请选择会员套餐");
            if (!q.is("pay_type", "1")) {
                throw fail("暂不支持该支付方式");
            }
            // The order stays unpaid: there is no payment service behind this stand-in.
            Row order = q.st.orders.add("uid", me.id(), "recharge_id", v.id(), "amount", v.s("amount"), "status", 0);
            String prepay = "wx" + State.sha1("order" + order.id() + order.s("create_time")).substring(0, 28);
            String nonce = State.sha1(prepay).substring(0, 16), time = String.valueOf(System.currentTimeMillis() / 1000);
            return obj("appid", "", "partnerid", "", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", time, "sign", State.sha1(prepay + nonce + time).toUpperCase());
        });
    }

    /** One page of the people that the records name in the given field (TalentListBean), with the job each record names. */
    private static List<Map<String, Object>> talents(Req q, List<Row> records, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row x : q.page(records)) {
            Row u = q.st.users.get(x.s(field));
            Row job = q.st.jobs.get(x.s(x.is("kind", "job") ? "target" : "job_id"));
            if (u != null) {
                out.add(q.st.talent(u, "", job == null ? null : State.nz(q.st.cates.get(job.s("job_cate_id"))).s("name"),
                        x.containsKey("chat_time") ? x.s("chat_time") : x.s("create_time")));
            }
        }
        return out;
    }

    /** Whether a number falls in a range label such as "1-3年", "10年以上", "1年以下", "无经验" or "20,35"; empty or "any" fits all. */
    static boolean inRange(String label, int v) {
        if (label.isEmpty() || label.equals("不限") || label.equals("全部")) {
            return true;
        }
        List<Integer> n = new ArrayList<>();
        for (Matcher m = Pattern.compile("\\d+").matcher(label); m.find(); ) {
            n.add(Integer.parseInt(m.group()));
        }
        if (n.isEmpty()) {
            return v == 0;
        }
        return label.contains("以上") ? v >= n.get(0) : label.contains("以下") ? v < n.get(0) : v >= n.get(0) && v <= n.get(n.size() - 1);
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static List<String> images(State st, Row c) {
        List<String> out = new ArrayList<>();
        for (Row i : st.images.find("company_id", c.id())) {
            out.add(i.s("image"));
        }
        return out;
    }

    private static void checkJob(Req q, Row me, Row j) {
        if (q.st.cates.get(j.s("job_cate_id")) == null) {
            throw fail("请选择职位类别");
        }
        if (!State.nz(q.st.addresses.get(j.s("address_id"))).is("company_id", me.s("company_id"))) {
            throw fail("请选择工作地址");
        }
    }

    /** A job of the caller's company, named by "id". */
    private static Row ownJob(Req q) {
        Row me = q.st.member(q);
        Row j = q.st.jobs.get(q.s("id"));
        if (j == null || !j.is("company_id", me.s("company_id"))) {
            throw fail("职位不存在");
        }
        return j;
    }

    /** The caller's company, when the caller created it. */
    private static Row owned(Req q) {
        Row me = q.st.member(q);
        Row c = q.st.company(me);
        if (!c.is("uid", me.id())) {
            throw fail("只有企业创建者可以管理员工");
        }
        return c;
    }

    /** A staff member of the caller's company, named by "staff_id". */
    private static Row staff(Req q) {
        Row c = owned(q);
        Row s = q.st.users.get(q.s("staff_id"));
        if (s == null || !s.is("company_id", c.id()) || c.is("uid", s.id())) {
            throw fail("员工不存在");
        }
        return s;
    }
}
