/*
 * Drives the splash screen under Robolectric. The first test moves the main looper forward in 100
 * ms steps until the splash has started its next screen. It then builds MainActivity from that
 * same intent and waits for the first home card's name to match the server's home reply. The
 * second test presses back during the splash delay and checks that nothing is started afterwards.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.ui.MainActivity;
import com.fensano.pocketmoneystrategy.ui.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashTest extends AppTestBase {
    @Test
    public void splashOpensHomeTabWithTheServersHomePage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> {
            // Each poll moves the looper clock 100 ms so that the splash's delayed start can come
            // due; without it the scheduled start would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The expected name is read from the server while the test runs rather than fixed, so the
        // check follows whatever the home reply holds.
        JsonObject home = call("GetAppHome.do?token=-1&uid=-1");
        String first = home.getAsJsonArray("SharList").get(0).getAsJsonObject().get("username").getAsString();
        TextView name = (TextView) main.findViewById(R.id.tvName1);
        idleUntil(() -> first.equals(name.getText().toString()));
    }

    @Test
    public void backDuringTheSplashDelayOpensNothing() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());   // the reply is in, the 2 s delay runs
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // Three seconds runs past the two-second delay, so a start that survived the back press
        // and the destroy would already have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
    }
}
