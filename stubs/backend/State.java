// Stands in for the app's server (whose code can't be had): its in-memory state, the few seeded
// dictionaries the app can't create itself, and the answer parts that several routes share.
package backend;

import com.tencent.imsdk.v2.V2TIMManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class State extends Routes {
    final Table users = new Table(), companies = new Table(), jobs = new Table(), addresses = new Table();
    final Table intentions = new Table(), exps = new Table(), edus = new Table(), projects = new Table();
    final Table certs = new Table(), attachments = new Table(), images = new Table();
    // collects: kind job/company/person; views: kind job (a seeker opened a job) or person (a company
    // user opened a résumé); blacks: a company user's blocked seekers; hides: a seeker's hidden companies.
    final Table collects = new Table(), sends = new Table(), views = new Table(), chats = new Table();
    final Table nomatches = new Table(), blacks = new Table(), hides = new Table(), msgs = new Table();
    final Table notices = new Table(), interviews = new Table(), reports = new Table(), caplogs = new Table();
    final Table orders = new Table(), verifies = new Table(), alipays = new Table();
    final Table cates = new Table(), industries = new Table(), vips = new Table();
    final List<String> words = Arrays.asList("Java", "Android", "销售代表", "前台");
    /** The last SMS code sent to each mobile. */
    final Map<String, String> sms = new HashMap<>();
    /** Uploaded and generated files by path, served back on GET. */
    final Map<String, byte[]> files = new HashMap<>();
    final String url;
    final String splash;

    State(String url) {
        this.url = url;
        for (String path : new String[]{"技术/后端开发/Java", "技术/后端开发/Python", "技术/移动开发/Android",
                "技术/移动开发/iOS", "销售/销售/销售代表", "销售/销售/电话销售", "行政/行政人事/前台", "行政/行政人事/人事专员"}) {
            addPath(cates, path);
        }
        for (String path : new String[]{"互联网/电子商务", "互联网/游戏", "金融/银行", "金融/保险", "制造/汽车"}) {
            addPath(industries, path);
        }
        vips.add("name", "月度会员", "amount", "98", "old_amount", "198", "days", "30");
        vips.add("name", "年度会员", "amount", "698", "old_amount", "2376", "days", "365");
        splash = picture("splash");
    }

    // ---- state access for the program's host (tests) ----

    /** Adds an account; role 1 marks a company boss (is_boss), 0 a job seeker. */
    public synchronized Map<String, Object> addUser(String mobile, String password, int role) {
        return newUser(mobile, password).set("is_boss", role);
    }

    /** The account of a mobile (with its "id" and "token"), or null. */
    public synchronized Map<String, Object> user(String mobile) {
        return users.first("mobile", mobile);
    }

    /** The last SMS code sent to a mobile, or null. */
    public synchronized String lastSms(String mobile) {
        return sms.get(mobile);
    }

    /** The reports of jobs and companies received, oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<Map<String, Object>>(reports.rows);
    }

    /** Sets or clears an account's VIP flag (a year from now when set). */
    public synchronized void setVip(String mobile, boolean vip) {
        need(users.first("mobile", mobile), "no such user").set("is_vip", vip ? 1 : 0,
                "vip_end_time", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L)) : "");
    }

    // ---- shared parts of the answers ----

    Row newUser(String mobile, String password) {
        return chatProfile(users.add("mobile", mobile, "password", password, "token", UUID.randomUUID().toString().replace("-", ""),
                "realname", "用户" + mobile.substring(Math.max(mobile.length() - 4, 0)), "avatar", "", "sex", "1",
                "is_boss", 0, "is_verify", 0, "is_vip", 0, "is_hide", 0, "amount", "0"));
    }

    /** Registers the account's name and avatar with the chat service: as a seeker under its uid, as a company user under "b" + uid. */
    Row chatProfile(Row u) {
        for (String chatId : new String[]{u.id(), "b" + u.id()}) {
            V2TIMManager.getInstance().setUserProfile(chatId, u.s("realname"), u.s("avatar"));
        }
        return u;
    }

    Map<String, Object> login(Row u) {
        return obj("token", u.s("token"), "userinfo", obj("id", u.id(), "nickname", u.s("realname"), "mobile", u.s("mobile"),
                "avatar", u.s("avatar"), "realname", u.s("realname"), "is_verify", u.i("is_verify"), "is_boss", u.i("is_boss")));
    }

    Row company(Row u) {
        return companies.get(u.s("company_id"));
    }

    /** 0 none, 1 the company exists (apply as staff), 2 staff under review, 3 refused, 4 profile to complete, 5 done. */
    int companyStatus(Row u) {
        Row c = company(u);
        if (c == null) {
            return 0;
        }
        if (c.is("uid", u.id())) {
            return c.s("logo").isEmpty() || c.s("address").isEmpty() ? 4 : 5;
        }
        int staff = u.i("staff_status");
        return staff == 4 ? 5 : staff == 2 || staff == 3 ? staff : 0;
    }

    /** The company user a request acts for: an active member of a company. */
    Row member(Req q) {
        Row u = q.user();
        if (company(u) == null || companyStatus(u) < 4) {
            throw fail("请先完成企业认证");
        }
        return u;
    }

    static Row nz(Row r) {
        return r == null ? new Row() : r;
    }

    static String names(Table t, String csv) {
        StringBuilder out = new StringBuilder();
        for (String id : csv.split(",")) {
            Row r = t.get(id.trim());
            if (r != null) {
                out.append(out.length() == 0 ? "" : "、").append(r.s("name"));
            }
        }
        return out.toString();
    }

    /** True when the category is the ancestor or the category itself. */
    boolean under(String cateId, String ancestor) {
        for (Row c = cates.get(cateId); c != null; c = cates.get(c.s("pid"))) {
            if (c.is("id", ancestor)) {
                return true;
            }
        }
        return false;
    }

    List<Map<String, Object>> tree(Table t, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row r : t.find("pid", pid)) {
            out.add(obj("id", r.id(), "name", r.s("name"), "child", tree(t, r.id())));
        }
        return out;
    }

    private static void addPath(Table t, String path) {
        String pid = "";
        for (String name : path.split("/")) {
            Row r = t.first("pid", pid, "name", name);
            pid = (r == null ? t.add("pid", pid, "name", name) : r).id();
        }
    }

    boolean visible(Row job, Row viewer) {
        return job.i("status") == 1 && (viewer == null || hides.first("uid", viewer.id(), "company_id", job.s("company_id")) == null);
    }

    /** A job as the lists show it (JobHomeBean). */
    Map<String, Object> jobHome(Row j, Row viewer) {
        Row c = nz(companies.get(j.s("company_id"))), a = nz(addresses.get(j.s("address_id")));
        Row poster = nz(users.get(j.s("uid"))), cate = nz(cates.get(j.s("job_cate_id")));
        Row parent = nz(cates.get(cate.s("pid")));
        boolean viewed = viewer != null && views.first("kind", "job", "uid", viewer.id(), "target", j.id()) != null;
        return obj("id", j.id(), "company_id", c.id(), "job_name", cate.s("name"), "salary", j.s("salary"),
                "company_name", c.s("name"), "name", c.s("name"), "scale", c.s("scale"), "nature", c.s("nature"),
                "send_job", poster.s("staff_job"), "send_realname", poster.s("realname"), "send_avatar", poster.s("avatar"),
                "view_count", j.i("view_count"), "is_view", viewed ? 1 : 0, "create_time", j.s("create_time"),
                "pname", parent.s("name"), "ppname", nz(cates.get(parent.s("pid"))).s("name"),
                "education", j.s("education"), "experience", j.s("experience"), "province", a.s("province"),
                "city", a.s("city"), "country", a.s("country"), "is_reco", reco(viewer, j) ? 1 : 0, "is_hot", 0);
    }

    /** True when the job's category falls under one of the viewer's job intentions. */
    boolean reco(Row viewer, Row job) {
        for (Row i : viewer == null ? new ArrayList<Row>() : intentions.find("uid", viewer.id())) {
            if (under(job.s("job_cate_id"), i.s("job_cate_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The active people of a company: its owner and its approved staff. */
    List<Row> members(Row c) {
        return users.find("company_id", c.id(), "staff_status", 4);
    }

    /** Categories as tabs (CateListBean): the given ones, or the top level when there are none. */
    List<Map<String, Object>> cateTabs(Set<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row c : ids.isEmpty() ? cates.find("pid", "") : new ArrayList<Row>()) {
            out.add(obj("id", c.id(), "name", c.s("name")));
        }
        for (String id : ids) {
            out.add(obj("id", id, "name", nz(cates.get(id)).s("name")));
        }
        return out;
    }

    /** Years since the year that a date text starts with (e.g. "2018-09"), or 0. */
    static int yearsSince(String date) {
        int year = date.length() >= 4 ? toInt(date.substring(0, 4)) : 0;
        int now = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        return year <= 0 || year > now ? 0 : now - year;
    }

    int workYear(Row u) {
        int years = 0;
        for (Row e : exps.find("uid", u.id())) {
            years = Math.max(years, yearsSince(e.s("start_date")));
        }
        return years;
    }

    Row intentionFor(Row u, String cateId) {
        for (Row i : intentions.find("uid", u.id())) {
            if (cateId.isEmpty() || under(i.s("job_cate_id"), cateId) || under(cateId, i.s("job_cate_id"))) {
                return i;
            }
        }
        return null;
    }

    /** A job seeker as the company lists show them (TalentListBean); jobName overrides the intention's. */
    Map<String, Object> talent(Row u, String cateId, String jobName, String time) {
        Row i = nz(intentionFor(u, cateId));
        List<Row> ex = exps.recent("uid", u.id());
        List<Row> ed = edus.recent("uid", u.id());
        Set<String> keywords = new LinkedHashSet<>();
        for (Row x : intentions.find("uid", u.id())) {
            keywords.add(nz(cates.get(x.s("job_cate_id"))).s("name"));
        }
        return obj("uid", u.id(), "job_cate_id", i.s("job_cate_id"), "sex", u.s("sex"), "realname", u.s("realname"),
                "job_name", jobName != null ? jobName : nz(cates.get(i.s("job_cate_id"))).s("name"),
                "education", ed.isEmpty() ? "" : ed.get(0).s("education"), "salary", i.s("salary"),
                "work_year", String.valueOf(workYear(u)), "advantage", u.s("advantage"), "create_time", time,
                "avatar", u.s("avatar"), "staff", ex.isEmpty() ? "" : ex.get(0).s("company") + "·" + nz(cates.get(ex.get(0).s("job_cate_id"))).s("name"),
                "keywords", new ArrayList<>(keywords));
    }

    /** A message in the user's notice list; type "1" for the company side, "2" for the seeker side. */
    void notify(String uid, String type, String title, String content) {
        notices.add("uid", uid, "type", type, "title", title, "content", content);
    }

    /** Keeps a file and answers the URL it is served at. */
    String store(String name, byte[] bytes) {
        String path = "files/" + (files.size() + 1) + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return url + path;
    }

    /** The size of a stored file as text, e.g. "12.5KB"; "" for a file not kept here. */
    String size(String fileUrl) {
        byte[] f = fileUrl.startsWith(url) ? files.get(fileUrl.substring(url.length())) : null;
        return f == null ? "" : String.format("%.1fKB", f.length / 1024.0);
    }

    static String sha1(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small symmetric picture drawn from the text's hash, kept as a PNG; answers its URL. */
    String picture(String text) {
        String hash = sha1(text);
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(Integer.parseInt(hash.substring(0, 6), 16)));
        for (int n = 0; n < 15; n++) {
            if (Character.digit(hash.charAt(6 + n), 16) % 2 == 0) {
                int x = n % 3, y = n / 3;
                g.fillRect(10 + x * 20, 10 + y * 20, 20, 20);
                g.fillRect(90 - x * 20, 10 + y * 20, 20, 20);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put("files/p/" + hash.substring(0, 8) + ".png", out.toByteArray());
        return url + "files/p/" + hash.substring(0, 8) + ".png";
    }
}
