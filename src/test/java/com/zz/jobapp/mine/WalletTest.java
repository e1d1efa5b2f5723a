/*
 * Covers a seeker's wallet end to end. The backend balance is set to 60, and CashActivity refuses
 * a withdrawal until an Alipay account is bound. PayManageActivity and AddAliActivity then bind an
 * account one field at a time, and withdrawals are tried against the balance. Screens opened by
 * clicks are launched from the intents they started, and results are handed back with
 * receiveResult. Because the cash screen stays open during binding and is reused afterwards, the
 * order of steps matters.
 */
package com.zz.jobapp.mine;

import static com.zz.jobapp.mine.Mine.rows;
import static com.zz.jobapp.mine.Mine.started;
import static com.zz.jobapp.mine.Mine.text;
import static com.zz.jobapp.mine.Mine.toast;
import static com.zz.jobapp.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.jobapp.AppRun;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.jobapp.R;
import com.zz.jobapp.im.ChattingActivity;
import com.zz.jobapp.mvp2.mine.AddAliActivity;
import com.zz.jobapp.mvp2.mine.CashActivity;
import com.zz.jobapp.mvp2.mine.MoneyDetailActivity;
import com.zz.jobapp.mvp2.mine.PayManageActivity;
import com.zz.jobapp.mvp2.mine.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet: the balance, binding Alipay, withdrawing with the server's checks, the money log. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void bindAlipayThenWithdraw() throws Exception {
        String mobile = "13912000201";
        Mine.signIn(mobile);
        // Writing amount straight into the backend state gives a known balance of 60 before the
        // wallet loads it.
        Mine.server.state().user(mobile).put("amount", "60");
        WalletActivity wallet = Mine.open(WalletActivity.class);
        View walletRoot = wallet.getWindow().getDecorView();
        until(() -> text(walletRoot, R.id.tv_money).equals("60"));
        // The money log starts empty because no withdrawal has happened yet.
        assertEquals(0, rows(walletRoot, R.id.recycler_view));

        wallet.findViewById(R.id.tv_cash).performClick();
        CashActivity cash = AppRun.launch(started(CashActivity.class));
        View cashRoot = cash.getWindow().getDecorView();
        // The three amount options must be laid out, since later steps click them by row index.
        until(() -> rows(cashRoot, R.id.recycler_view) == 3);
        cash.findViewById(R.id.tv_cash).performClick();
        // Withdrawing before any Alipay account is bound is refused.
        toast("请先绑定支付宝");

        wallet.findViewById(R.id.iv_more).performClick();
        PayManageActivity manage = AppRun.launch(started(PayManageActivity.class));
        // The empty layout shows that no payment account is bound yet.
        until(() -> manage.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.tv_add).performClick();
        Intent addIntent = started(AddAliActivity.class);
        AddAliActivity add = AppRun.launch(addIntent);
        View addRoot = add.getWindow().getDecorView();
        // Each save is refused until its field is filled: the name first, then the Alipay account.
        Mine.clickText(addRoot, "保存");
        toast("请输入真实姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        Mine.clickText(addRoot, "保存");
        toast("请输入支付宝账号");
        ((EditText) add.findViewById(R.id.et_ali)).setText("zs@example.com");
        Mine.clickText(addRoot, "保存");
        toast("绑定成功");
        assertTrue(add.isFinishing());
        // The add screen's result reaches the manage screen only through receiveResult. Passing
        // its result code makes the manage screen reload and show the bound account.
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        until(() -> text(manage.getWindow().getDecorView(), R.id.tv_ali).equals("zs@example.com"));
        Mine.tap(manage.findViewById(R.id.tv_kefu));
        // The customer-service button starts ChattingActivity with a ChatInfo whose id is doctor1.
        assertEquals("doctor1", ((ChatInfo) started(ChattingActivity.class).getSerializableExtra("chatInfo")).getId());

        // Amounts offered: 10, 50, 100; 100 is more than the balance.
        RecyclerView amounts = cash.findViewById(R.id.recycler_view);
        // Index 2 is 100, which is more than the balance of 60, so the withdrawal is refused.
        amounts.getChildAt(2).performClick();
        cash.findViewById(R.id.tv_cash).performClick();
        toast("可提现余额不足");
        // Index 1 is 50, which fits the balance; afterwards the server holds 60 - 50 = 10.
        amounts.getChildAt(1).performClick();
        cash.findViewById(R.id.tv_cash).performClick();
        toast("提现申请已提交");
        // After a successful request the cash screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cash).getResultCode());
        assertEquals("10", Mine.server.state().user(mobile).get("amount"));

        wallet.findViewById(R.id.tv_money_detail).performClick();
        MoneyDetailActivity detail = AppRun.launch(started(MoneyDetailActivity.class));
        View detailRoot = detail.getWindow().getDecorView();
        until(() -> rows(detailRoot, R.id.recycler_view) == 1);
        RecyclerView log = detail.findViewById(R.id.recycler_view);
        // The log has one entry, shown as -50; the refused 100 left no entry.
        assertEquals("-50", text(log.getChildAt(0), R.id.tv_money));
    }
}
