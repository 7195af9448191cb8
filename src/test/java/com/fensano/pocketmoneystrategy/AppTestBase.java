/*
 * Shared base for the Robolectric screen tests. It starts one StubServer for the whole JVM on the
 * port taken from API.HTTP, and gives helpers that drive the main looper, tap views and read
 * started intents and toasts. Tests usually call member() first: it goes through SendCode,
 * register and login over call() and stores the session in BaseApplication. They then call topUp
 * or verify to put the account in the state they need. beforeReplies holds the server object's
 * lock, so a screen's requests go out but their answers only arrive after the steps finish.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.constant.API;
import com.fensano.pocketmoneystrategy.utils.MD5_test;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/** Starts the backend stand-in once at the address the app uses (api.http) and waits for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so a single server serves every test class that extends this base in the same JVM.
     */
    private static StubServer server;
    /**
     * Counter shared by newPhone and verify, so phone numbers and ID suffixes differ between calls
     * in one run.
     */
    private static int members;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check keeps later test classes from starting a second server on the same port;
        // getPort reads the explicit port in the API.HTTP address.
        if (server == null) server = StubServer.start(URI.create(API.HTTP).getPort());
    }

    /** Runs what a test left on the main looper, such as ButterKnife's re-enabling of clicks. */
    @After
    public void idleMainLooper() {
        // Idling after each test runs posted work left pending, so it cannot spill into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (a reply reaches the screen on the main looper). */
    public static void idleUntil(BooleanSupplier done) {
        // The loop is capped at 750 rounds of 20 ms, about 15 s of wall time. Real sleeps are
        // needed because replies come from the server on other threads before they are posted to
        // the looper.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Checks done once more after the loop, so running out of rounds fails with this message
        // instead of passing silently.
        assertTrue("timed out waiting for the screen", done.getAsBoolean());
    }

    /** A tap, then what it left on the main looper (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        // Without this idle, ButterKnife's re-enabling stays queued, and a second click() would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The next screen an activity started, past its permission requests (null when none). */
    public static Intent next(Activity activity) {
        Intent intent;
        // Intents with no component, such as the permission requests, are skipped. The result is
        // the first intent naming a screen, or null once the queue is empty.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits until the latest toast says text. */
    public static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs steps while the stand-in, which answers one request at a time, holds back its answers: their replies come after. */
    public static <T> T beforeReplies(Supplier<T> steps) {
        // Holding the server's monitor while steps run is what delays its answers. startServer
        // must already have run, or server is null here.
        synchronized (server) { return steps.get(); }
    }

    /** Calls the stub server directly, as the app would, to compare the screen with its reply. */
    public static JsonObject call(String pathAndQuery) throws Exception {
        // pathAndQuery is appended directly to API.HTTP, so it must not start with a slash.
        try (InputStream in = new URL(API.HTTP + pathAndQuery).openStream()) {
            // The reply must be a JSON object; an array or scalar makes getAsJsonObject throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A new phone number for each account that a test makes. */
    public static String newPhone() {
        // Example: the clock's millis ending in 423 with members becoming 7 gives "13904230007",
        // an 11-digit number starting with 139.
        return String.format("139%04d%04d", System.currentTimeMillis() % 10000, ++members);
    }

    /** Registers a new member on the server, logs in and keeps the session as LoginActivity does. */
    public static LoginBean.UserBean member() throws Exception {
        String phone = newPhone();
        // Whole seconds, the same value that is sent as t_time and fed into charVal.
        int t = (int) (System.currentTimeMillis() / 1000);
        // charVal is MD5_test.convertMD5 of phone + t + the salt literal, so it must be built from
        // exactly the t sent.
        call("SendCode.do?type=1&username=" + phone + "&t_time=" + t + "&charVal=" + MD5_test.convertMD5(phone + t + "YOUR_SALT"));
        // Registration (type=1) uses the code the server recorded for this phone's type-1
        // SendCode.
        call("Login.do?type=1&username=" + phone + "&password=123456&code=" + StubServer.lastCode(phone, 1) + "&City=&Invitation_code=");
        // A type=2 login with the same password returns the user object that carries token and
        // uid.
        LoginBean.UserBean user = new Gson().fromJson(call("Login.do?type=2&username=" + phone + "&password=123456").get("user"), LoginBean.UserBean.class);
        // Stores the user the same way LoginActivity does, so screens built after this see a
        // logged-in member.
        BaseApplication.setSP(user);
        return user;
    }

    /** The member's real-name check, decided by the server's review stand-in. */
    public static void verify(LoginBean.UserBean user) throws Exception {
        // Precedence makes this 100 + (++members % 900), a three-digit suffix from 100 to 999.
        // With members becoming 5 the first 17 digits end in "105".
        String id = "11010519491231" + (100 + ++members % 900);
        int sum = 0;
        // The weight for position i is 2^(17-i) mod 11: 7 for i=0, down to 2 for i=16. This is the
        // MOD 11-2 check of an 18-digit resident ID.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        // The sum mod 11 indexes the check-character table. A remainder of 2 gives 'X', a
        // remainder of 0 gives '1'.
        id += "10X98765432".charAt(sum % 11);
        call("AddRealName.do?" + session(user) + "&fullname=" + URLEncoder.encode("张三", "UTF-8") + "&id_number=" + id);
    }

    /** A top-up paid by the billing stand-in's test hook (only a test may mark a payment done). */
    public static void topUp(LoginBean.UserBean user, int yuan) throws Exception {
        // Example: uid 42 paying 120 at second 1000 gives "42_1000_120". Two top-ups of the same
        // amount in the same second would share an order number.
        String order = user.getUid() + "_" + System.currentTimeMillis() / 1000 + "_" + yuan;
        call("PaymentWeiXin.do?" + session(user) + "&order_number=" + order);
        // The test fails if the server's payOrder hook does not report the order as paid.
        assertTrue(StubServer.payOrder(order));
    }

    public static String session(LoginBean.UserBean user) {
        // Query prefix that every member request carries; callers append further parameters with
        // "&".
        return "token=" + user.getToken() + "&uid=" + user.getUid();
    }
}
