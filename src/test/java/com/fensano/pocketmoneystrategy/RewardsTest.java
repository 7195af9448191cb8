/*
 * Checks the lottery-order, red-packet and coupon screens and the WeChat result callback. The
 * lottery and red-packet tests compare screen rows with the data the stub server holds for a fresh
 * member. The coupon screen is checked without a member or a server call. The WeChat cases feed
 * hand-made responses straight into onResp, then read the toast and whether the activity finishes.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.ui.MyCaiPiaoActivity;
import com.fensano.pocketmoneystrategy.ui.MyRedBaoActivity;
import com.fensano.pocketmoneystrategy.ui.MyRedBoxActivity;
import com.fensano.pocketmoneystrategy.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Lottery orders, red packets, coupons, WeChat results. */
public class RewardsTest extends AppTestBase {
    /**
     * Builds a fresh row view from the adapter, so rows can be read without a layout pass.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void lotteryOrdersShowStateAndNumbers() throws Exception {
        // The second lottery order from the server is the drawn one; row 1 on screen must repeat
        // its name, numbers and stage code.
        JsonObject l = call("GetAppOrderList.do?" + session(member()) + "&type=3").getAsJsonArray("Lotter").get(1).getAsJsonObject();
        MyCaiPiaoActivity a = Robolectric.buildActivity(MyCaiPiaoActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rlwu).getVisibility());   // state 1: not drawn yet
        View drawn = row(list, 1);
        assertEquals(View.GONE, drawn.findViewById(R.id.rlwu).getVisibility());
        assertEquals(l.get("cname").getAsString(), text(drawn, R.id.tvName));
        assertEquals(l.get("lottery").getAsString(), text(drawn, R.id.tvPuTongHao));
        // The number line must start with the stage code and two spaces; the rest of the line is
        // not checked.
        assertTrue(text(drawn, R.id.tvNumber).startsWith(l.get("stage_code").getAsString() + "  "));
    }

    @Test
    public void redPacketsShowTotalAndList() throws Exception {
        member();
        MyRedBaoActivity a = Robolectric.buildActivity(MyRedBaoActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null);
        // The fresh member's two red packets total 15, with the registration packet listed first.
        assertEquals("15", ((TextView) a.findViewById(R.id.tvShouHongBao)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("注册红包", text(row(list, 0), R.id.tvInfo));
        assertEquals(View.GONE, a.findViewById(R.id.tvnull).getVisibility());
    }

    @Test
    public void couponTabsSwitchTheRows() {
        MyRedBoxActivity a = Robolectric.buildActivity(MyRedBoxActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.list_item);
        // No wait is needed here: the ten rows exist as soon as setup returns.
        assertEquals(10, list.getAdapter().getCount());
        // Tab labels are stacked one character per line. Switching tabs changes the first row's
        // label and gives the selected tab the eaaf23 colour.
        assertEquals("未\n使\n用", text(row(list, 0), R.id.tv1));
        click(a.findViewById(R.id.tvYiShiYong));
        assertEquals("已\n使\n用", text(row(list, 0), R.id.tv1));
        assertEquals(a.getResources().getColor(R.color.eaaf23), ((TextView) a.findViewById(R.id.tvYiShiYong)).getCurrentTextColor());
        click(a.findViewById(R.id.tvWeiShiYong));
        assertEquals("未\n使\n用", text(row(list, 0), R.id.tv1));
    }

    /**
     * Sets the transaction (webpage for shares, webdenglu for log-ins in these cases) and the
     * error code, then calls onResp. Resetting toasts first means a response that shows no toast
     * reads as null.
     */
    static WXEntryActivity wx(BaseResp resp, String transaction, int errCode) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp.transaction = transaction;
        resp.errCode = errCode;
        ShadowToast.reset();
        a.onResp(resp);
        return a;
    }

    @Test
    public void weChatResultsShowTheirMessageAndClose() {
        // Each case is a transaction, an error code and the expected toast, and every one of them
        // must also finish the activity.
        String[][] cases = {{"webpage", "0", "分享成功"}, {"webpage", "-2", "分享取消"}, {"webpage", "-3", "分享失败"},
                {"webdenglu", "-2", "登录取消"}, {"webdenglu", "-4", "登录失败"}};
        for (String[] c : cases) {
            BaseResp resp = "webpage".equals(c[0]) ? new SendMessageToWX.Resp() : new SendAuth.Resp();
            WXEntryActivity a = wx(resp, c[0], Integer.parseInt(c[1]));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        WXEntryActivity login = wx(new SendAuth.Resp(), "webdenglu", BaseResp.ErrCode.ERR_OK);   // a log-in success stays open
        // ERR_OK on a log-in shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
