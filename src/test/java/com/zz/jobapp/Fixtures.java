/*
 * Builds test state by calling the app's ApiService blockingly against the backend replacement, or
 * by adding users straight into the server's state. company() builds on user(). postJob() uses the
 * first address a company has listed, so company() must run before it for the same token.
 */
package com.zz.jobapp;

import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.net.ApiService;
import com.zz.jobapp.net.RetrofitEngine;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** State that tests need, made through the app's own ApiService against the backend replacement. */
public final class Fixtures {
    private Fixtures() {
    }

    public static ApiService api() {
        return RetrofitEngine.getInstence().API();
    }

    /**
     * Arguments alternate key and value: params("a","1","b","2") gives {a=1, b=2}. An odd count
     * throws on the last key, and a repeated key keeps its last value.
     */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.put(keyValues[i], keyValues[i + 1]);
        }
        return p;
    }

    /** A registered account's token. */
    public static String user(BackendServer server, String mobile, String password, int role) {
        return (String) server.state().addUser(mobile, password, role).get("token");
    }

    /** A company boss with a verified company and one address; returns the boss's token. */
    public static String company(BackendServer server, String mobile, String name) {
        String token = user(server, mobile, "123456", 1);
        api().applyCompany(params("token", token, "company_name", name, "image", "x.png")).blockingFirst();
        api().addAddress(params("token", token, "province", "广东省", "city", "深圳市", "country", "南山区",
                "lat", "22.53", "lng", "113.93", "address", "科技园")).blockingFirst();
        return token;
    }

    /** The first leaf of the job-category tree. */
    public static String leafCategory() {
        // Descends through the first child at each level until a node has none: in a tree three
        // deep, that is root, then its first child, then that child's first child. An empty top
        // list throws on get(0).
        JobCateBean cate = api().jobCateList(params()).blockingFirst().data.get(0);
        while (cate.child != null && !cate.child.isEmpty()) {
            cate = cate.child.get(0);
        }
        return cate.id;
    }

    /** Posts a job for a company boss. */
    public static void postJob(String token, String cateId, String salary) {
        // Takes the first address the list returns, which for a fresh company is the one company()
        // added.
        String addressId = api().addressList(params("token", token)).blockingFirst().data.get(0).getId();
        api().addJobs(params("token", token, "job_cate_id", cateId, "desc", "工作内容", "address_id", addressId,
                "experience", "1-3年", "education", "本科", "salary", salary, "keywords", "", "industry_cate_ids", "")).blockingFirst();
    }
}
