/*
 * Walks the real-name check screen through each refusal it gives, in the order it checks: no name,
 * then no ID number, then no card photos, then no camera permission. After those it expects face
 * verification to pass, and then a press without a login to fail. Each step only fills what the
 * previous refusal asked for, so the expected toasts follow that order. A second refusal toast
 * could appear only if a field check were skipped.
 */
package com.zz.jobapp.verify;

import static com.zz.jobapp.verify.Steps.click;
import static com.zz.jobapp.verify.Steps.pick;
import static com.zz.jobapp.verify.Steps.set;
import static com.zz.jobapp.verify.Steps.signIn;
import static com.zz.jobapp.verify.Steps.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.zz.jobapp.AppRun;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.mvp.login.VerifyActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The real-name check: name, ID number and both card photos, verifyUser, then face verification. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void realNameCheckRunsFaceVerificationWithTheServersOrder() throws Exception {
        BackendServer server = AppRun.server();
        // The password must be "123456", because Steps.signIn always logs in with that password.
        Fixtures.user(server, "13855550001", "123456", 0);
        signIn("13855550001");
        Activity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();

        click(verify, R.id.tv_start);
        toast("请输入姓名");
        set(verify, R.id.et_name, "张伟");
        click(verify, R.id.tv_start);
        toast("请输入身份证号");
        set(verify, R.id.et_num, "11010519491231002X");
        click(verify, R.id.tv_start);
        toast("请拍照身份证");
        // Both card sides go through Steps.pick back to back. This works because pick clears the
        // picker's double-click clock before each opening.
        pick(verify.findViewById(R.id.iv_zheng)::performClick, "front.jpg");
        pick(verify.findViewById(R.id.iv_fan)::performClick, "back.jpg");

        click(verify, R.id.tv_start);
        toast("刷脸失败!没有相机权限");

        // Granting CAMERA on the Robolectric shadow application is what lets the same button press
        // get past the permission refusal and on to face verification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(verify, R.id.tv_start);
        toast("刷脸成功");

        // The token is cleared only at the end, because every earlier press needs a signed-in
        // session to reach the server.
        LoginUtils.setToken("");
        click(verify, R.id.tv_start);
        toast("登录已失效，请重新登录");
    }
}
