/*
 * Covers QQ and WeChat sign-in on a device with neither app installed. The QQ button fails with a
 * toast and a closed dialog, and the WeChat button starts nothing. The second test posts on
 * EventBus the WeChat event that a finished WeChat login delivers, then binds a phone with the SMS
 * code the fixture server recorded and reaches role selection. The server then holds the WeChat
 * openid on the new user as oauth1, and picking the worker role logs in with that user's token.
 */
package com.zz.jobapp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zz.jobapp.AppRun;
import com.zz.jobapp.MainActivity;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.WeChat;
import com.zz.jobapp.bean.WeChatInfo;
import com.zz.jobapp.mvp.login.BindMobileActivity;
import com.zz.jobapp.mvp.login.LoginActivity;
import com.zz.jobapp.mvp2.login.SelectRoleActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** QQ and WeChat sign-in on LoginActivity, with no QQ or WeChat app on this device, and the phone binding they lead to. */
@RunWith(RobolectricTestRunner.class)
public class OAuthTest {

    @Test
    public void withoutTheAppsNothingGoesOn() throws Exception {
        AppRun.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_qq).performClick();
        // The toast's text is read from the message TextView of its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("授权出错！", toast.getText().toString());
        // The dialog opened for the QQ attempt is no longer showing once it fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppRun.until(() -> true, 0);
        login.findViewById(R.id.iv_wechat).performClick();
        AppRun.until(() -> true, 0);
        assertNull(AppRun.nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatAnswerTwoBindsAPhoneWithACode() throws Exception {
        BackendServer server = AppRun.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wechat).performClick();
        // What WXEntryActivity posts once WeChat has answered with the user's profile.
        WeChat answer = new WeChat(0, "获取成功");
        // Gson's fromJson reads this JSON with single quotes and unquoted keys because it parses
        // leniently.
        answer.setChatInfo(new Gson().fromJson("{openid:'wx-1',nickname:'小王',headimgurl:'',sex:2}", WeChatInfo.class));
        EventBus.getDefault().post(answer);

        Activity bind = AppRun.follow(8000);
        assertEquals(BindMobileActivity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700000001");
        bind.findViewById(R.id.tv_send_code).performClick();
        // The code is typed only after the server has recorded an SMS for the number.
        AppRun.until(() -> server.state().lastSms("13700000001") != null, 8000);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.state().lastSms("13700000001"));
        AppRun.until(() -> true, 0);
        bind.findViewById(R.id.tv_regis).performClick();

        Activity role = AppRun.follow(8000);
        assertEquals(SelectRoleActivity.class, role.getClass());
        // Binding finishes its screen as it opens role selection.
        assertTrue(bind.isFinishing());
        Map<String, Object> user = server.state().user("13700000001");
        assertEquals("wx-1", user.get("oauth1"));
        role.findViewById(R.id.tv_worker).performClick();
        // The worker side goes to MainActivity, logged in with the bound user's token.
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals(user.get("token"), LoginUtils.getToken());
    }
}
