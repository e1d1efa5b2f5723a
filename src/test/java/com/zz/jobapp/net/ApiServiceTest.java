/*
 * Calls ApiService directly over Retrofit, with no screens involved, and records every subscriber
 * callback as a string in events. A whole callback sequence can then be checked with one
 * assertEquals. jobs() and login() build the two subscriber kinds. The last test builds its own
 * Retrofit against a port with nothing listening, to reach the network-error path. JUnit creates a
 * new instance for each test, so every test starts with an empty events list.
 */
package com.zz.jobapp.net;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static org.junit.Assert.assertEquals;

import com.daofeng.baselibrary.retrofit.IGsonConverterFactory;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.ArrayPageSubscriber;
import com.daofeng.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.google.gson.Gson;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The first commit's ApiService through Retrofit with the base library's converter and subscribers. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private BackendServer server;
    /**
     * Both subscriber factories write here, so the callbacks from several calls land in one list
     * in the order they fire.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Gets the backend that api() talks to; other tests store their data on it too.
        server = AppRun.server();
    }

    private ArrayPageSubscriber<JobHomeBean> jobs() {
        return new ArrayPageSubscriber<JobHomeBean>() {
            @Override
            public void onSuccess(List<JobHomeBean> list) {
                // Only the first job's salary is recorded, because it identifies which stored job
                // came back; empty pages go to onNoData instead.
                events.add("success " + list.size() + " " + list.get(0).salary);
            }

            @Override
            public void onNoData() {
                events.add("nodata");
            }

            @Override
            public void isVip(int isVip) {
                // As the expected sequences show, isVip fires before onSuccess or onNoData on
                // every page.
                events.add("vip " + isVip);
            }

            @Override
            public void onCodeError(int code, String msg) {
                events.add("code " + code + " " + msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                events.add("http");
            }

            @Override
            public void onAfter() {
                // onAfter closes every call, whether it succeeded, failed with a code or failed on
                // the network.
                events.add("after");
            }
        };
    }

    private ModelSubscriber<LoginBean> login() {
        return new ModelSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                events.add("success " + bean.token);
            }

            @Override
            public void onCodeError(int code, String msg) {
                events.add("code " + code + " " + msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                events.add("http");
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        };
    }

    @Test
    public void storedJobsReachOnSuccessAndAnEmptyPageOnNoData() {
        String boss = Fixtures.company(server, "13900000101", "列表公司");
        Fixtures.postJob(boss, Fixtures.leafCategory(), "8k-12k");
        String seeker = Fixtures.user(server, "13900000102", "123456", 0);

        // only this test's company: other tests' jobs share the backend
        api().jobList(params("token", seeker, "page", "1", "search1", "1", "search", "列表公司")).subscribe(jobs());
        // Page 99 lies past the single matching job, so the same search returns an empty page.
        api().jobList(params("token", seeker, "page", "99", "search1", "1", "search", "列表公司")).subscribe(jobs());

        // Each call produces vip, then its result, then after. The assertion runs straight after
        // the subscribe calls, so both calls have finished by then and their entries do not
        // interleave.
        assertEquals("[vip 0, success 1 8k-12k, after, vip 0, nodata, after]", events.toString());
    }

    @Test
    public void codeErrorsCarryTheServersMessage() {
        Fixtures.user(server, "13900000103", "right-pw", 0);

        // A wrong password gives code 0 with the server's message.
        api().login(params("mobile", "13900000103", "password", "wrong-pw")).subscribe(login());
        // An unknown token gives code 103, the login-expired code, before any job data is read.
        api().jobList(params("token", "no-such-token", "page", "1")).subscribe(jobs());

        assertEquals("[code 0 手机号或密码错误, after, code 103 登录已失效，请重新登录, after]", events.toString());
    }

    @Test
    public void aServerThatIsDownGivesOnHttpError() throws Exception {
        int port;
        // Binding port 0 lets the operating system choose a free port. Closing the socket straight
        // away leaves nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Uses the same converter and call adapter as the shared api(), so only the network
        // failure differs.
        ApiService down = new Retrofit.Builder().baseUrl("http://localhost:" + port + "/")
                .addConverterFactory(IGsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);

        down.login(params("mobile", "1", "password", "1")).subscribe(login());

        // The refused connection reaches onHttpError, and onAfter still runs afterwards.
        assertEquals("[http, after]", events.toString());
    }
}
