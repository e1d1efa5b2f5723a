// Stands in for the app's server (whose code can't be had): api/chat — what the server knows about
// chats (the messages themselves go through the IM service): who talks with whom about which job,
// "not a match" marks, notices, interview invitations and saved phrases.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatRoutes extends Routes {
    static void register(Map<String, Route> r) {
        r.put("api/chat/chatUser", q -> {
            Row me = q.user(), other = other(q);
            boolean company = q.i("is_company") == 1;
            if (q.st.blacks.first("uid", other.id(), "target", me.id()) != null) {
                throw fail("对方已将您加入黑名单");
            }
            String seeker = company ? other.id() : me.id(), boss = company ? me.id() : other.id();
            Row chat = q.st.chats.first("seeker", seeker, "boss", boss);
            chat = chat != null ? chat : q.st.chats.add("seeker", seeker, "boss", boss, "job_id", "");
            if (q.st.jobs.get(q.s("job_id")) != null) {
                chat.set("job_id", q.s("job_id"));
            }
            chat.set(company ? "boss_on" : "seeker_on", 1, "chat_time", now());
            return msg("success");
        });
        r.put("api/chat/chatUserList", q -> {
            Row me = q.user();
            boolean company = q.i("is_company") == 1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : q.st.chats.recent(company ? "boss" : "seeker", me.id())) {
                boolean both = c.i("boss_on") == 1 && c.i("seeker_on") == 1;
                if (q.is("type", "1") && both || q.is("type", "2") && !both) {
                    continue;
                }
                Row other = State.nz(q.st.users.get(c.s(company ? "seeker" : "boss")));
                String job = State.nz(q.st.cates.get(State.nz(q.st.jobs.get(c.s("job_id"))).s("job_cate_id"))).s("name");
                out.add(obj("user_id", other.id(), "text", job, "nickname", other.s("realname"), "avatar", other.s("avatar"),
                        "create_time", c.s("chat_time"), "staff", company ? job
                                : State.nz(q.st.company(other)).s("name") + "·" + other.s("staff_job")));
            }
            return out;
        });
        r.put("api/chat/chatInfo", q -> {
            Row me = q.user(), other = other(q);
            boolean company = q.i("is_company") == 1;
            Row seeker = company ? other : me, boss = company ? me : other;
            Row chat = State.nz(q.st.chats.first("seeker", seeker.id(), "boss", boss.id()));
            Row job = State.nz(q.st.jobs.get(chat.s("job_id"))), a = State.nz(q.st.addresses.get(job.s("address_id")));
            return obj("no_match", q.st.nomatches.first("uid", me.id(), "target", other.id()) == null ? 0 : 1,
                    "company", obj("name", State.nz(q.st.company(boss)).s("name"), "mobile", boss.s("mobile"), "wechat_num", boss.s("wechat_num")),
                    "user", obj("name", seeker.s("realname"), "mobile", seeker.s("mobile"), "wechat_num", seeker.s("wechat_num")),
                    "job", obj("job_name", State.nz(q.st.cates.get(job.s("job_cate_id"))).s("name"), "salary", job.s("salary"),
                            "experience", job.s("experience"), "education", job.s("education"), "avatar", boss.s("avatar"),
                            "realname", boss.s("realname"), "job", boss.s("staff_job"), "chat_time", chat.s("chat_time"),
                            "city", a.s("city"), "country", a.s("country")));
        });
        r.put("api/chat/nomatch", q -> {
            Row me = q.user(), other = other(q);
            if (q.st.nomatches.first("uid", me.id(), "target", other.id()) == null) {
                q.st.nomatches.add("uid", me.id(), "target", other.id(), "memo", q.s("memo"));
            }
            return msg("已标记为不合适");
        });
        r.put("api/chat/cancelnomatch", q -> {
            q.st.nomatches.rows.removeAll(q.st.nomatches.find("uid", q.user().id(), "target", other(q).id()));
            return msg("已取消不合适");
        });
        r.put("api/chat/sysList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row n : q.st.notices.recent("uid", q.user().id())) {
                if (!q.has("type") || n.is("type", q.s("type"))) {
                    out.add(obj("id", n.id(), "uid", n.s("uid"), "title", n.s("title"), "type", n.s("type"),
                            "content", n.s("content"), "create_time", n.s("create_time")));
                }
            }
            return out;
        });
        r.put("api/chat/sendView", q -> {
            Row me = q.st.member(q);
            Row seeker = need(q.st.users.get(q.s("to_uid").replaceAll("^\\D+", "")), "用户不存在");
            Row job = q.st.jobs.get(q.s("job_id"));
            if (job == null || !job.is("company_id", me.s("company_id"))) {
                throw fail("请选择面试职位");
            }
            if (!q.has("view_time") || !q.has("address")) {
                throw fail("请填写面试时间和地点");
            }
            Row view = q.copy(q.st.interviews.add("uid", me.id(), "to_uid", seeker.id(), "job_id", job.id(), "status", 1),
                    "view_time", "address", "name", "mobile");
            q.st.notify(seeker.id(), "2", "面试邀请", State.nz(q.st.company(me)).s("name") + "邀请您于" + q.s("view_time") + "参加面试");
            return new Msg("邀请已发送", view.id());
        });
        r.put("api/chat/acceptView", q -> {
            Row me = q.user();
            Row view = q.st.interviews.get(q.s("view_id"));
            if (view == null || !view.is("to_uid", me.id())) {
                throw fail("面试邀请不存在");
            }
            boolean yes = q.is("status", "2");
            view.set("status", yes ? 2 : 3);
            q.st.notify(view.s("uid"), "1", "面试反馈", me.s("realname") + (yes ? "接受了" : "拒绝了") + "您的面试邀请");
            return msg(yes ? "已接受面试邀请" : "已拒绝面试邀请");
        });
        r.put("api/chat/sendViewInfo", q -> {
            Row me = q.st.member(q);
            Row view = q.st.interviews.get(q.s("view_id"));
            List<Row> jobs = view != null && view.is("uid", me.id()) ? q.st.jobs.find("id", view.s("job_id"))
                    : q.st.jobs.recent("company_id", me.s("company_id"), "status", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : jobs) {
                out.add(obj("id", j.id(), "job_name", State.nz(q.st.cates.get(j.s("job_cate_id"))).s("name"), "salary", j.s("salary"),
                        "city", State.nz(q.st.addresses.get(j.s("address_id"))).s("city"), "create_time", j.s("create_time")));
            }
            return obj("jobs", out);
        });
        r.put("api/chat/msgList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row m : q.st.msgs.find("uid", q.user().id())) {
                if (!q.has("is_company") || m.is("is_company", q.s("is_company"))) {
                    out.add(obj("id", m.id(), "is_company", m.s("is_company"), "content", m.s("content"), "uid", m.s("uid")));
                }
            }
            return out;
        });
        r.put("api/chat/addMsgList", q -> {
            Row me = q.user();
            if (!q.has("content")) {
                throw fail("请输入内容");
            }
            q.st.msgs.add("uid", me.id(), "is_company", q.i("is_company") == 1 ? "1" : "0", "content", q.s("content"));
            return msg("添加成功");
        });
        r.put("api/chat/editMsgList", q -> {
            Row m = q.st.msgs.get(q.s("msg_id"));
            if (m == null || !m.is("uid", q.user().id())) {
                throw fail("常用语不存在");
            }
            if (!q.has("content")) {
                throw fail("请输入内容");
            }
            m.set("content", q.s("content"));
            return msg("修改成功");
        });
    }

    /** The other side of a chat, named by to_uid (an IM id; a company's carries a "b" before the id). */
    static Row other(Req q) {
        return need(q.st.users.get(q.s("to_uid").replaceAll("^\\D+", "")), "用户不存在");
    }
}
