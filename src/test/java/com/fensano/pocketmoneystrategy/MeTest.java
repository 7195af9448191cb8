/*
 * Drives the "me" tab of MainActivity, MyInfoActivity and ShiMingRenZhengActivity against the stub
 * server and reads the server's stored profile through GetPersonalNformation. The helpers fetch
 * that profile, copy it into BaseApplication.zonginfo for screens that read it at creation, reach
 * popup views by reflection, and open the main screen on the "me" tab. Tests create a member
 * first, and may top it up or verify it to choose the state the screens show.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.bean.MyInfoBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.ui.BankManagerActivity;
import com.fensano.pocketmoneystrategy.ui.ChongZhiActivity;
import com.fensano.pocketmoneystrategy.ui.JiFenActivity;
import com.fensano.pocketmoneystrategy.ui.KeFuActivity;
import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.MyCaiPiaoActivity;
import com.fensano.pocketmoneystrategy.ui.MyInfoActivity;
import com.fensano.pocketmoneystrategy.ui.MyRedBaoActivity;
import com.fensano.pocketmoneystrategy.ui.QianDaoActivity;
import com.fensano.pocketmoneystrategy.ui.ShiMingRenZhengActivity;
import com.fensano.pocketmoneystrategy.ui.TiXianActivity;
import com.fensano.pocketmoneystrategy.ui.TouZiLiCaiActivity;
import com.fensano.pocketmoneystrategy.ui.WebViewActivity;
import com.fensano.pocketmoneystrategy.ui.ZiJinMingXiActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The "me" tab, the profile and the real-name check. */
public class MeTest extends AppTestBase {
    static JsonObject me(LoginBean.UserBean u) throws Exception {
        // The user fields sit under "UserBean" in the personal-info reply.
        return call("GetPersonalNformation.do?" + session(u)).getAsJsonObject("UserBean");
    }

    static String field(LoginBean.UserBean u, String k) {
        // Wraps the checked exception so the call fits in idleUntil's BooleanSupplier lambdas,
        // which cannot throw checked exceptions.
        try { return me(u).get(k).getAsString(); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** What the "me" tab keeps after GetPersonalNformation, which the profile screens read. */
    static void loadInfo(LoginBean.UserBean u) throws Exception {
        // Must run before the profile screens are built, since they read this static when they
        // start.
        BaseApplication.zonginfo = new Gson().fromJson(call("GetPersonalNformation.do?" + session(u)), MyInfoBean.class);
    }

    /** A view of the screen's open popup (its CenterPopWindow field). */
    static View pop(Object screen, int id) throws Exception {
        // getDeclaredField searches only the screen's own class, so the field must be declared
        // there, not inherited.
        Field f = screen.getClass().getDeclaredField("centerPopWindow");
        f.setAccessible(true);
        return ((PopupWindow) f.get(screen)).getContentView().findViewById(id);
    }

    static String opened(android.app.Activity a) {
        // Fails with a NullPointerException when nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The main screen on the "me" tab, past the permission requests it starts with. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(main.findViewById(R.id.rlWoDe));
        return main;
    }

    @Test
    public void myTabShowsBalanceAndStateAndOpensItsEntries() throws Exception {
        LoginBean.UserBean u = member();
        topUp(u, 120);
        MainActivity main = meTab();
        TextView money = (TextView) main.findViewById(R.id.tvMoney);
        // A top-up of 120 shows as "120.00" once the info reply arrives.
        idleUntil(() -> "120.00".equals(money.getText().toString()));
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv);
        assertEquals("实名认证", first.getText().toString());
        for (int p : new int[]{2, 7}) {
            // Positions 2 and 7 need the real-name check; for an unverified member they only show
            // this toast.
            grid.performItemClick(null, p, p);
            assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // A new main screen: replies to the first one's loads may still be on their way.
        verify(u);
        MainActivity verified = meTab();
        GridView entries = (GridView) verified.findViewById(R.id.gridview);
        // The new screen's first entry turns to the verified label once its own info reply
        // arrives.
        idleUntil(() -> "已认证".equals(((TextView) entries.getAdapter().getView(0, null, entries).findViewById(R.id.tv)).getText().toString()));
        Class<?>[] screens = {ShiMingRenZhengActivity.class, WebViewActivity.class, TouZiLiCaiActivity.class, MyRedBaoActivity.class,
                JiFenActivity.class, MyCaiPiaoActivity.class, ZiJinMingXiActivity.class, BankManagerActivity.class, QianDaoActivity.class};
        for (int p = 0; p < 9; p++) {
            entries.performItemClick(null, p, p);
            Intent next = shadowOf(verified).getNextStartedActivity();
            assertEquals(screens[p].getName(), next.getComponent().getClassName());
            // The check screen gets typ 3 for a verified member; the next test shows an unverified
            // one gets 2.
            if (p == 0) assertEquals(3, next.getIntExtra("typ", 0));
            // Position 2 passes the balance shown on the tab.
            if (p == 2) assertEquals(120.0, next.getDoubleExtra("money", 0), 0);
        }
        int[] buttons = {R.id.rlBack, R.id.tvChongZhi, R.id.tvTiXian, R.id.rlMy};
        Class<?>[] opens = {KeFuActivity.class, ChongZhiActivity.class, TiXianActivity.class, MyInfoActivity.class};
        for (int i = 0; i < 4; i++) {
            click(verified.findViewById(buttons[i]));
            assertEquals(opens[i].getName(), opened(verified));
        }
    }

    @Test
    public void entriesTappedBeforeTheInfoReplyDoNothingThenOpen() throws Exception {
        member();
        // The screen is built while the server holds its answers, so the taps below come before
        // the info reply.
        MainActivity main = beforeReplies(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        for (int p : new int[]{0, 2, 7}) grid.performItemClick(null, p, p); // the info reply is not on the tab yet
        TextView money = (TextView) main.findViewById(R.id.tvMoney);
        // "0.00" means the info reply has reached the tab; no top-up was made.
        idleUntil(() -> "0.00".equals(money.getText().toString()));
        grid.performItemClick(null, 0, 0);
        Intent check = next(main);
        assertEquals(ShiMingRenZhengActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(2, check.getIntExtra("typ", 0));
    }

    @Test
    public void profileChangesNicknameAndAvatar() throws Exception {
        LoginBean.UserBean u = member();
        loadInfo(u);
        MyInfoActivity a = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView nick = (TextView) a.findViewById(R.id.tvNiCheng);
        assertEquals(field(u, "username"), nick.getText().toString());

        click(a.findViewById(R.id.llnicheng));
        click(pop(a, R.id.tvBaoCun));
        // An empty nickname is rejected before any request is sent.
        assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) pop(a, R.id.etNiCheng)).setText("小明");
        click(pop(a, R.id.tvBaoCun));
        idleUntil(() -> "小明".equals(nick.getText().toString()));   // shown once the server has it
        assertEquals("小明", field(u, "username"));

        click(a.findViewById(R.id.lltouxiang));
        click(pop(a, R.id.tvpaizhao));
        // Robolectric offers no camera, so the photo choice shows this toast.
        assertEquals("相机不可用", ShadowToast.getTextOfLatestToast());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // An 800×800 image in the public Pictures directory, found when the album entry is chosen.
        ImageIO.write(new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo.png"));
        click(a.findViewById(R.id.lltouxiang));
        click(pop(a, R.id.tvxiangce));
        // The upload is done once the server's user_url points under "upload/".
        idleUntil(() -> field(u, "user_url").startsWith("upload/"));
        try (InputStream in = new URL(API.HTTP + field(u, "user_url")).openStream()) {
            // The stored image is 200 px wide, so the 800 px picture is scaled to 200 before it is
            // sent.
            assertEquals(200, ImageIO.read(in).getWidth());
        }
        ImageView head = (ImageView) a.findViewById(R.id.imgHead);
        // Picasso hands its results over in batches after a short delay: let the clock move.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 200;
        });
    }

    @Test
    public void realNameCheckSubmitsThenShowsTheStoredData() throws Exception {
        LoginBean.UserBean u = member();
        ShiMingRenZhengActivity a = Robolectric.buildActivity(ShiMingRenZhengActivity.class,
                new Intent().putExtra("typ", 2)).setup().get();
        EditText name = (EditText) a.findViewById(R.id.etName), id = (EditText) a.findViewById(R.id.etCode);
        View submit = a.findViewById(R.id.tvComment);
        click(submit);
        // Checks run in order: the name first, then whether an ID was entered, then whether it is
        // valid.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        click(submit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        id.setText("110101199003071234");
        click(submit);
        // This number differs from the accepted one only in its last digit, so the check digit
        // alone decides.
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        id.setText("110101199003071233");
        click(submit);
        // The screen finishes only after the server accepts the submission.
        idleUntil(a::isFinishing);
        JsonObject info = me(u);
        // After submission the server stores real_type 3 and the ID as entered.
        assertEquals(3, info.get("real_type").getAsInt());
        assertEquals("110101199003071233", info.get("id_number").getAsString());

        // The stored data is loaded into zonginfo first, since the typ 3 screen reads it at
        // creation.
        loadInfo(u);
        a = Robolectric.buildActivity(ShiMingRenZhengActivity.class, new Intent().putExtra("typ", 3)).setup().get();
        assertEquals("实名认证成功", ((TextView) a.findViewById(R.id.tvtv)).getText().toString());
        name = (EditText) a.findViewById(R.id.etName);
        assertEquals("李四", name.getText().toString());
        // A null key listener makes the name field read-only.
        assertNull(name.getKeyListener());
        assertEquals(View.GONE, a.findViewById(R.id.tvComment).getVisibility());
    }
}
