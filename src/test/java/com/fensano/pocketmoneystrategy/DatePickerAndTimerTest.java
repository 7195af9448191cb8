/*
 * Shows the date dialog once per type and checks the year range and the values handed to the
 * listener, in click order. Also runs JishiServer on Robolectric's virtual clock and reads the
 * static counter and flag it updates in BaseApplication. The @After resets those statics for the
 * other tests.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.fensano.pocketmoneystrategy.base.BaseApplication;
import com.fensano.pocketmoneystrategy.dialog.NumberPickerView;
import com.fensano.pocketmoneystrategy.dialog.SelectTimeDialog;
import com.fensano.pocketmoneystrategy.service.JishiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The date picker dialog and the timer service, as a caller would use them. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerAndTimerTest {
    @Test
    public void datePickerHandsTheChosenDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Month is stored 1-based, matching what the dialog hands back (Calendar.MONTH counts from
        // 0).
        String year = "" + now.get(Calendar.YEAR), month = "" + (now.get(Calendar.MONTH) + 1), day = "" + now.get(Calendar.DAY_OF_MONTH);
        List<String> got = new ArrayList<>();
        SelectTimeDialog.OnYesListener yes = (d, y, m, dd) -> got.add(y + "-" + m + "-" + dd);

        // Type 1, birth date: 1950 to this year, today preselected; the chosen year is handed on.
        SelectTimeDialog birth = new SelectTimeDialog(activity, 1).setYesListener(yes).setCancleListener(d -> got.add("cancel"));
        birth.show();
        NumberPickerView years = (NumberPickerView) birth.findViewById(R.id.picker_shi);
        assertEquals("1950", years.getDisplayedValues()[0]);
        // The years run from index 0 for 1950 up to this year, so the maximum index is year minus
        // 1950; for year 2000 that is 50.
        assertEquals(now.get(Calendar.YEAR) - 1950, years.getMaxValue());
        // The first OK keeps the preselected date and records today.
        birth.findViewById(R.id.btn_yes).performClick();
        // Index 0 is 1950; the month and day columns stay on today, which the second entry of the
        // expected list shows.
        years.setValue(0);
        birth.findViewById(R.id.btn_yes).performClick();
        // The cancel listener adds "cancel" as the third entry.
        birth.findViewById(R.id.btn_cancle).performClick();

        // Type 2, service time: this year and the next, this year preselected.
        SelectTimeDialog service = new SelectTimeDialog(activity, 2).setYesListener(yes);
        service.show();
        String[] two = ((NumberPickerView) service.findViewById(R.id.picker_shi)).getDisplayedValues();
        assertEquals(List.of(year, "" + (now.get(Calendar.YEAR) + 1)), List.of(two));
        service.findViewById(R.id.btn_yes).performClick();

        // The order matches the clicks: today, 1950 with today's month and day, cancel, then today
        // again from the type 2 dialog.
        assertEquals(List.of(year + "-" + month + "-" + day, "1950-" + month + "-" + day, "cancel",
                year + "-" + month + "-" + day), got);
    }

    @Test
    public void timerServiceFlagsAfterTwentySeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the manifest does not declare the
        // service, which fails the test.
        app.getPackageManager().getServiceInfo(new ComponentName(app, JishiServer.class), 0); // declared in the manifest
        // The counter and flag start at zero so the counts below are measured from this start.
        BaseApplication.recLenint = 0;
        BaseApplication.recLenintstate = 0;
        Robolectric.buildService(JishiServer.class).create().startCommand(0, 0);
        // idleFor advances the virtual clock and runs every callback due in that span, here 20
        // seconds' worth.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(20, BaseApplication.recLenint);
        assertEquals(0, BaseApplication.recLenintstate);
        // The test expects only one more count in the next 5 s, with the flag set to 1: past 20
        // the counter stops rising.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(21, BaseApplication.recLenint);
        assertEquals(1, BaseApplication.recLenintstate);
    }

    @After
    public void resetTimer() { // other screens' tests share these statics: 1 would log them out
        BaseApplication.recLenint = 0;
        BaseApplication.recLenintstate = 0;
    }
}
