/*
 * Checks the points screen, the share-for-points screen and daily sign-in against the stub server,
 * and reads the member's point total back through integral. A sign-in adds one 10-point record,
 * whether it comes through GetAppSign.do or QianDaoActivity; a completed share adds 5. The
 * expected totals follow from which of these a test performs. Tencent.shareResult is static and
 * decides the QQ share outcome, so it is reset in finally to keep tests independent.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.ui.JiFenActivity;
import com.fensano.pocketmoneystrategy.ui.JiFenFenXiangActivity;
import com.fensano.pocketmoneystrategy.ui.QianDaoActivity;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Points, share for points, daily sign-in. */
public class PointsTest extends AppTestBase {
    /**
     * Builds row i fresh from the adapter instead of reading a laid-out child, so it works without
     * a layout pass.
     */
    static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Server-side point total, independent of what any screen shows.
     */
    static int integral(LoginBean.UserBean u) throws Exception {
        return call("GetIntegralRecord.do?" + session(u)).get("integral").getAsInt();
    }

    @Test
    public void pointsShowTotalRecordsAndTabs() throws Exception {
        LoginBean.UserBean u = member();
        // A sign-in on the server gives the single record and the 10-point total the screen must
        // then show.
        call("GetAppSign.do?" + session(u));
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        TextView money = (TextView) a.findViewById(R.id.tvMoney);
        ListView list = (ListView) a.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("10", money.getText().toString());
        assertEquals("+10", row(list, 0, R.id.tvjifen));
        assertEquals("每日签到", row(list, 0, R.id.tv));
        // The other tab has no rows, so the list hides and the image placeholder shows; switching
        // back brings the list back.
        click(a.findViewById(R.id.tvYiShiYong));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img).getVisibility());
        click(a.findViewById(R.id.tvWeiShiYong));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void noPointsShowTheEmptyView() throws Exception {
        member();
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        idleUntil(() -> a.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.list_item).getVisibility());
        assertEquals("0", ((TextView) a.findViewById(R.id.tvMoney)).getText().toString());
    }

    @Test
    public void shareForPointsAddsPointsOnlyWhenTheShareCompletes() throws Exception {
        LoginBean.UserBean u = member();
        JiFenActivity points = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        click(points.findViewById(R.id.rlShare));
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(JiFenFenXiangActivity.class.getName(), next.getComponent().getClassName());
        JiFenFenXiangActivity share = Robolectric.buildActivity(JiFenFenXiangActivity.class, next).setup().get();

        click(share.findViewById(R.id.tvQQ));        // no QQ app: the share fails
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        click(share.findViewById(R.id.tvWX));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // A non-null shareResult makes the QQ share complete, and only this completed share is
        // expected to add points.
        Tencent.shareResult = "ok";
        try {
            click(share.findViewById(R.id.tvQQ));
        } finally {
            Tencent.shareResult = null;
        }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The 5 points may arrive after the success toast, so the test polls the server. Call
        // failures are rethrown unchecked because the lambda cannot throw checked exceptions.
        idleUntil(() -> {
            try { return integral(u) == 5; } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    @Test
    public void signInOncePerDay() throws Exception {
        LoginBean.UserBean u = member();
        QianDaoActivity a = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        // Sign-in starts from window focus, so the test delivers focus directly.
        a.onWindowFocusChanged(true);
        ListView list = (ListView) a.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null);
        // centerPopWindow is the sign-in result pop-up; it is expected to exist only after a
        // successful sign-in.
        CenterPopWindow pop = ReflectionHelpers.getField(a, "centerPopWindow");
        assertTrue(pop.isShowing());
        assertEquals("签到成功", ((TextView) pop.getView(R.id.tvDay)).getText().toString());
        assertEquals("+10", row(list, 0, R.id.tvjifen));
        assertEquals(10, integral(u));

        // A second sign-in the same day fails: no pop-up is created, the list keeps its single
        // record and the total stays 10.
        QianDaoActivity again = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        again.onWindowFocusChanged(true);
        toast("签到失败");
        assertEquals(null, ReflectionHelpers.getField(again, "centerPopWindow"));
        ListView list2 = (ListView) again.findViewById(R.id.list_item);
        assertEquals(1, list2.getAdapter().getCount());
        assertEquals(10, integral(u));
    }
}
