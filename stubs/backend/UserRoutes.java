// Stands in for the app's server (whose code can't be had): api/user — the profile, the "mine"
// lists, hidden companies, the account, company membership, referral, wallet and real-name check.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserRoutes extends Routes {
    static void register(Map<String, Route> r) {
        r.put("api/user/userInfo", q -> {
            Row u = q.user();
            State st = q.st;
            return obj("realname", u.s("realname"), "avatar", u.s("avatar"), "intention", u.s("intention_type"), "sex", u.i("sex"),
                    "work_time", u.s("work_time"), "wechat_num", u.s("wechat_num"), "mobile", u.s("mobile"),
                    "birthday", u.s("birthday"), "email", u.s("email"), "chat_count", st.chats.find("seeker", u.id()).size(),
                    "send_count", st.sends.find("uid", u.id()).size(), "interview_count", st.interviews.find("to_uid", u.id()).size(),
                    "view_count", st.views.find("kind", "job", "uid", u.id()).size(),
                    "collect_count", st.collects.find("kind", "job", "uid", u.id()).size() + st.collects.find("kind", "company", "uid", u.id()).size(),
                    "file_status", st.attachments.find("uid", u.id()).isEmpty() ? 0 : 1, "is_hide", u.i("is_hide"));
        });
        r.put("api/user/editUser", q -> {
            Row u = q.copy(q.user(), "avatar", "sex", "work_time", "wechat_num", "birthday", "email", "advantage");
            if (q.p.containsKey("nickname")) {
                u.set("realname", q.s("nickname"));
            }
            if (q.p.containsKey("job_type")) {
                u.set("intention_type", q.s("job_type"));
            }
            q.st.chatProfile(u);
            return msg("保存成功");
        });
        r.put("api/user/mySend", q -> jobs(q, q.st.sends.recent("uid", q.user().id()), "job_id"));
        r.put("api/user/myView", q -> jobs(q, q.st.views.recent("kind", "job", "uid", q.user().id()), "target"));
        r.put("api/user/myChat", q -> jobs(q, q.st.chats.recent("seeker", q.user().id()), "job_id"));
        r.put("api/user/myInterview", q -> jobs(q, q.st.interviews.recent("to_uid", q.user().id()), "job_id"));
        r.put("api/user/seeMe", q -> jobs(q, q.st.views.recent("kind", "person", "target", q.user().id()), "job_id"));
        r.put("api/user/myCollect", q -> {
            Row u = q.user();
            List<Map<String, Object>> companies = new ArrayList<>();
            if (q.i("type") == 2) {
                for (Row c : q.page(q.st.collects.recent("kind", "company", "uid", u.id()))) {
                    Row co = State.nz(q.st.companies.get(c.s("target")));
                    companies.add(obj("id", co.id(), "logo", co.s("logo"), "name", co.s("name"), "scale", co.s("scale"),
                            "nature", co.s("nature"), "address", co.s("address")));
                }
            }
            return obj("company", companies, "jobs", q.i("type") == 2 ? new ArrayList<>()
                    : jobs(q, q.st.collects.recent("kind", "job", "uid", u.id()), "target"));
        });
        r.put("api/user/blackCompany", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row h : q.st.hides.recent("uid", q.user().id())) {
                out.add(obj("id", h.id(), "company", State.nz(q.st.companies.get(h.s("company_id"))).s("name")));
            }
            return out;
        });
        r.put("api/user/addBlackCompany", q -> {
            Row u = q.user();
            need(q.st.companies.get(q.s("company_id")), "公司不存在");
            if (q.st.hides.first("uid", u.id(), "company_id", q.s("company_id")) == null) {
                q.st.hides.add("uid", u.id(), "company_id", q.s("company_id"));
            }
            return msg("已屏蔽该公司");
        });
        r.put("api/user/cancelBlackCompany", q -> {
            Row h = q.st.hides.get(q.s("black_id"));
            if (h == null || !h.is("uid", q.user().id())) {
                throw fail("记录不存在");
            }
            q.st.hides.rows.remove(h);
            return msg("已取消屏蔽");
        });
        r.put("api/user/cancelStatus", q -> {
            q.user();
            return "1";
        });
        r.put("api/user/cancelUser", q -> {
            q.st.users.rows.remove(q.user());
            return msg("账号已注销");
        });
        r.put("api/user/companyStatus", q -> status(q.st, q.user(), q.st.companyStatus(q.user())));
        r.put("api/user/applyCompany", q -> {
            Row u = q.user();
            if (!q.has("company_name")) {
                throw fail("请填写公司名称");
            }
            Row c = q.st.companies.first("name", q.s("company_name"));
            if (c != null && !c.is("uid", u.id())) {
                return status(q.st, u, 1).set("company_name", c.s("name"));
            }
            c = c != null ? c : q.st.companies.add("uid", u.id(), "name", q.s("company_name"));
            c.set("b_image", q.s("image"));
            u.set("company_id", c.id(), "staff_status", 4, "staff_memo", "", "is_boss", 1);
            return status(q.st, u, q.st.companyStatus(u));
        });
        r.put("api/user/applyStaff", q -> {
            Row u = q.user();
            Row c = need(q.st.companies.first("name", q.s("company_name")), "该公司尚未认证");
            if (c.is("uid", u.id())) {
                throw fail("您已是该公司的创建者");
            }
            u.set("company_id", c.id(), "staff_status", 2, "staff_memo", "", "staff_job", q.s("job"), "email", q.s("email"));
            if (q.has("realname")) {
                q.st.chatProfile(u.set("realname", q.s("realname")));
            }
            q.st.notify(c.s("uid"), "1", "员工申请", u.s("realname") + "申请加入" + c.s("name"));
            return msg("提交成功，请等待审核");
        });
        r.put("api/user/createQr", q -> {
            String link = q.st.url + "api/login/regUser?pid=" + q.user().id();
            return obj("url", link, "logo_url", q.st.splash, "image", q.st.picture(link), "content", "邀请您一起来找工作");
        });
        r.put("api/user/childList", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int today = 0;
            for (Row c : q.st.users.find("pid", q.user().id())) {
                list.add(obj("id", c.id(), "create_time", c.s("create_time"), "realname", c.s("realname"), "avatar", c.s("avatar")));
                today += c.s("create_time").startsWith(now().substring(0, 10)) ? 1 : 0;
            }
            return obj("total_count", String.valueOf(list.size()), "yes_count", String.valueOf(today), "list", list);
        });
        r.put("api/user/childInfo", q -> {
            Row c = q.st.users.get(q.s("child_id"));
            if (c == null || !c.is("pid", q.user().id())) {
                throw fail("该用户不是您邀请的");
            }
            return obj("realname", c.s("realname"), "mobile", c.s("mobile"), "avatar", c.s("avatar"), "is_vip", c.i("is_vip"),
                    "vip_end_time", c.s("vip_end_time"), "id", c.id(), "create_time", c.s("create_time"));
        });
        r.put("api/user/capInfo", q -> {
            Row u = q.user();
            // Income in all and yesterday's income (the wallet's "yesterday" figure).
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            BigDecimal in = BigDecimal.ZERO, yes = BigDecimal.ZERO;
            for (Row l : q.st.caplogs.find("uid", u.id())) {
                BigDecimal v = new BigDecimal(l.s("use_amount"));
                in = v.signum() > 0 ? in.add(v) : in;
                yes = v.signum() > 0 && l.s("create_time").startsWith(yesterday) ? yes.add(v) : yes;
            }
            return obj("amount", u.s("amount"), "total_amount", in.intValue(), "yes_amount", yes.intValue(), "log", logs(q.st, u, 1));
        });
        r.put("api/user/capLog", q -> logs(q.st, q.user(), Math.max(q.i("page"), 1)));
        r.put("api/user/withdrawInfo", q -> {
            Row u = q.user();
            List<Map<String, Object>> amounts = new ArrayList<>();
            for (String a : new String[]{"10", "50", "100"}) {
                amounts.add(obj("amount", a));
            }
            return obj("content", "可提现余额" + u.s("amount") + "元，提现到绑定的支付宝账户。", "amount", u.s("amount"),
                    "is_alipay", q.st.alipays.first("uid", u.id()) == null ? "0" : "1", "list", amounts);
        });
        r.put("api/user/withdraw", q -> {
            Row u = q.user();
            String sent = q.s("amount").replaceAll("[^0-9.]", "");
            BigDecimal amount = sent.matches("\\d+(\\.\\d+)?") ? new BigDecimal(sent) : BigDecimal.ZERO;
            if (q.st.alipays.first("uid", u.id()) == null) {
                throw fail("请先绑定支付宝");
            } else if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(u.s("amount"))) > 0) {
                throw fail("可提现余额不足");
            }
            u.set("amount", new BigDecimal(u.s("amount")).subtract(amount).toPlainString());
            q.st.caplogs.add("uid", u.id(), "memo", "提现", "use_amount", amount.negate().toPlainString());
            return msg("提现申请已提交");
        });
        r.put("api/user/alipayInfo", q -> {
            Row a = q.st.alipays.first("uid", q.user().id());
            return obj("alipay", a == null ? null : obj("id", a.id(), "realname", a.s("realname"), "alipay", a.s("alipay"), "status", a.s("status")));
        });
        r.put("api/user/addAlipay", q -> {
            Row u = q.user();
            if (!q.has("realname") || !q.has("alipay")) {
                throw fail("请填写姓名和支付宝账号");
            }
            Row a = q.st.alipays.first("uid", u.id());
            q.copy(a != null ? a : q.st.alipays.add("uid", u.id(), "status", "1"), "realname", "alipay");
            return msg("绑定成功");
        });
        r.put("api/user/verifyUser", q -> {
            Row u = q.user();
            if (!q.has("realname") || !q.has("idcard_num")) {
                throw fail("请填写姓名和身份证号");
            }
            Row v = q.copy(q.st.verifies.add("uid", u.id()), "realname", "idcard_num", "image1", "image2");
            String order = "V" + v.id() + System.currentTimeMillis();
            v.set("order_no", order);
            return obj("sign", State.sha1(order + u.id() + q.s("idcard_num")), "orderNo", order,
                    "faceId", State.sha1(order).substring(0, 32), "bizSeqNo", State.sha1(u.id() + order).substring(0, 24),
                    "transactionTime", now(), "uid", u.id(), "success", true);
        });
        // The face-id service that the app calls beside its server (JSON body): its own answer, no envelope.
        r.put("api/server/getAdvFaceId", q -> {
            for (String k : ("orderNo,webankAppId,version,userId,nonce,sign" + (q.is("liveService", "1") ? "" : ",name,idNo")).split(",")) {
                if (!q.has(k)) {
                    return obj("code", "400101", "msg", k + " is empty");
                }
            }
            String seq = State.sha1(q.s("orderNo") + q.s("nonce")).substring(0, 24);
            return obj("code", "0", "msg", "请求成功", "bizSeqNo", seq, "result", obj("bizSeqNo", seq, "orderNo", q.s("orderNo"),
                    "faceId", State.sha1(q.s("orderNo") + q.s("userId") + q.s("name") + q.s("idNo")).substring(0, 32)));
        });
    }

    static Row status(State st, Row u, int status) {
        Row c = State.nz(st.company(u));
        return new Row().set("status", status, "stauts", status, "company_name", c.s("name"), "memo", u.s("staff_memo"), "image", c.s("b_image"));
    }

    /** One page of the jobs that the records name in the given field (JobHomeBean), each job once. */
    private static List<Map<String, Object>> jobs(Req q, List<Row> records, String field) {
        Set<String> ids = new LinkedHashSet<>();
        for (Row x : records) {
            Row j = q.st.jobs.get(x.s(field));
            if (j == null && x.is("kind", "person")) {
                List<Row> theirs = q.st.jobs.recent("uid", x.s("uid"), "status", 1);
                j = theirs.isEmpty() ? null : theirs.get(0);
            }
            if (j != null) {
                ids.add(j.id());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : q.page(new ArrayList<>(ids))) {
            out.add(q.st.jobHome(q.st.jobs.get(id), q.user()));
        }
        return out;
    }

    private static List<Map<String, Object>> logs(State st, Row u, int page) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Row> all = st.caplogs.recent("uid", u.id());
        for (Row l : all.subList(Math.min((page - 1) * PAGE_SIZE, all.size()), Math.min(page * PAGE_SIZE, all.size()))) {
            out.add(obj("memo", l.s("memo"), "use_amount", l.s("use_amount"), "create_time", l.s("create_time")));
        }
        return out;
    }
}
