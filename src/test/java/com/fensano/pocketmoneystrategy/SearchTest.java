/*
 * Exercises the stock search screen against the stub server: search history, filtering that
 * history while typing, running a search, opening a result and adding one to the watchlist. open()
 * seeds the history on the server, opens the screen with STATE 1 and waits for the history to
 * load. It must run first, because the other helpers read the user and screen fields it sets.
 * Screen state is read through visibility and laid-out rows; server state is read back through
 * history() and the watchlist call.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.ui.SouSuoActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Stock search (SouSuoActivity, opened from the watchlist tab with STATE 1): history, search, add to watchlist. */
public class SearchTest extends AppTestBase {
    /**
     * Set by open(); every other helper depends on it.
     */
    private LoginBean.UserBean user;
    private SouSuoActivity screen;

    /** A member who searched these terms before, on the search screen once its history has loaded. */
    private void open(String... searched) throws Exception {
        user = member();
        // Each term becomes a past search on the server. The screen lists them newest first, so
        // searching 茅台, 平安, 宁德 shows 宁德;平安;茅台;.
        for (String q : searched) call("GetSearch.do?uid=" + user.getUid() + "&name=" + URLEncoder.encode(q, "UTF-8"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SouSuoActivity.class).putExtra("STATE", 1);
        screen = Robolectric.buildActivity(SouSuoActivity.class, i).setup().get();
        ListView history = (ListView) screen.findViewById(R.id.list_item1);
        // With no history, the history block is expected to stay hidden, so the wait is on that;
        // otherwise the wait is on the history adapter.
        idleUntil(() -> searched.length == 0 ? !shown(R.id.llShow) : history.getAdapter() != null);
    }

    private boolean shown(int id) { return screen.findViewById(id).getVisibility() == View.VISIBLE; }

    /**
     * Results do not appear at once, so callers wait for the result list after calling this.
     */
    private void search(String text) {
        ((EditText) screen.findViewById(R.id.etInfo)).setText(text);
        click(screen.findViewById(R.id.tvSouSuo));
    }

    /** Name and code of each row the list shows, as laid out by the next frame. */
    private String rows(int listId) {
        // Runs pending main-looper work so the list has laid out its children. getChildCount
        // counts only laid-out rows, not every adapter row.
        shadowOf(Looper.getMainLooper()).idle();
        ListView l = (ListView) screen.findViewById(listId);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < l.getChildCount(); i++) {
            TextView code = (TextView) l.getChildAt(i).findViewById(R.id.tvCode);
            // History rows have no tvCode and give just the name. Every row ends with ';', as in
            // 浦发银行 600000.SS;.
            b.append(((TextView) l.getChildAt(i).findViewById(R.id.tvName)).getText()).append(code == null ? "" : " " + code.getText()).append(';');
        }
        return b.toString();
    }

    private String history() throws Exception {
        StringBuilder b = new StringBuilder();
        // History in the order the server returns it.
        JsonArray l = call("GetSharesSearch.do?uid=" + user.getUid()).getAsJsonArray("sharList");
        for (int i = 0; i < l.size(); i++) b.append(l.get(i).getAsJsonObject().get("name").getAsString()).append(';');
        return b.toString();
    }

    @Test
    public void searchListsMatchesRecordsHistoryAndOpensStockPage() throws Exception {
        open();
        // Input of only spaces is refused with a prompt, the same as an empty field.
        search("  ");
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        search("银行");
        idleUntil(() -> shown(R.id.list_item));
        assertEquals("浦发银行 600000.SS;招商银行 600036.SS;平安银行 000001.SZ;", rows(R.id.list_item));
        // A successful search is also recorded in the server-side history.
        assertEquals("银行;", history());

        ListView results = (ListView) screen.findViewById(R.id.list_item);
        // Row 2 is 平安银行; the WebView page it opens must carry the member's uid and token, the
        // code, the name and type=1.
        results.performItemClick(results.getChildAt(2), 2, 2);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("App/index.html?uid=" + user.getUid() + "&token=" + user.getToken()
                + "&code=000001.SZ&name=平安银行&type=1"));

        search("没有这只");
        // A search with no matches hides the result list and shows the empty view.
        idleUntil(() -> shown(R.id.tvnull) && !shown(R.id.list_item));
    }

    @Test
    public void historyFilterThenTapSearchesTheRowShown() throws Exception {
        open("茅台", "平安", "宁德");
        assertTrue(shown(R.id.llShow));
        assertEquals("宁德;平安;茅台;", rows(R.id.list_item1));

        ((EditText) screen.findViewById(R.id.etInfo)).setText("茅");
        assertEquals("茅台;", rows(R.id.list_item1));
        ListView history = (ListView) screen.findViewById(R.id.list_item1);
        // Tapping a history row copies its term into the field and runs that search.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("茅台", ((EditText) screen.findViewById(R.id.etInfo)).getText().toString());
        idleUntil(() -> shown(R.id.list_item));
        assertEquals("贵州茅台 600519.SS;", rows(R.id.list_item));
    }

    @Test
    public void clearHistoryEmptiesItOnTheServer() throws Exception {
        open("茅台");
        // Clearing must empty the server's record, not only hide the block.
        click(screen.findViewById(R.id.tvDelete));
        idleUntil(() -> !shown(R.id.llShow));
        assertEquals("", history());
    }

    @Test
    public void addResultToWatchlistAndAgainAnswersAlreadyAdded() throws Exception {
        open();
        search("宁德");
        idleUntil(() -> shown(R.id.list_item));
        View add = ((ListView) screen.findViewById(R.id.list_item)).getChildAt(0).findViewById(R.id.tvAdd);
        click(add);
        toast("添加成功");
        JsonArray watch = call("GetAppOptional.do?" + session(user)).getAsJsonArray("Option");
        assertEquals(1, watch.size());
        assertEquals("300750.SZ", watch.get(0).getAsJsonObject().get("prod_code").getAsString());

        // A second tap on the same row must be answered as already added and leave the watchlist
        // with one entry.
        click(add);
        toast("已添加");
        assertEquals(1, call("GetAppOptional.do?" + session(user)).getAsJsonArray("Option").size());
    }
}
