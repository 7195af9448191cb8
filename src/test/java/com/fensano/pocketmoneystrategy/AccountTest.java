/*
 * Drives the account screens under Robolectric against StubServer: registering, logging in,
 * remembering and resetting passwords, field checks, screen-stack handling and both logout paths.
 * UI steps use the base class helpers click, toast, idleUntil and next. Meanwhile call and rc
 * query the stub directly, so each test can confirm what the server now accepts. Screens that
 * LoginActivity opens for a result are driven by open and handBack, which replay the lifecycle
 * order of a real launch and return. Tests share static application state such as the stored
 * session and preferences, so each sets up what it relies on.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.bean.MyInfoBean;
import com.fensano.pocketmoneystrategy.constant.APIService;
import com.fensano.pocketmoneystrategy.ui.ForGetPassWordActivity;
import com.fensano.pocketmoneystrategy.ui.LoginActivity;
import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.MyInfoActivity;
import com.fensano.pocketmoneystrategy.ui.RegisterActivity;
import com.fensano.pocketmoneystrategy.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import retrofit2.Call;

import stubserver.StubServer;

public class AccountTest extends AppTestBase {
    /**
     * Returns a TextView, which also covers the EditText fields the tests type into and read back.
     */
    private static TextView view(Activity a, int id) { return (TextView) a.findViewById(id); }

    private static void type(Activity a, int id, String text) { view(a, id).setText(text); }

    /**
     * Sends a login straight to the stub and returns its return_code; the tests below expect
     * "1000" after registering, "0002" for a replaced password and "0006" for a phone never
     * registered.
     */
    private static String rc(String query) throws Exception { return call("Login.do?" + query).get("return_code").getAsString(); }

    /** Opens the screen that login started for a result; login stops behind it. */
    private static <T extends Activity> T open(ActivityController<LoginActivity> login, Class<T> c) {
        // Pausing and stopping login first matches a real launch, and the new screen is built from
        // next(login), so it receives the extras login put in that intent.
        login.pause().stop();
        return Robolectric.buildActivity(c, next(login.get())).setup().get();
    }

    /** Waits for the screen to close with result 10086, hands that result back to login and resumes it. */
    private static void handBack(ActivityController<LoginActivity> login, Activity screen) {
        idleUntil(screen::isFinishing);
        assertEquals(10086, shadowOf(screen).getResultCode());
        // Login is restarted and started before it receives the result and is resumed only
        // afterwards, the order in which Android delivers onActivityResult before onResume.
        login.restart().start();
        shadowOf(login.get()).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        login.resume();
    }

    @Test
    public void registerSendsCodeCountsDownAndHandsTheAccountToLogin() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        click(login, R.id.rlZhuCe);
        RegisterActivity reg = open(c, RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.etUserName, phone);
        click(reg, R.id.tvCode);
        toast("验证码已发送请注意查收");
        TextView code = view(reg, R.id.tvCode);
        // While counting down, the code button is disabled and shows the remaining seconds.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().matches("\\d+s后重新发送"));
        // Advancing the main looper's clock by 61 seconds must finish the countdown, so the
        // countdown has to fit within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isEnabled());

        // Reads the code the stub issued for this phone instead of guessing it.
        type(reg, R.id.etCode, StubServer.lastCode(phone, 1));
        type(reg, R.id.etPassWord, "abc123");
        click(reg, R.id.tvLogin);
        handBack(c, reg);
        // Both login fields come from the result the registration screen returned.
        assertEquals(phone, view(login, R.id.etUserName).getText().toString());
        assertEquals("abc123", view(login, R.id.etPassWord).getText().toString());
        // Logging in directly proves the stub stored the new account with this password.
        assertEquals("1000", rc("type=2&username=" + phone + "&password=abc123"));
    }

    @Test
    public void loginStoresTheSessionOpensMainAndRemembersThePassword() throws Exception {
        LoginBean.UserBean m = member();
        // Clearing first keeps a session or remembered password left by earlier tests out of this
        // one.
        BaseApplication.getApplication().clearData();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUserName, m.getMobile());
        type(login, R.id.etPassWord, "123456");
        click(login, R.id.rlLook);
        // rlLook switches the password field to visible text; rlMIMA then turns remembering on for
        // this login.
        assertTrue(((TextView) login.findViewById(R.id.etPassWord)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.rlMIMA);
        click(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        LoginBean.UserBean sp = BaseApplication.getSP();
        assertEquals(m.getUid(), sp.getUid());
        // The stored session works, while the one member() returned now gets "0001", so logging in
        // again replaced the earlier token.
        assertEquals("1000", call("GetPersonalNformation.do?" + session(sp)).get("return_code").getAsString());
        assertEquals("0001", call("GetPersonalNformation.do?" + session(m)).get("return_code").getAsString());

        // Remembered: both fields come back; turning it off keeps only the phone next time.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("123456", view(again, R.id.etPassWord).getText().toString());
        // This tap turns remembering off, because the first login left it on.
        click(again, R.id.rlMIMA);
        click(again, R.id.tvLogin);
        idleUntil(again::isFinishing);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(m.getMobile(), view(third, R.id.etUserName).getText().toString());
        assertEquals("", view(third, R.id.etPassWord).getText().toString());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        LoginBean.UserBean m = member();
        SharedPreferencesUtils.setBooleanDate("isjizhu", true);   // the old password was remembered
        SharedPreferencesUtils.setStringDate("name", m.getMobile());
        SharedPreferencesUtils.setStringDate("password", "123456");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        // Setup fills the password from the remembered preferences before any typing.
        assertEquals("123456", view(login, R.id.etPassWord).getText().toString());
        type(login, R.id.etUserName, m.getMobile());
        click(login, R.id.rlWangJiMiMa);
        ForGetPassWordActivity reset = open(c, ForGetPassWordActivity.class);
        // The reset screen starts with the phone typed on login, carried in the intent that open
        // builds from next.
        assertEquals(m.getMobile(), view(reset, R.id.etUserName).getText().toString());
        click(reset, R.id.tvCode);
        toast("验证码已发送请注意查收");
        type(reset, R.id.etCode, StubServer.lastCode(m.getMobile(), 2));
        type(reset, R.id.etPassWord, "newpw9");
        click(reset, R.id.tvLogin);
        handBack(c, reset);
        // handBack put the new password into login's field, and the login below uses it.
        assertEquals("newpw9", view(login, R.id.etPassWord).getText().toString());
        click(login, R.id.tvLogin);
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // "0002" for the old password shows the reset replaced it on the server.
        assertEquals("0002", rc("type=2&username=" + m.getMobile() + "&password=123456"));
    }

    @Test
    public void screensCheckTheirFieldsAndShowTheServersAnswers() throws Exception {
        LoginBean.UserBean m = member();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUserName, m.getMobile());
        // rlDeleteUserName empties the phone field, so the next tap hits the empty-phone check.
        click(login, R.id.rlDeleteUserName);
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // Seven digits are refused as a malformed phone number.
        type(login, R.id.etUserName, "1380000");
        click(login, R.id.tvLogin);
        assertEquals("手机号码有误！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etUserName, m.getMobile());
        type(login, R.id.etPassWord, "wrong1");
        click(login, R.id.tvLogin);
        toast("密码错误");
        // A wrong password shows tvShow and opens no other screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvShow).getVisibility());
        assertNull(next(login));
        type(login, R.id.etUserName, "13800000001");   // the seed's frozen account
        type(login, R.id.etPassWord, "123456");
        click(login, R.id.tvLogin);
        toast("账号已冻结");

        // Register: an existing phone gets no code; a wrong code is refused.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.etUserName, m.getMobile());
        click(reg, R.id.tvCode);
        toast("账号已存在");
        String phone = newPhone();
        type(reg, R.id.etUserName, phone);
        click(reg, R.id.tvCode);
        toast("验证码已发送请注意查收");
        type(reg, R.id.etPassWord, "abc123");
        click(reg, R.id.tvLogin);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that is sure to differ from the issued one: "111111" if the stub
        // issued "000000", otherwise "000000".
        type(reg, R.id.etCode, StubServer.lastCode(phone, 1).equals("000000") ? "111111" : "000000");
        click(reg, R.id.tvLogin);
        toast("验证码错误");
        // A refused code keeps the screen open, and the "0006" reply shows the phone stays
        // unregistered.
        assertFalse(reg.isFinishing());
        assertEquals("0006", rc("type=2&username=" + phone + "&password=abc123"));

        // Reset: an unknown phone gets no code.
        ForGetPassWordActivity reset = Robolectric.buildActivity(ForGetPassWordActivity.class, new Intent().putExtra("NAME", newPhone())).setup().get();
        click(reset, R.id.tvCode);
        toast("账号不存在");
    }

    @Test
    public void passwordsGoInTheRequestBodyNotItsAddress() {
        APIService api = BaseApplication.apiService;
        // The calls are only built, never executed; request() exposes the URL each would use, and
        // that URL is also the failure message.
        for (Call<String> c : List.of(api.Login(2, "13900000000", "pw123"), api.Register("1", "13900000000", "pw123", "1", "", ""),
                api.ResetPassword("3", "13900000000", "pw123", "1"), api.AddAppSecurities("t", "1", "1", "n", "1", "pw123")))
            assertFalse(c.request().url().toString(), c.request().url().toString().contains("pw123"));
    }

    @Test
    public void closedScreensLeaveTheStackAndClosingTheOthersKeepsLogin() {
        ActivityController<RegisterActivity> closed = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Destroying the first screen must remove it from BaseApplication's static activityStack,
        // which is read here by reflection.
        closed.pause().stop().destroy();
        assertFalse(ReflectionHelpers.<List<?>>getStaticField(BaseApplication.class, "activityStack").contains(closed.get()));
        // finishMainActivity finishes the other open screen, while the LoginActivity stays open.
        BaseApplication.getApplication().finishMainActivity();
        assertTrue(other.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logOutFromProfileClearsTheSessionAndOpensLogin() throws Exception {
        LoginBean.UserBean m = member();
        // zonginfo is loaded from the stub's profile response for the member before MyInfoActivity
        // is built.
        BaseApplication.zonginfo = new Gson().fromJson(call("GetPersonalNformation.do?" + session(m)), MyInfoBean.class);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info, R.id.rlOut);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tvQX dismisses the popup and leaves the session untouched.
        pop.getContentView().findViewById(R.id.tvQX).performClick();
        assertFalse(pop.isShowing());
        assertEquals(m.getUid(), BaseApplication.getSP().getUid());

        click(info, R.id.rlOut);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tvQD logs out: the stored uid and token become -1 and "-1", and the profile screen
        // finishes and opens LoginActivity.
        pop.getContentView().findViewById(R.id.tvQD).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, BaseApplication.getSP().getUid());
        assertEquals("-1", BaseApplication.getSP().getToken());
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    public void idleCountRunningOutLogsOut() throws Exception {
        member();
        BaseApplication.bujishi = 0;   // a screen that counts (static state left by earlier tests' screens)
        BaseApplication.recLenintstate = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After 590 idle seconds nothing has happened; 15 more seconds log the user out, so the
        // limit falls between 590 and 605 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(590));
        assertNull(next(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("账户失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, BaseApplication.getSP().getUid());
        assertTrue(main.isFinishing());
        Intent next = next(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login opened from the logout intent stays open and launches nothing, so it doesn't
        // bounce straight on to another screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
        assertNull(next(login));
    }
}
