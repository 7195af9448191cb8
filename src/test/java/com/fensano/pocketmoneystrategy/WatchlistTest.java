/*
 * Drives the watchlist tab of the main screen. Each test seeds a member's watchlist on the server,
 * builds MainActivity, takes the ZiXuanFrament's view and waits for two list loads: the one on
 * resume and the one on showing the tab. Rows are read from the ListView's laid-out children,
 * edit-mode rows from the RecyclerView's view holders, and the stored order from the server's list
 * query. This lets each test compare what the screen shows with what the server holds after
 * deletes, drags and pins.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.fragment.ZiXuanFrament;
import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.SouSuoActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Watchlist tab (ZiXuanFrament in MainActivity): list, row to stock page, index tiles, edit mode delete, drag and pin. */
public class WatchlistTest extends AppTestBase {
    /**
     * These three fields are set by openWatchlist, or directly by a test, and must be in place
     * before list, rows or clickEditRow are used.
     */
    private LoginBean.UserBean user;
    private MainActivity main;
    private View tab;

    /** A member with these stocks on the server, on the watchlist tab once its list has loaded. */
    private void openWatchlist(String... codes) throws Exception {
        user = member();
        // Every stock is sent with the name x; the names the rows show later do not come from this
        // call.
        for (String c : codes) call("AddAppOptional.do?" + session(user) + "&type=1&prod_code=" + c + "&prod_name=x");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If no fragment is a ZiXuanFrament, tab stays null and list throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ZiXuanFrament) tab = f.getView();
        idleUntil(() -> list().getAdapter() != null); // the load of onResume: every page is kept alive
        // The first adapter is kept so that the wait after the tab tap ends only on a fresh one.
        ListAdapter first = list().getAdapter();
        click(main.findViewById(R.id.rlZiXuan));
        idleUntil(() -> list().getAdapter() != first); // the load on showing the tab
        assertEquals(codes.length, list().getAdapter().getCount());
    }

    private ListView list() { return (ListView) tab.findViewById(R.id.list_item1); }

    /** The name column of the rows the list shows once the next frame has laid it out. */
    private String rows() {
        // Idling first runs any pending layout; only rows laid out on screen are counted, not the
        // whole adapter.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++)
            b.append(((TextView) list().getChildAt(i).findViewById(R.id.tvName)).getText()).append(';');
        return b.toString();
    }

    /** Clicks a view of an edit-mode row (imgCheck or tvTop) after the RecyclerView has laid out. */
    private void clickEditRow(int i, int id) {
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so i
        // must be a row on screen.
        click(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id));
    }

    private String serverCodes() throws Exception {
        StringBuilder b = new StringBuilder();
        JsonArray l = call("GetAppOptional.do?" + session(user)).getAsJsonArray("Option");
        for (int i = 0; i < l.size(); i++) b.append(l.get(i).getAsJsonObject().get("prod_code").getAsString()).append(' ');
        // The codes come back in server order, separated by spaces.
        return b.toString().trim();
    }

    @Test
    public void watchlistShowsStocksAndIndexesAndRowOpensStockPage() throws Exception {
        openWatchlist("600000.SS", "000858.SZ");
        assertEquals("浦发银行\n600000.SS;五粮液\n000858.SZ;", rows());
        assertEquals("上证指数", ((TextView) tab.findViewById(R.id.tvGuName1)).getText().toString());

        list().performItemClick(null, 1, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The stock page URL must end with uid, token, code, name and type=1, in that order.
        assertTrue(page.getStringExtra("url").endsWith("App/index.html?" + "uid=" + user.getUid() + "&token=" + user.getToken()
                + "&code=000858.SZ&name=五粮液&type=1"));

        click(tab.findViewById(R.id.rlSouSuo));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SouSuoActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is opened with STATE set to 1.
        assertEquals(1, search.getIntExtra("STATE", 0));
    }

    @Test
    public void indexTileTappedBeforeTheListLoadedDoesNothingThenOpensTheChart() throws Exception {
        user = member();
        main = beforeReplies(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ZiXuanFrament) tab = f.getView();
        View tile = tab.findViewById(R.id.llshangzheng);
        tile.performClick(); // every page is built at once; the watchlist reply is not on it yet
        idleUntil(() -> list().getAdapter() != null);
        click(tile);
        // Once the list has loaded, the same tile opens the chart page for its index code.
        assertTrue(next(main).getStringExtra("url").endsWith("&code=1A0001.SS&name=上证指数&type=1"));
    }

    @Test
    public void editDeletesCheckedRowsAfterConfirmOnly() throws Exception {
        openWatchlist("600000.SS", "600519.SS", "601318.SS");
        assertEquals("浦发银行\n600000.SS;贵州茅台\n600519.SS;中国平安\n601318.SS;", rows());
        TextView edit = (TextView) tab.findViewById(R.id.tvBianJi);
        click(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llShow2).getVisibility());

        // nothing checked: no popup, nothing sent
        click(tab.findViewById(R.id.tvDelete));
        // With nothing checked, no popup window has been created at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        clickEditRow(0, R.id.imgCheck);
        clickEditRow(2, R.id.imgCheck);
        click(tab.findViewById(R.id.tvDelete));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您确定要删除吗？", ((TextView) pop.getContentView().findViewById(R.id.tvInfo)).getText().toString());
        // Before the confirmation, the server still holds all three codes.
        assertEquals("600000.SS 600519.SS 601318.SS", serverCodes());
        click(pop.getContentView().findViewById(R.id.tvOK));
        idleUntil(() -> !pop.isShowing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 2 were checked, so only the middle code remains on the server.
        assertEquals("600519.SS", serverCodes());

        click(edit);
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals("贵州茅台\n600519.SS;", rows());
    }

    @Test
    public void longPressDragsARowDownInEditMode() throws Exception {
        openWatchlist("600000.SS", "600519.SS", "601318.SS");
        rows(); // shown once before editing
        click(tab.findViewById(R.id.tvBianJi));
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        // x is the middle of the width, h is the first row's height and y is the middle of the
        // first row.
        float x = rv.getWidth() / 2f, h = rv.getChildAt(0).getHeight(), y = h / 2;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press
        for (int i = 1; i <= 25; i++) { // down past the third row's bottom, a little at a time
            rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * h / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The release point y plus 2.5 h equals 3 h, the third row's bottom edge, where the last
        // move ended, so the first row ends up last.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 2.5f * h, 0));
        click(tab.findViewById(R.id.tvBianJi));
        assertEquals("贵州茅台\n600519.SS;中国平安\n601318.SS;浦发银行\n600000.SS;", rows());
    }

    @Test
    public void pinPutsTheRowFirstOnTheServerAndInTheNextLoad() throws Exception {
        openWatchlist("600000.SS", "600519.SS", "601318.SS");
        rows(); // shown once before editing
        click(tab.findViewById(R.id.tvBianJi));
        clickEditRow(2, R.id.tvTop);
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.rv);
        // The pinned third row moves to the top of the RecyclerView, and the wait holds until it
        // is laid out there.
        idleUntil(() -> ((TextView) rv.getChildAt(0).findViewById(R.id.tvName)).getText().toString().startsWith("中国平安"));
        // On the server the pinned code comes first, followed by the others in their earlier
        // order.
        assertEquals("601318.SS 600000.SS 600519.SS", serverCodes());
        click(tab.findViewById(R.id.tvBianJi));
        assertEquals("中国平安\n601318.SS;浦发银行\n600000.SS;贵州茅台\n600519.SS;", rows());

        ListAdapter pinned = list().getAdapter();
        // Switching to the home tab and back triggers the load on showing the tab, so this order
        // comes from the server rather than from the screen's own list.
        click(main.findViewById(R.id.rlShouYe));
        click(main.findViewById(R.id.rlZiXuan));
        idleUntil(() -> list().getAdapter() != pinned);
        assertEquals("中国平安\n601318.SS;浦发银行\n600000.SS;贵州茅台\n600519.SS;", rows());
    }
}
