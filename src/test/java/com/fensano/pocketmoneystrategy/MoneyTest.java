/*
 * Drives the bank-card, withdrawal, fund-detail and top-up screens under Robolectric against the
 * stub server. Each test checks what a screen shows and what the server records afterwards. The
 * static helpers read the member's balance and balance records through call and session. bindCard
 * binds the fixed card on the server, so a test can skip the add-card screen. Each test starts
 * from a fresh member(); some then verify the member and top up first, because withdrawal needs
 * both a balance and a bound card.
 */
package com.fensano.pocketmoneystrategy;

import static com.fensano.pocketmoneystrategy.MeTest.pop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.ui.AddBankCardActivity;
import com.fensano.pocketmoneystrategy.ui.BankManagerActivity;
import com.fensano.pocketmoneystrategy.ui.ChongZhiActivity;
import com.fensano.pocketmoneystrategy.ui.TiXianActivity;
import com.fensano.pocketmoneystrategy.ui.ZiJinMingXiActivity;
import com.fensano.pocketmoneystrategy.utils.MD5_test;
import com.fensano.pocketmoneystrategy.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Bank card, withdrawal, fund details and top-up. */
public class MoneyTest extends AppTestBase {
    /**
     * Nineteen digits. The bank screen masks it as the first nine digits, six asterisks and the
     * last four, which gives 622202020******3445.
     */
    static final String CARD = "6222020200112233445";

    /**
     * Reads the balance from the personal-information call, so assertions see the server's value
     * rather than what a screen displays.
     */
    static double balance(LoginBean.UserBean u) throws Exception {
        return call("GetPersonalNformation.do?" + session(u)).getAsJsonObject("UserBean").get("balance").getAsDouble();
    }

    /**
     * Balance records of one type; these tests query type 1 for top-ups and type 2 for
     * withdrawals.
     */
    static JsonArray records(LoginBean.UserBean u, int type) throws Exception {
        return call("GetBalancDtails.do?" + session(u) + "&balance_type=" + type).getAsJsonArray("BalanceList");
    }

    /**
     * Binds CARD without the UI. It requests a type-2 code, reads that code back with
     * StubServer.lastCode and submits it, so the code request must come first.
     */
    static void bindCard(LoginBean.UserBean u) throws Exception {
        // Seconds since the epoch; the same t is sent as t_time and hashed into charVal, so both
        // must come from this one reading.
        int t = (int) (System.currentTimeMillis() / 1000);
        call("SendCode.do?type=2&username=" + u.getMobile() + "&t_time=" + t + "&charVal=" + MD5_test.convertMD5(u.getMobile() + t + "YOUR_SIGN_SALT"));
        call("AddUserBankCard.do?" + session(u) + "&bank_name=&bank_card=" + CARD + "&code=" + StubServer.lastCode(u.getMobile(), 2));
    }

    @Test
    public void bankCardIsAddedShownMaskedAndUnbound() throws Exception {
        LoginBean.UserBean u = member();
        verify(u);
        ActivityController<BankManagerActivity> bc = Robolectric.buildActivity(BankManagerActivity.class).setup();
        BankManagerActivity bank = bc.get();
        View add = bank.findViewById(R.id.rlAdd);
        // The add row's visibility only means something after the screen's card query has filled
        // yinhangkaBean, so the test waits for that field.
        idleUntil(() -> ReflectionHelpers.getField(bank, "yinhangkaBean") != null);
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        // The add-card screen is started for a result, and its intent is needed later to hand that
        // result back to the bank screen.
        Intent next = shadowOf(bank).getNextStartedActivityForResult().intent;
        AddBankCardActivity a = Robolectric.buildActivity(AddBankCardActivity.class, next).setup().get();
        ((EditText) a.findViewById(R.id.etCard)).setText(CARD);
        TextView bankName = (TextView) a.findViewById(R.id.tvBank);
        // The bank name is filled in after the card number is typed, not at once, so the test
        // waits for it before requesting a code.
        idleUntil(() -> "工商银行".equals(bankName.getText().toString()));
        click(a.findViewById(R.id.tvSendCode));
        toast("验证码已发送请注意查收");
        ((EditText) a.findViewById(R.id.etCode)).setText(StubServer.lastCode(u.getMobile(), 2));
        click(a.findViewById(R.id.tvComment));
        idleUntil(a::isFinishing);
        // 10086 is the result code the add-card screen finishes with after a successful add; the
        // same code is delivered back to the bank screen next.
        assertEquals(10086, shadowOf(a).getResultCode());

        shadowOf(bank).receiveResult(next, 10086, null);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.llHave).getVisibility());
        // The masked number and bank name are expected only after this pause and resume cycle, so
        // the test polls for them afterwards.
        bc.pause().resume();
        TextView number = (TextView) bank.findViewById(R.id.tvNumber);
        idleUntil(() -> "622202020******3445".equals(number.getText().toString()));
        assertEquals("工商银行", ((TextView) bank.findViewById(R.id.tvName)).getText().toString());

        // A code interval of 0 lets the unbind dialog request a second type-2 code right after the
        // one used to add the card. The previous value is restored in finally so later tests see
        // it unchanged.
        String interval = System.setProperty("stub.codeInterval", "0");
        try {
            click(bank.findViewById(R.id.imgDelete));
            click(pop(bank, R.id.tvSendCode));
            toast("验证码已发送请注意查收");
        } finally {
            if (interval == null) System.clearProperty("stub.codeInterval");
            else System.setProperty("stub.codeInterval", interval);
        }
        ((EditText) pop(bank, R.id.etyzm)).setText(StubServer.lastCode(u.getMobile(), 2));
        click(pop(bank, R.id.close));
        toast("解绑成功");
        assertEquals(View.VISIBLE, bank.findViewById(R.id.rlAdd).getVisibility());
        // After unbinding, the card query's answer has no back field at all.
        assertTrue(call("GetUserBankCard.do?" + session(u)).get("back") == null);
    }

    @Test
    public void withdrawalTakesTheBalanceAndShowsItsState() throws Exception {
        LoginBean.UserBean u = member();
        verify(u);
        // 100 goes in and 30 comes out, so the server balance must drop to 70 and the newest
        // type-2 record must hold 30.
        topUp(u, 100);
        bindCard(u);
        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // Waits for the dialog shown when the screen opens to close before typing an amount.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) a.findViewById(R.id.etMoney)).setText("30");
        click(a.findViewById(R.id.tvComment));
        TextView state = (TextView) a.findViewById(R.id.TvTiXianState);
        idleUntil(() -> "提现审核已提交,正在审核中...".equals(state.getText().toString()));
        assertEquals("当前提现:￥30", ((TextView) a.findViewById(R.id.TvTiXianMoney)).getText().toString());
        assertEquals(70.0, balance(u), 0);
        assertEquals(30, records(u, 2).get(0).getAsJsonObject().get("money").getAsInt());

        // A freshly opened screen is expected to show the same withdrawal in its success state.
        a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        TextView shown = (TextView) a.findViewById(R.id.TvTiXianState);
        idleUntil(() -> "提现成功".equals(shown.getText().toString()));
    }

    @Test
    public void withdrawalChecks() throws Exception {
        LoginBean.UserBean u = member();
        verify(u);
        topUp(u, 100);
        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        EditText money = (EditText) a.findViewById(R.id.etMoney);
        // TYPE_CLASS_NUMBER without decimal or sign flags lets the field take only whole, unsigned
        // amounts.
        assertEquals("whole amounts only", InputType.TYPE_CLASS_NUMBER, money.getInputType());
        // The checks are probed in order: empty, zero, oversized, no card, then not enough
        // balance. Each step changes only what made the previous one fail.
        click(a.findViewById(R.id.tvComment));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        money.setText("0");
        click(a.findViewById(R.id.tvComment));
        assertEquals("请输入金额必须大于0", ShadowToast.getTextOfLatestToast());
        // 10000000000 is larger than the int maximum of 2147483647; the screen answers it with the
        // same prompt as an empty field.
        money.setText("10000000000");
        click(a.findViewById(R.id.tvComment));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        money.setText("30");
        click(a.findViewById(R.id.tvComment));
        // 30 passes the local checks, but the member has no bound card yet.
        toast("请先绑定银行卡");
        bindCard(u);
        // With the card bound, 300 is more than the 100 balance, and the refused request must
        // leave the balance untouched.
        money.setText("300");
        click(a.findViewById(R.id.tvComment));
        toast("余额不足");
        assertEquals(100.0, balance(u), 0);
    }

    @Test
    public void fundDetailsListEachTypeOrTheEmptyView() throws Exception {
        LoginBean.UserBean u = member();
        // One top-up of 100 gives exactly one row, shown with one decimal as ￥100.0 and marked as
        // a WeChat payment.
        topUp(u, 100);
        ZiJinMingXiActivity a = Robolectric.buildActivity(ZiJinMingXiActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("￥100.0", ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("支付方式:微信支付", ((TextView) row.findViewById(R.id.tvInfo)).getText().toString());
        // The withdrawal tab has no records here, so the list hides and the empty view shows.
        click(a.findViewById(R.id.tvTiXian));
        View empty = a.findViewById(R.id.tvnull);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void topUpOrdersWeChatPayWhichLeavesTheBalanceUnpaid() throws Exception {
        LoginBean.UserBean u = member();
        ChongZhiActivity a = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etMoney)).setText("50");
        click(a.findViewById(R.id.tvComment));
        // After the WeChat pay failure message, nothing may have been credited: the balance stays
        // 0 and there are no type-1 records.
        toast("微信支付失败,请确认已安装微信");
        assertEquals(0.0, balance(u), 0);
        assertEquals(0, records(u, 1).size());

        // Matched by index, pay results 0, -1 and -2 map to the success, failure and cancel texts.
        // Each one is delivered to a new WXPayEntryActivity.
        String[] shown = {"充值成功！", "充值失败！", "充值取消！"};
        int[] codes = {0, -1, -2};
        for (int i = 0; i < 3; i++) {
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            pay.onResp(resp);
            assertEquals(shown[i], ((TextView) pay.findViewById(R.id.tvState)).getText().toString());
        }
    }
}
