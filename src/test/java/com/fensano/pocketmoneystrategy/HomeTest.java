/*
 * Builds MainActivity and WebViewActivity against the stub server and checks tab switching, login
 * redirects for visitors, and the home page's content against replies fetched directly with
 * call(). Tests create a member first when they need a logged-in screen. Screens are then driven
 * by taps and looper idling, and beforeReplies is used when a tap or a teardown must happen before
 * replies arrive. Web pages are checked both through the ShadowWebView state and by fetching the
 * same URL from the server.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.adapter.TouZiListAdapter;
import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.custview.popwindow.CenterPopWindow;
import com.fensano.pocketmoneystrategy.fragment.JiaoYIFrament;
import com.fensano.pocketmoneystrategy.fragment.ShangChengFrament;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.ui.XuanGuCeLueActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Main screen tabs, home page, web pages, shop and trade tabs. */
public class HomeTest extends AppTestBase {

    /**
     * setup() takes the screen through create, start, resume and visible, with the given intent as
     * its launch intent.
     */
    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int page(MainActivity main) {
        // The ViewPager's current item is the tab page shown.
        return ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_pager)).getCurrentItem();
    }

    private static boolean selected(MainActivity main, int tab) {
        // Labels in tab order 0 to 4; the selected tab is the one whose label is enabled.
        return main.findViewById(new int[]{R.id.tvShouYe, R.id.tvJiaoyi, R.id.tvZiXuan, R.id.tvShangCheng, R.id.tvWoDE}[tab]).isEnabled();
    }

    private static void assertTab(MainActivity main, int tab) {
        assertEquals(tab, page(main));
        // Exactly one label is enabled, the one for tab; every other tab's label is disabled.
        for (int i = 0; i < 5; i++) assertEquals("tab " + i, i == tab, selected(main, i));
    }

    private static String started(android.app.Activity a) {
        // Fails with a NullPointerException when the screen started nothing.
        return next(a).getComponent().getClassName();
    }

    private static String page(String url) throws Exception {
        // toASCIIString percent-encodes non-ASCII characters, such as Chinese names in the query,
        // before URL opens the connection.
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tabsSwitchPagesByTapExtraAndBroadcastAndBackTwiceExits() throws Exception {
        // Logged in, so tab taps switch pages instead of opening the login screen as they do for
        // visitors.
        member();
        MainActivity main = main(new Intent());
        assertTab(main, 0);
        click(main.findViewById(R.id.rlZiXuan));
        assertTab(main, 2);
        click(main.findViewById(R.id.rlShouYe));
        assertTab(main, 0);

        main.sendBroadcast(new Intent("MY_BC_FIRST"));
        // The broadcast is delivered only when the looper runs; after that the page is tab 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, 1);

        // The launch extra "ints" is a string; "4" opens tab 4 directly.
        MainActivity fromWeb = main(new Intent().putExtra("ints", "4"));
        assertTab(fromWeb, 4);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows this toast and leaves the screen open.
        assertEquals("再点击一次就退出了!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press right after the first finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLaunchTabAppliesOnceSoThePickedTabStaysAfterAnotherScreen() throws Exception {
        member();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ints", "4")).setup();
        assertTab(c.get(), 4);
        click(c.get().findViewById(R.id.rlShouYe));
        // Takes the same instance through the stop and restart that returning from another screen
        // causes. Tab 0 staying selected shows the "ints" extra is not applied again on resume.
        c.pause().stop().restart().start().resume();   // back from another screen
        assertTab(c.get(), 0);
    }

    @Test
    public void repliesReachingTheTabsAfterTheMainScreenClosedAreDropped() throws Exception {
        member();
        // The screen is created and destroyed while the server holds its answers, so every reply
        // reaches a screen that is already gone.
        beforeReplies(() -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
        for (String reply : new String[]{"首页信息 成功", "推荐股票 成功", "自选 成功", "获取个人信息 成功"}) {
            // Waits for each of the four replies to be logged under LogUtils. The test ends only
            // after all four were handled by the destroyed screen's callbacks.
            idleUntil(() -> ShadowLog.getLogsForTag("LogUtils").stream().anyMatch(l -> l.msg.startsWith(reply)));
        }
    }

    @Test
    public void visitorsTapOnTabsAndHomeEntriesThatNeedLoginOpensLogin() {
        // No member() here, so the screen is opened as a visitor.
        MainActivity main = main(new Intent());
        for (int tab : new int[]{R.id.rlJiaoyi, R.id.rlZiXuan, R.id.rlShangCheng, R.id.rlWoDe}) {
            click(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(), started(main));
            // The tab stays on page 0 after each redirect.
            assertTab(main, 0);
        }
        TextView name = (TextView) main.findViewById(R.id.tvName1);
        // The entries are checked only after the home reply has filled the first card.
        idleUntil(() -> name.getText().length() > 0);
        for (int entry : new int[]{R.id.rlKeFu, R.id.rlXiaoXi, R.id.rlXuanGuCeLue1, R.id.llshangzheng}) {
            click(main.findViewById(entry));
            assertEquals(LoginActivity.class.getName(), started(main));
        }
        // The banner's first child is its visible page.
        click(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void indexTileTappedBeforeTheHomeReplyDoesNothingThenOpensTheChart() throws Exception {
        LoginBean.UserBean user = member();
        // The screen's requests are sent inside beforeReplies, and the home reply arrives only
        // afterwards.
        MainActivity main = beforeReplies(() -> main(new Intent()));
        View tile = main.findViewById(R.id.llshangzheng);
        // performClick without idling, so the just-released reply cannot reach the looper before
        // the tap. The idling in idleUntil below also runs the re-enabling, so the next tap is
        // taken.
        tile.performClick(); // the home reply is not on the screen yet
        TextView name = (TextView) main.findViewById(R.id.tvGuName1);
        idleUntil(() -> name.getText().length() > 0);
        click(tile);
        // The chart page is the shared App/index.html with the session and the index's code, name
        // and type=1.
        assertTrue(next(main).getStringExtra("url").endsWith("App/index.html?uid=" + user.getUid() + "&token=" + user.getToken()
                + "&code=1A0001.SS&name=上证指数&type=1"));
    }

    @Test
    public void homePageShowsServersBannersNoticesTilesCardsAndLists() throws Exception {
        LoginBean.UserBean user = member();
        // The ID number is built from the uid, so each member's differs; this is the data shown on
        // the home card.
        call("AddRealName.do?" + session(user) + "&fullname=" + URLEncoder.encode("李四", "UTF-8") + "&id_number=1101051990" + (10000000 + user.getUid()));
        topUp(user, 1000);
        String broker = "华泰证券" + user.getUid();
        // Return code "1000" is what the server answers when the account is added. The broker name
        // carries the uid so this member's entry can be found in the news list below.
        assertEquals("1000", call("AddAppSecurities.do?" + session(user) + "&securities=8800" + user.getUid() + "&securities_name="
                + URLEncoder.encode(broker, "UTF-8") + "&money=2000&securities_password=123456").get("return_code").getAsString());
        // The same home reply the screen will load, used as the expected values.
        JsonObject home = call("GetAppHome.do?" + session(user));
        JsonObject card = home.getAsJsonArray("SharList").get(0).getAsJsonObject();

        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a phone's touch screen
        MainActivity main = main(new Intent());
        TextView name = (TextView) main.findViewById(R.id.tvName1);
        idleUntil(() -> card.get("username").getAsString().equals(name.getText().toString()));
        assertEquals("opens at its top", 0, ((View) main.findViewById(R.id.list_item).getParent().getParent()).getScrollY());
        assertEquals(card.get("prod_name").getAsString(), ((TextView) main.findViewById(R.id.tvDiFang1)).getText().toString());
        assertEquals("上证指数", ((TextView) main.findViewById(R.id.tvGuName1)).getText().toString());
        // The tile shows the fourth comma-separated field of the reply's "shangzheng" value.
        String tile = home.get("shangzheng").getAsString().split(",")[3];
        assertEquals(tile, ((TextView) main.findViewById(R.id.tvZhishu1)).getText().toString());

        // the banner's tap opens its page
        Banner banner = (Banner) main.findViewById(R.id.banner);
        JsonObject ad = home.getAsJsonArray("Advert").get(0).getAsJsonObject();
        click(banner.getChildAt(0));
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ad.get("ad_web").getAsString(), web.getStringExtra("url"));
        assertEquals(ad.get("ad_title").getAsString(), web.getStringExtra("title"));
        assertTrue(page("http://" + web.getStringExtra("url")).contains(ad.get("ad_title").getAsString()));

        // the investor popup shows its text and closes with its button
        click(main.findViewById(R.id.tvTouZiRen));
        // The popup is read by reflection from the first fragment's centerPopWindow field.
        CenterPopWindow about = ReflectionHelpers.getField(main.getSupportFragmentManager().getFragments().get(0), "centerPopWindow");
        assertTrue(about.isShowing());
        // A positive width shows the popup's close button was laid out, not just created.
        assertTrue(about.getView(R.id.close).getWidth() > 0);
        click(about.getView(R.id.close));
        assertFalse(about.isShowing());

        // back on the home tab it loads again; the notices still turn one every 2 s
        click(main.findViewById(R.id.rlZiXuan));
        click(main.findViewById(R.id.rlShouYe));
        // Returning to the home tab starts a reload; the wait is for its loading dialog to close.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        JsonArray notices = home.getAsJsonArray("Notice");
        for (int i = 0; i < 2; i++) {
            // Each 2 s step of the virtual clock moves the notice: after 2 s it shows notice 0,
            // after 4 s notice 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(notices.get(i).getAsJsonObject().get("notice").getAsString(),
                    ((TextView) main.findViewById(R.id.tvShowXinWen)).getText().toString());
        }

        // a strategy card opens the stock-picking strategy
        click(main.findViewById(R.id.rlXuanGuCeLue1));
        Intent strategy = next(main);
        assertEquals(XuanGuCeLueActivity.class.getName(), strategy.getComponent().getClassName());
        assertEquals(card.get("s_id").getAsString(), strategy.getStringExtra("sid"));
        assertEquals(card.get("prod_code").getAsString(), strategy.getStringExtra("code"));

        // the two lists: strategy ranking, then investment news holding the new entrustment
        ListView list = (ListView) main.findViewById(R.id.list_item);
        // The list first shows the ranking, one row per OrderList entry.
        assertEquals(home.getAsJsonArray("OrderList").size(), list.getAdapter().getCount());
        click(main.findViewById(R.id.tvTouZiDongTai));
        ListAdapter news = list.getAdapter();
        assertTrue(news instanceof TouZiListAdapter);
        assertEquals(home.getAsJsonArray("SecurShaList").size(), news.getCount());
        boolean listed = false; // entries of the same second may stand in either order
        for (int i = 0; i < news.getCount(); i++) {
            // Rows are built directly from the adapter, so no layout pass is needed to read their
            // names.
            listed |= ((TextView) news.getView(i, null, list).findViewById(R.id.tvName)).getText().toString().contains(broker);
        }
        assertTrue(listed);
        click(main.findViewById(R.id.tvCeLueBangDan));
        // Switching back restores the ranking adapter with the same count.
        assertEquals(home.getAsJsonArray("OrderList").size(), list.getAdapter().getCount());
    }

    @Test
    public void webPageShowsTitleProgressBridgeAndTabBarForSuibianLinks() throws Exception {
        LoginBean.UserBean user = member();
        // The quote page's URL, with the session and a stock code, name and type=1.
        String url = API.HTTP + "App/index.html?uid=" + user.getUid() + "&token=" + user.getToken() + "&code=600519.SS&name=贵州茅台&type=1";
        WebViewActivity quote = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("stae", "1")).setup().get();
        WebView wv = (WebView) quote.findViewById(R.id.wv_webview);
        // The activity loads the given URL unchanged, since it already has a scheme.
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // The served page calls wjj.back(), the bridge method called directly further down.
        assertTrue(page(url).contains("wjj.back()"));
        // This fixed title is shown for a page opened with the "stae" extra, not a title from the
        // intent.
        assertEquals("T+1点买A股", ((TextView) quote.findViewById(R.id.tv_title)).getText().toString());
        ProgressBar bar = (ProgressBar) quote.findViewById(R.id.bar);
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Below 100 the bar is visible and follows the reported progress.
        assertEquals(40, bar.getProgress());
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        // At 100 the bar is hidden.
        assertEquals(View.GONE, bar.getVisibility());
        ((WebViewActivity) shadowOf(wv).getJavascriptInterface("wjj")).back();
        assertTrue(quote.isFinishing());

        // a banner page: address without scheme, its title, no bridge; a &suibian link shows the tab bar
        JsonObject ad = call("GetAppHome.do?" + session(user)).getAsJsonArray("Advert").get(0).getAsJsonObject();
        WebViewActivity banner = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", ad.get("ad_web").getAsString()).putExtra("title", ad.get("ad_title").getAsString())).setup().get();
        WebView bv = (WebView) banner.findViewById(R.id.wv_webview);
        assertEquals("http://" + ad.get("ad_web").getAsString(), shadowOf(bv).getLastLoadedUrl());
        assertEquals(ad.get("ad_title").getAsString(), ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.rlop).getVisibility());
        // A page opened without the "stae" extra gets no "wjj" bridge.
        assertEquals(null, shadowOf(bv).getJavascriptInterface("wjj"));
        View tabs = banner.findViewById(R.id.ll);
        assertEquals(View.GONE, tabs.getVisibility());
        String html = page(shadowOf(bv).getLastLoadedUrl());
        // Takes the value of the first href attribute in the served page.
        String link = html.substring(html.indexOf("href=\"") + 6, html.indexOf('"', html.indexOf("href=\"") + 6));
        assertTrue(link.contains("&suibian"));
        // The link is a path from the server root, so it is joined to the part of API.HTTP before
        // "/strategy/", which holds scheme, host and port.
        String full = API.HTTP.substring(0, API.HTTP.indexOf("/strategy/")) + link;
        shadowOf(bv).getWebViewClient().shouldOverrideUrlLoading(bv, full);
        // The client loads the link in the same WebView and shows the tab bar, because the link
        // contains "&suibian".
        assertEquals(full, shadowOf(bv).getLastLoadedUrl());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        click(banner.findViewById(R.id.rlJiaoyi));
        Intent tab = next(banner);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        // The trade tab is asked for with "ints" set to "1", the same extra MainActivity reads at
        // launch.
        assertEquals("1", tab.getStringExtra("ints"));
        shadowOf(bv).getWebViewClient().shouldOverrideUrlLoading(bv, ad.get("ad_web").getAsString());
        // A link without "&suibian" hides the tab bar again.
        assertEquals(View.GONE, tabs.getVisibility());
    }

    @Test
    public void shopTabShowsShopPageAndTradeTabShowsFirstRecommendedStock() throws Exception {
        LoginBean.UserBean user = member();
        // The first recommended stock, which the trade tab is expected to open.
        JsonObject first = call("GetOrderRecommend.do?" + session(user)).getAsJsonArray("StrateReco").get(0).getAsJsonObject();
        MainActivity main = main(new Intent());
        WebView shop = null, trade = null;
        // The fragments are found by type, so their order in the manager does not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShangChengFrament) shop = (WebView) f.getView().findViewById(R.id.wv_webview);
            if (f instanceof JiaoYIFrament) trade = (WebView) f.getView().findViewById(R.id.wv_webview);
        }
        String shopUrl = API.HTTP + "App-shop/home.html?uid=" + user.getUid() + "&token=" + user.getToken();
        // The shop page is loaded at setup with the member's session.
        assertEquals(shopUrl, shadowOf(shop).getLastLoadedUrl());
        assertTrue(page(shopUrl).contains("积分商城"));

        WebView t = trade;
        String tradeUrl = API.HTTP + "App/index.html?uid=" + user.getUid() + "&token=" + user.getToken()
                + "&code=" + first.get("prod_code").getAsString() + "&name=" + first.get("prod_name").getAsString();
        // The trade URL depends on the recommendation reply, so the test waits for it.
        idleUntil(() -> tradeUrl.equals(shadowOf(t).getLastLoadedUrl()));
        // The stock page from the trade tab has the same "wjj.back()" bridge call as the quote
        // page.
        assertTrue(page(API.HTTP + "App/index.html?code=" + first.get("prod_code").getAsString()).contains("wjj.back()"));
    }
}
