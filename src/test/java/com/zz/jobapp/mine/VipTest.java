/*
 * Walks a company account through VipActivity. The package list loads, paying is refused until a
 * package is picked and the agreement is ticked, and WeChat Pay then fails because there is no
 * WeChat app. A WechatSuccessEvent on the EventBus makes the page reload its status from the
 * server. The status therefore changes only after the backend itself marks the account VIP. The
 * last steps check that the agreement link opens WebviewActivity with the member agreement.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.Fixtures.api;
import static com.zz.jobapp.Fixtures.params;
import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.text;
import static com.zz.jobapp.mine.Mine.toast;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.Api;
import com.zz.jobapp.Fixtures;
import com.zz.jobapp.R;
import com.zz.jobapp.bean.WechatSuccessEvent;
import com.zz.jobapp.mvp2.mine.VipActivity;
import com.zz.jobapp.mvp2.mine.WebviewActivity;
import com.zz.jobapp.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VIP: the packages, the checks before paying, WeChat Pay failing with no WeChat app, the account staying unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void payNeedsPackageAndAgreementAndLeavesAccountUnpaid() throws Exception {
        String mobile = "13912000401";
        // The test signs in by hand here instead of through Mine.signIn, so Mine.server must be
        // set explicitly for the state() calls further down.
        Mine.server = com.zz.jobapp.AppRun.server();
        Fixtures.company(Mine.server, mobile, "己公司");
        LoginUtils.setLoginInfo(api().login(params("mobile", mobile, "password", "123456")).blockingFirst().data);
        // The session is marked as a company account before the VIP page opens.
        LoginUtils.setCompanay(true);
        VipActivity vip = Mine.open(VipActivity.class);
        View root = vip.getWindow().getDecorView();
        // Two package rows must be laid out before row 1 can be clicked by index.
        until(() -> rows(root, R.id.recycler_view) == 2);
        assertEquals("用户0401·暂未开通", text(root, R.id.tv_status));

        vip.findViewById(R.id.tv_pay).performClick();
        // Paying with no package selected is refused first.
        toast("请选择套餐");
        ((RecyclerView) vip.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Clicking the second package (row index 1) puts its price, 698, into the pay button text.
        assertEquals("立即支付698元", text(root, R.id.tv_pay));
        vip.findViewById(R.id.tv_pay).performClick();
        toast("请同意协议");
        vip.findViewById(R.id.layout_xieyi).performClick();
        Mine.tap(vip.findViewById(R.id.tv_pay));
        // With the package chosen and the agreement ticked, the payment itself fails on the
        // missing WeChat app.
        toast("未安装微信或微信版本过低");
        EventBus.getDefault().post(new WechatSuccessEvent());
        // A success event on its own does not change anything: the reloaded status still reads not
        // activated, and is_vip on the server stays 0.
        until(() -> text(root, R.id.tv_status).equals("用户0401·暂未开通"));
        assertEquals(0, Mine.server.state().user(mobile).get("is_vip"));

        // Only the test's own call makes the account VIP; a payment event then reloads the status.
        Mine.server.state().setVip(mobile, true);
        EventBus.getDefault().post(new WechatSuccessEvent());
        // After setVip, the same event reloads a status starting with the VIP expiry text, and the
        // VIP tag becomes visible.
        until(() -> text(root, R.id.tv_status).startsWith("VIP会员至"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tag_vip).getVisibility());

        vip.findViewById(R.id.tv_xieyi).performClick();
        Intent agreement = started(WebviewActivity.class);
        assertEquals("会员协议", agreement.getStringExtra("title"));
        // The agreement URL is Api.BASE_URL plus the H5info path with type=3.
        assertEquals(Api.BASE_URL + "api/login/H5info?type=3", agreement.getStringExtra("url"));
        assertTrue(com.zz.jobapp.AppRun.launch(agreement) instanceof WebviewActivity);
    }
}
