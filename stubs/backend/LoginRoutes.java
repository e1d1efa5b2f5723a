// Stands in for the app's server (whose code can't be had): sign-in, SMS codes, the dictionaries of
// api/login, the two upload routes and the documents that the app opens.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LoginRoutes extends Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Route> r) {
        r.put("api/login/loginPage", q -> q.st.splash);
        r.put("api/login/doLogin", q -> {
            Row u = q.st.users.first("mobile", q.s("mobile"));
            if (u == null || !q.has("password") || !u.is("password", q.s("password"))) {
                throw fail("手机号或密码错误");
            }
            return new Msg("登录成功", q.st.login(u));
        });
        r.put("api/login/fastLogin", q -> {
            checkCode(q);
            Row u = q.st.users.first("mobile", q.s("mobile"));
            return new Msg("登录成功", q.st.login(u != null ? u : q.st.newUser(q.s("mobile"), "")));
        });
        r.put("api/login/regUser", q -> {
            if (q.st.users.first("mobile", q.s("mobile")) != null) {
                throw fail("该手机号已注册");
            }
            if (!q.has("password")) {
                throw fail("请输入密码");
            }
            checkCode(q);
            Row u = q.st.newUser(q.s("mobile"), q.s("password"));
            if (q.st.users.get(q.s("pid")) != null) {
                u.set("pid", q.s("pid"));
            }
            return new Msg("注册成功", q.st.login(u));
        });
        r.put("api/login/sendMsg", q -> {
            String mobile = q.s("mobile");
            boolean known = q.st.users.first("mobile", mobile) != null;
            if (mobile.isEmpty()) {
                throw fail("请输入手机号");
            } else if (q.i("type") == 1 && known) {
                throw fail("该手机号已注册");
            } else if (q.i("type") == 2 && !known) {
                throw fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            q.st.sms.put(mobile, code);
            // The code is only printed to the console and kept in the sms map, and no text message
            // is sent; a real sign-in server delivers it to the phone.
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return msg("验证码已发送");
        });
        r.put("api/login/findPassword", q -> {
            Row u = need(q.st.users.first("mobile", q.s("mobile")), "该手机号未注册");
            if (!q.has("password")) {
                throw fail("请输入密码");
            }
            checkCode(q);
            u.set("password", q.s("password"));
            return msg("密码修改成功");
        });
        r.put("api/login/oauthLogin", q -> {
            Row u = q.has("id") ? q.st.users.first("oauth" + q.s("type"), q.s("id")) : null;
            if (u == null) {
                throw new Fail(2, "请先绑定手机号");
            }
            return new Msg("登录成功", q.st.login(u));
        });
        r.put("api/login/oauthBindMobile", q -> {
            if (!q.has("id")) {
                throw fail("缺少第三方账号");
            }
            checkCode(q);
            Row u = q.st.users.first("mobile", q.s("mobile"));
            if (u == null) {
                u = q.st.newUser(q.s("mobile"), "");
                u.set("avatar", q.s("avatar"), "sex", q.s("sex").matches("2|女") ? "2" : "1");
                if (q.has("nickname")) {
                    u.set("realname", q.s("nickname"));
                }
                q.st.chatProfile(u);
            }
            u.set("oauth" + q.s("type"), q.s("id"));
            return new Msg("绑定成功", q.st.login(u));
        });
        r.put("api/login/jobList", q -> q.st.tree(q.st.cates, ""));
        r.put("api/login/industryList", q -> q.st.tree(q.st.industries, ""));
        r.put("api/login/searchJob", q -> search(q.st.cates, q.s("search")));
        r.put("api/login/searchIndustry", q -> search(q.st.industries, q.s("search")));
        r.put("api/login/ajaxUpload", q -> new Msg("上传成功", upload(q, "images").get(0)));
        r.put("api/login/ajaxMUpload", q -> new Msg("上传成功", obj("images", upload(q, "images[]"))));
    }

    /** The documents that the app opens in its WebView (GET): the agreement, and H5info by its type. */
    static String page(String path, Map<String, String> query) {
        String[] doc = path.equals("api/login/agreement")
                ? new String[]{"用户协议与隐私政策", "我们只为求职招聘服务收集和使用您的手机号、简历与企业信息，未经您同意不向第三方提供。使用本应用即表示您同意本协议。"}
                : path.equals("api/login/H5info") && "3".equals(query.get("type"))
                ? new String[]{"会员协议", "会员在有效期内可查看全部人才并与其沟通；会员费用支付后不予退还，到期后需续费。"}
                : null;
        return doc == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + doc[0] + "</title></head>"
                + "<body><h3>" + doc[0] + "</h3><p>" + doc[1] + "</p></body></html>";
    }

    private static void checkCode(Req q) {
        String code = q.st.sms.get(q.s("mobile"));
        if (code == null || !code.equals(q.s("code"))) {
            throw fail("验证码错误");
        }
    }

    /** The entries without children whose name holds the text (SearchJobListBean). */
    private static List<Map<String, Object>> search(Table t, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row r : t.rows) {
            if (!text.isEmpty() && r.s("name").contains(text) && t.first("pid", r.id()) == null) {
                out.add(obj("id", r.id(), "name", r.s("name"), "pid", r.s("pid"), "pname", State.nz(t.get(r.s("pid"))).s("name")));
            }
        }
        return out;
    }

    private static List<String> upload(Req q, String part) {
        List<String> urls = new ArrayList<>();
        for (Part p : q.parts) {
            if (p.name.equals(part)) {
                urls.add(q.st.store(p.filename, p.bytes));
            }
        }
        if (urls.isEmpty()) {
            throw fail("请选择文件");
        }
        return urls;
    }
}
