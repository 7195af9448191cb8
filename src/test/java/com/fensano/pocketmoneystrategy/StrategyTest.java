/*
 * Exercises the entrustment, custody, sharing, strategy and recommendation screens end to end.
 * Each test sets up a member on the stub server through direct calls, opens a screen with
 * Robolectric, types and taps, then checks toasts, started intents, popups and the server's own
 * state. The stub.review property and Tencent.shareResult are static switches that a test may set.
 * Popups are found through each activity's centerPopWindow field, and waits poll the looper
 * instead of sleeping.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.ui.ChongZhiActivity;
import com.fensano.pocketmoneystrategy.ui.JifenmingxiActivity;
import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.TouZiLiCaiActivity;
import com.fensano.pocketmoneystrategy.ui.TouziLicai2Activity;
import com.fensano.pocketmoneystrategy.ui.CeLueTouBiaoActivity;
import com.fensano.pocketmoneystrategy.ui.TuiJianGuPiaoActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.ui.XiuGaiTouZiEActivity;
import com.fensano.pocketmoneystrategy.ui.XuanGuCeLueActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Strategy and securities jobs (issue 8), through the screens against the stub server. */
public class StrategyTest extends AppTestBase {
    @After
    public void reset() {
        // Both switches are static, so clearing them after every test keeps one test's pending
        // review or share outcome from leaking into the next.
        System.clearProperty("stub.review");
        Tencent.shareResult = null;
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        // Recorded toasts are cleared before each screen opens, so a later toast check cannot
        // match one left by an earlier screen.
        ShadowToast.reset();
        return Robolectric.buildActivity(c, in).setup().get();
    }

    /** Opens a screen and taps on it while the stub server holds its replies, as before its first load arrives. */
    private static <T extends Activity> T early(Class<T> c, Intent in, Consumer<T> taps) {
        // The taps run inside the lambda, so they land before any load has completed; callers then
        // check that such early taps started or showed nothing.
        return beforeReplies(() -> {
            T a = open(c, in);
            taps.accept(a);
            return a;
        });
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    private static void form(Activity a, String amount) {
        // The firm name, account number and password are fixed; only the amount varies between
        // tests.
        type(a, R.id.etName, "华泰证券");
        type(a, R.id.etNumber, "8800123");
        type(a, R.id.etpwd, "pw");
        type(a, R.id.etMoney, amount);
    }

    private static Intent next(Activity a, Class<?> c) {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a later call to next on the same activity
        // waits for a fresh start instead of returning this one.
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), in.getComponent().getClassName());
        return in;
    }

    private static CenterPopWindow popup(Activity a) {
        // The wait covers popups that are built only after a reply arrives; the assertion then
        // requires that the popup found is actually showing.
        idleUntil(() -> ReflectionHelpers.getField(a, "centerPopWindow") != null);
        CenterPopWindow p = ReflectionHelpers.getField(a, "centerPopWindow");
        assertTrue(p.isShowing());
        return p;
    }

    /** Waits for a list's (new) adapter and returns it. */
    private static AdapterView<?> rows(Activity a, int id, Object old) {
        AdapterView<?> l = a.findViewById(id);
        // Comparing against the old adapter means only a reload that sets a new adapter ends the
        // wait; pass null for a first load.
        idleUntil(() -> l.getAdapter() != null && l.getAdapter() != old);
        return l;
    }

    private static String row(AdapterView<?> l, int pos, int id) {
        // The row is built from the adapter with no recycled view, so its text can be read even
        // when the row is not laid out on screen.
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    private static JsonObject secur(LoginBean.UserBean u) throws Exception {
        // type=1 lists the member's accounts; only the first entry is read, which is the one each
        // test created.
        return call("GetAppSecurities.do?" + session(u) + "&type=1").getAsJsonArray("Secur").get(0).getAsJsonObject();
    }

    private static double balance(LoginBean.UserBean u) throws Exception {
        // type=4 of the same query carries the member's balance.
        return call("GetAppSecurities.do?" + session(u) + "&type=4").get("balance").getAsDouble();
    }

    private static LoginBean.UserBean verified() throws Exception {
        LoginBean.UserBean u = member();
        verify(u);
        return u;
    }

    /** A verified member with 10000 yuan who entrusted 20000 (deposit 4000), approved. */
    private static LoginBean.UserBean entrusted() throws Exception {
        // Every amount in this class carries a deposit of one fifth: 1000 gives 200, 20000 gives
        // 4000 and 30000 gives 6000. So this top-up of 10000 pays the 4000 and leaves 6000.
        LoginBean.UserBean u = verified();
        topUp(u, 10000);
        call("AddAppSecurities.do?" + session(u) + "&securities=8800123&securities_name=" + URLEncoder.encode("华泰证券", "UTF-8")
                + "&money=20000.00&securities_password=pw");
        return u;
    }

    private static TouziLicai2Activity detail(LoginBean.UserBean u) throws Exception {
        // ste 2 with the first account's sid opens its detail; the screen is returned only once
        // tvMoney shows the entrusted 20000, so the account's load has arrived before any tap.
        Intent in = new Intent().putExtra("title", "华泰证券").putExtra("sid", secur(u).get("s_id").getAsInt()).putExtra("ste", 2);
        TouziLicai2Activity d = open(TouziLicai2Activity.class, in);
        idleUntil(() -> "20000".equals(text(d, R.id.tvMoney)));
        return d;
    }

    // ---- jobs ----

    @Test
    public void entrustAnAccountUnderReviewThenOpenItWhenApproved() throws Exception {
        LoginBean.UserBean u = verified();
        topUp(u, 10000);
        // With pending set, the new entrustment stays under review, which the state of 1 checked
        // below reflects.
        System.setProperty("stub.review", "pending");
        TouZiLiCaiActivity a = open(TouZiLiCaiActivity.class, new Intent().putExtra("money", 10000.0));
        // The wait covers both the balance passed in, shown with two decimals, and the tvnull
        // view, before the grid's second preset is chosen.
        idleUntil(() -> "10000.00".equals(text(a, R.id.tvMoney)) && a.findViewById(R.id.tvnull).getVisibility() == android.view.View.VISIBLE);
        ((AdapterView<?>) a.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        assertEquals("4000.0", text(a, R.id.tbBaoZhengJin));
        type(a, R.id.etName, "华泰证券");
        type(a, R.id.etNumber, "8800123");
        type(a, R.id.etpwd, "pw");
        click(a, R.id.tvComment);
        toast("添加成功,正在审核");
        // The balance of 10000 less the 4000 deposit leaves 6000.
        idleUntil(() -> "6000.00".equals(text(a, R.id.tvMoney)));
        assertEquals(1, secur(u).get("state").getAsInt());
        // The preset went into that entrustment: the form filled again asks for an amount.
        form(a, "");
        click(a, R.id.tvComment);
        toast("请选择投资金额");

        click(a, R.id.tvYiShiYong);
        AdapterView<?> list = rows(a, R.id.listview, null);
        assertEquals("华泰证券:8800123", row(list, 0, R.id.tvName));
        list.performItemClick(null, 0, 0);
        toast("审核中...");

        // Once the server decides the pending entrustment, the list is reopened; it must get a new
        // adapter before its first row leads to the detail screen with the account's sid.
        StubServer.decidePending(true);
        Object old = list.getAdapter();
        click(a, R.id.tvYiShiYong);
        rows(a, R.id.listview, old).performItemClick(null, 0, 0);
        Intent in = next(a, TouziLicai2Activity.class);
        assertEquals(secur(u).get("s_id").getAsInt(), in.getIntExtra("sid", -1));
    }

    @Test
    public void entrustChecksCustomAmountAndDepositAgainstBalance() throws Exception {
        LoginBean.UserBean u = verified();
        // A controller is kept so that the test can pause and resume the screen, which is when the
        // balance is loaded again.
        ActivityController<TouZiLiCaiActivity> c = Robolectric.buildActivity(TouZiLiCaiActivity.class, new Intent().putExtra("money", 0.0)).setup();
        TouZiLiCaiActivity a = c.get();
        idleUntil(() -> "0.00".equals(text(a, R.id.tvMoney)));
        form(a, "500");
        click(a, R.id.tvComment);
        toast("自定义金额,1000起步");
        // An amount below 1000 gets the minimum toast, while this oversized amount is answered as
        // if no amount had been chosen.
        type(a, R.id.etMoney, "10000000000");
        click(a, R.id.tvComment);
        toast("请选择投资金额");

        // 1000, the minimum, shows its deposit and is checked like any other amount
        type(a, R.id.etMoney, "1000");
        assertEquals("200.00", text(a, R.id.tbBaoZhengJin));
        click(a, R.id.tvComment);
        // With a zero balance the 200 deposit cannot be paid, so a popup appears and its tvCZ view
        // leads to the top-up screen.
        popup(a).getView(R.id.tvCZ).performClick();
        next(a, ChongZhiActivity.class);

        // Back from the top-up, the deposit is checked against the new balance.
        topUp(u, 200);
        // Pausing and resuming, as a return from the top-up screen would, reloads the balance,
        // which is now 200.
        c.pause().resume();
        idleUntil(() -> "200.00".equals(text(a, R.id.tvMoney)));
        click(a, R.id.tvComment);
        toast("添加成功,正在审核");
        // The 200 balance pays the 200 deposit exactly, leaving 0.00.
        idleUntil(() -> "0.00".equals(text(a, R.id.tvMoney)));

        // The balance shown was spent elsewhere: the server answers 0015, with the same popup.
        topUp(u, 1001);
        c.pause().resume();
        idleUntil(() -> "1001.00".equals(text(a, R.id.tvMoney)));
        // This direct entrustment of 5000 takes a 1000 deposit, leaving 1 on the server while the
        // screen still shows 1001. The local check on the next 5000 entrustment therefore passes
        // and only the server refuses it.
        call("AddAppSecurities.do?" + session(u) + "&securities=1&securities_name=x&money=5000.00&securities_password=1");
        form(a, "5000");
        // The earlier popup is remembered so that the wait passes only for a new popup built after
        // the server's answer.
        Object shown = ReflectionHelpers.getField(a, "centerPopWindow");
        click(a, R.id.tvComment);
        idleUntil(() -> ReflectionHelpers.getField(a, "centerPopWindow") != shown);
        popup(a);
        // The two accounts are the one from the 1000 entrustment and the one added directly; the
        // refused 5000 added none.
        assertEquals(2, call("GetAppSecurities.do?" + session(u) + "&type=1").getAsJsonArray("Secur").size());
    }

    @Test
    public void shareToQQReportsACompletedShare() throws Exception {
        LoginBean.UserBean u = member();
        // QQ before the balance reply (which brings the name to share) does nothing.
        TouZiLiCaiActivity a = early(TouZiLiCaiActivity.class, new Intent().putExtra("money", 0.0), t -> {
            click(t, R.id.rlShare);
            popup(t).getView(R.id.rlqq).performClick();
        });
        idleUntil(() -> "0.00".equals(text(a, R.id.tvMoney)));
        click(a, R.id.rlShare);
        popup(a).getView(R.id.rlwx).performClick();
        toast("微信分享暂未开通");
        click(a, R.id.rlShare);
        popup(a).getView(R.id.rlqq).performClick();
        // With Tencent.shareResult unset, the QQ share ends in the failure toast; setting it to ok
        // below makes the next share succeed.
        toast("分享失败");

        Tencent.shareResult = "ok";
        click(a, R.id.rlShare);
        popup(a).getView(R.id.rlqq).performClick();
        toast("分享成功");
        idleUntil(() -> {
            // A completed share is credited on the server, where the integral record reaches 5;
            // the checked exception from call is wrapped because the condition cannot throw one.
            try { return call("GetIntegralRecord.do?" + session(u)).get("integral").getAsInt() == 5; }
            catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    @Test
    public void accountDetailShowsHoldingsAndCancelsTheCustody() throws Exception {
        LoginBean.UserBean u = entrusted();
        TouziLicai2Activity d = detail(u);
        assertEquals("4000", text(d, R.id.tvbzj));
        // type=2 with the account's s_id returns its holdings, and the list must match them in
        // count and in the first name.
        JsonArray held = call("GetSecuritiesShares.do?" + session(u) + "&type=2&s_id=" + secur(u).get("s_id")).getAsJsonArray("Securit");
        AdapterView<?> list = rows(d, R.id.list_item, null);
        assertEquals(held.size(), list.getAdapter().getCount());
        JsonObject h = held.get(0).getAsJsonObject();
        assertTrue(row(list, 0, R.id.tvName).startsWith(h.get("prod_name").getAsString()));
        list.performItemClick(null, 0, 0);
        // The code must sit between two & separators, so a code that is only a prefix of another
        // cannot match.
        assertTrue(next(d, WebViewActivity.class).getStringExtra("url").contains("&code=" + h.get("prod_code").getAsString() + "&"));

        // With review pending, cancelling custody is only requested: the detail screen closes, and
        // the records list shows the request when tapped.
        System.setProperty("stub.review", "pending");
        click(d, R.id.tvquxiao);
        toast("取消托管审核中,成功退换保证金和利息");
        assertTrue(d.isFinishing());
        TouZiLiCaiActivity a = open(TouZiLiCaiActivity.class, new Intent().putExtra("money", 6000.0));
        AdapterView<?> records = rows(a, R.id.listview, null);
        // The records list is loaded but stays GONE while the form's tab is selected;
        // performItemClick still reaches its listener.
        assertEquals(android.view.View.GONE, records.getVisibility()); // the form's tab is selected
        records.performItemClick(null, 0, 0);
        toast("申请取消中...");
    }

    @Test
    public void changeTheInvestedAmount() throws Exception {
        LoginBean.UserBean u = entrusted();
        // A tap on the amount before the account's load has arrived does nothing.
        Intent account = new Intent().putExtra("sid", secur(u).get("s_id").getAsInt()).putExtra("ste", 2);
        // No intent is recorded, because the tap arrived before the account's reply.
        assertEquals(null, shadowOf(early(TouziLicai2Activity.class, account, t -> click(t, R.id.ll))).getNextStartedActivity());
        TouziLicai2Activity d = detail(u);
        click(d, R.id.ll);
        Intent in = next(d, XiuGaiTouZiEActivity.class);
        XiuGaiTouZiEActivity e = open(XiuGaiTouZiEActivity.class, in);
        assertEquals("20000", text(e, R.id.tvtuomoney));
        type(e, R.id.etMoney, "500");
        click(e, R.id.tvComment);
        toast("自定义金额,1000起步");
        type(e, R.id.etMoney, "10000000000");
        click(e, R.id.tvComment);
        toast("请选择投资金额");
        ((AdapterView<?>) e.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        // The third preset, 30000, carries a 6000 deposit.
        assertEquals("6000.0", text(e, R.id.tbBaoZhengJin));
        click(e, R.id.tvComment);
        toast("提交成功");
        assertTrue(e.isFinishing());
        JsonObject secu = call("GetSecuritiesShares.do?" + session(u) + "&type=2&s_id=" + in.getStringExtra("sid")).getAsJsonObject("Secu");
        assertEquals(30000, secu.get("money").getAsInt());
        assertEquals(6000, secu.get("bond").getAsInt());
        // Raising the amount from 20000 to 30000 lifts the deposit from 4000 to 6000; the extra
        // 2000 comes out of the remaining 6000, leaving 4000.
        assertEquals(4000, balance(u), 0.001);

        XiuGaiTouZiEActivity f = open(XiuGaiTouZiEActivity.class, in);
        type(f, R.id.etMoney, "90000");
        click(f, R.id.tvComment);
        // An amount of 90000 needs 18000 of deposit, 12000 more than the 4000 balance can pay, so
        // the popup appears and the balance stays unchanged.
        popup(f);
        assertEquals(4000, balance(u), 0.001);
    }

    @Test
    public void fundDetailListsTheAccountsChanges() throws Exception {
        LoginBean.UserBean u = entrusted();
        TouziLicai2Activity d = detail(u);
        click(d, R.id.rlShare);
        Intent in = next(d, JifenmingxiActivity.class);
        // Before any change, the account's fund detail has no rows.
        assertEquals(0, rows(open(JifenmingxiActivity.class, in), R.id.list_item, null).getAdapter().getCount());

        // type=3 with a money value changes the account's amount on the server, which becomes the
        // single record the list shows.
        call("GetAppSecurities.do?" + session(u) + "&type=3&s_id=" + in.getStringExtra("sid") + "&money=30000.0");
        AdapterView<?> list = rows(open(JifenmingxiActivity.class, in), R.id.list_item, null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("30000.0", row(list, 0, R.id.tvtuoguanjin));
        assertEquals("审核成功", row(list, 0, R.id.tvtype));
    }

    @Test
    public void strategyBidsListAndOpenTheirStockPage() throws Exception {
        LoginBean.UserBean u = member();
        // type=5 of this query returns the strategy bids that the list must match.
        JsonArray bids = call("StrategicBidding.do?" + session(u) + "&type=5").getAsJsonArray("OrderSharesOpt");
        CeLueTouBiaoActivity b = open(CeLueTouBiaoActivity.class, new Intent());
        AdapterView<?> list = rows(b, R.id.list_item, null);
        assertEquals(bids.size(), list.getAdapter().getCount());
        JsonObject first = bids.get(0).getAsJsonObject();
        assertEquals(first.get("prod_name").getAsString(), row(list, 0, R.id.tvName));
        list.performItemClick(null, 0, 0);
        assertTrue(next(b, WebViewActivity.class).getStringExtra("url").contains("&code=" + first.get("prod_code").getAsString() + "&"));
    }

    @Test
    public void stockPickingStrategyFromTheHomeCard() throws Exception {
        LoginBean.UserBean u = member();
        MainActivity main = open(MainActivity.class, new Intent());
        // The card comes from the home query with this session, so the test checks the same name
        // and codes that the screen was given.
        JsonObject card = call("GetAppHome.do?" + session(u)).getAsJsonArray("SharList").get(0).getAsJsonObject();
        idleUntil(() -> card.get("username").getAsString().equals(text(main, R.id.tvName1)));
        click(main, R.id.rlXuanGuCeLue1);
        XuanGuCeLueActivity x = open(XuanGuCeLueActivity.class, next(main, XuanGuCeLueActivity.class));
        assertEquals(card.get("username").getAsString(), text(x, R.id.tvtitlename));
        JsonArray held = call("GetAppSharList.do?" + session(u) + "&s_id=" + card.get("s_id")).getAsJsonArray("SecusharList");
        AdapterView<?> top = rows(x, R.id.listyou, null), bottom = rows(x, R.id.mylist, null);
        assertEquals(held.size(), top.getAdapter().getCount());
        assertEquals(held.size(), bottom.getAdapter().getCount());
        int used = 0;
        // Each holding's profit_loss_money counts as a percentage of position, so holdings of 30
        // and 20 would show 50 percent remaining.
        for (int i = 0; i < held.size(); i++) used += held.get(i).getAsJsonObject().get("profit_loss_money").getAsInt();
        assertEquals("剩余仓位:" + (100 - used) + "%", text(x, R.id.tvcangwei));
        List<?> slices = ReflectionHelpers.getField(x.findViewById(R.id.jcv2), "data");
        // The chart holds one slice more than there are holdings.
        assertEquals(held.size() + 1, slices.size());
        click(x, R.id.tvLiJiDianMai);
        assertTrue(next(x, WebViewActivity.class).getStringExtra("url").contains("&code=" + card.get("prod_code").getAsString() + "&"));
    }

    @Test
    public void recommendedStocksAndTheMonthlySubscription() throws Exception {
        LoginBean.UserBean u = verified();
        // A tap on the subscription before the list's load has arrived does nothing.
        assertEquals(null, ReflectionHelpers.getField(early(TuiJianGuPiaoActivity.class, new Intent(), t -> click(t, R.id.tvright)), "centerPopWindow"));
        JsonObject rec = call("GetOrderRecommend.do?" + session(u));
        JsonObject first = rec.getAsJsonArray("StrateReco").get(0).getAsJsonObject();
        TuiJianGuPiaoActivity t = open(TuiJianGuPiaoActivity.class, new Intent());
        AdapterView<?> list = rows(t, R.id.list_item, null);
        assertEquals(rec.getAsJsonArray("StrateReco").size(), list.getAdapter().getCount());
        // Each row's tvlilv shows the code followed by the profit in parentheses.
        assertEquals(first.get("prod_code").getAsString() + "(" + first.get("profit").getAsString() + ")", row(list, 0, R.id.tvlilv));
        list.performItemClick(null, 0, 0);
        assertTrue(next(t, WebViewActivity.class).getStringExtra("url").contains("&code=" + first.get("prod_code").getAsString() + "&"));

        click(t, R.id.tvright);
        CenterPopWindow buy = popup(t);
        assertEquals("精选热股【" + rec.get("money").getAsString() + "/月】", ((TextView) buy.getView(R.id.tvTitel)).getText().toString());
        buy.getView(R.id.close).performClick();
        // The member has no balance yet, so the purchase is refused; the same popup's close view
        // is tapped again after the top-up.
        toast("余额不足");

        topUp(u, 100);
        buy.getView(R.id.close).performClick();
        idleUntil(() -> ReflectionHelpers.getField(t, "centerPopWindow") != buy);
        CenterPopWindow done = popup(t);
        assertEquals("支付成功", ((TextView) done.getView(R.id.tvState)).getText().toString());
        // The balance after buying is 100 less the monthly price taken from the reply.
        assertEquals(100 - rec.get("money").getAsDouble(), balance(u), 0.001);
        Object old = list.getAdapter();
        done.getView(R.id.tvCZ).performClick();
        // Tapping tvCZ on the success popup reloads the list, so the wait requires a new adapter.
        rows(t, R.id.list_item, old);

        click(t, R.id.tvright);
        popup(t).getView(R.id.close).performClick();
        // A second purchase by the same member is refused with the already-bought toast.
        toast("已购买过,无需重复购买");
    }
}
