/*
 * Robolectric tests of MainActivity that pin the time and the saved start before building the
 * screen. now() makes Calendar.getInstance() return a fixed moment, and savedStart() writes the
 * start fields into the default SharedPreferences that the activity reads. Each test then builds
 * the activity, drives buttons and dialogs, idles the main looper so posted work runs, and checks
 * the texts and saved keys. tearDown must close the static mock so the next test can register it
 * again.
 */
package com.branelia.www.stopfap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/** The counter screen: start, counter, reset, backdate and ads. */
@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    private SharedPreferences prefs;
    private MockedStatic<Calendar> clock;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // CALLS_REAL_METHODS keeps every unstubbed Calendar static method real, so until now() is
        // called getInstance still gives the real time.
        clock = mockStatic(Calendar.class, CALLS_REAL_METHODS);
    }

    @After
    public void tearDown() {
        clock.close();
    }

    /** Fixes the clock that the app reads through Calendar.getInstance(). */
    private Calendar now(int year, int month, int day, int hour, int minute, int second) {
        // GregorianCalendar months are 0-based, so callers pass 5 for May and this passes 4.
        Calendar fixed = new GregorianCalendar(year, month - 1, day, hour, minute, second);
        // A clone on each call means code that adds to or sets fields on its Calendar cannot move
        // the fixed moment for later calls.
        clock.when(Calendar::getInstance).thenAnswer(call -> fixed.clone());
        return fixed;
    }

    private void savedStart(int year, int month, int day, int hour, int minute) {
        // AppOpenedBefore keeps the launch from counting as a first one, which, as the first test
        // shows, would save the current time over this start; Month is stored 1-based.
        prefs.edit().putBoolean("AppOpenedBefore", true).putInt("Year", year).putInt("Month", month)
                .putInt("Day", day).putInt("Hour", hour).putInt("Minute", minute).commit();
    }

    private static String shown(MainActivity counter) {
        return counter.daysText.getText() + " " + counter.hoursText.getText() + " " + counter.minutesText.getText();
    }

    private static AlertDialog clickOnLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs the click handler and lets any dialog it opens appear, so the next
        // getLatestAlertDialog call finds it.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void firstLaunchSavesNowAsTheStartAndTheSecondsFollowTheClock() {
        now(2026, 5, 10, 8, 30, 20);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity counter = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("2026 5 10 8 30", prefs.getInt("Year", 0) + " " + prefs.getInt("Month", 0) + " "
                + prefs.getInt("Day", 0) + " " + prefs.getInt("Hour", 0) + " " + prefs.getInt("Minute", 0));
        assertEquals("0 0 0", shown(counter));
        // The clock stays fixed at 8:30:20, so the rise to 25 and then 59 can only come from the
        // activity's own once-a-second updates, run by idling the looper 5 and then 34 more
        // seconds.
        assertEquals("20", counter.secondsText.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("25", counter.secondsText.getText().toString());
        ShadowLooper.idleMainLooper(34, TimeUnit.SECONDS);
        assertEquals("59", counter.secondsText.getText().toString());
    }

    @Test
    public void counterShowsTheTimeSinceTheSavedStartAcrossBoundariesAndOnEveryTick() {
        // saved start, now, and what the counter shows: days, hours, minutes
        int[][] starts = {{2026, 5, 10, 10, 50}, {2026, 5, 10, 22, 30}, {2026, 3, 31, 22, 0},
                {2026, 12, 31, 23, 50}, {2026, 2, 10, 12, 0}, {2025, 6, 10, 12, 0}};
        int[][] nows = {{2026, 5, 10, 12, 10}, {2026, 5, 11, 1, 15}, {2026, 4, 2, 1, 30},
                {2027, 1, 1, 0, 10}, {2026, 3, 15, 12, 0}, {2026, 6, 5, 12, 0}};
        String[] expected = {"0 1 20", "0 2 45", "1 3 30", "0 0 20", "35 0 0", "355 0 0"};
        MainActivity counter = null;
        // Each pass overwrites the saved start and clock and builds a fresh activity; the pairs
        // cross an hour, midnight, a month end (March 31 22:00 to April 2 1:30 is 1 day 3 hours 30
        // minutes) and a year end (23:50 to 0:10 is 20 minutes).
        for (int index = 0; index < starts.length; index++) {
            int[] start = starts[index];
            int[] now = nows[index];
            savedStart(start[0], start[1], start[2], start[3], start[4]);
            now(now[0], now[1], now[2], now[3], now[4], 30);
            counter = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("from " + index, expected[index], shown(counter));
        }
        // The record ends at 355, the day count of the last and longest case.
        assertEquals(355, prefs.getInt("LongestPeriod", 0));

        now(2026, 6, 15, 12, 0, 0);
        // ACTION_TIME_TICK is the system's once-a-minute broadcast; sent with the clock moved ten
        // days on, it makes the last activity, still held in counter, recompute, and the record
        // follows to 370.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals("370 0 0", shown(counter));
        assertEquals("0", counter.secondsText.getText().toString());
        assertEquals(370, prefs.getInt("LongestPeriod", 0));
    }

    @Test
    public void resetKeepsTheBestStreakAndOffersPunishmentWhileCancelChangesNothing() {
        savedStart(2026, 5, 7, 9, 0);
        now(2026, 5, 10, 9, 0, 0);
        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();

        counter.resetButton.performClick();
        assertEquals("Reset the counter to zero?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        clickOnLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(7, prefs.getInt("Day", 0));
        assertEquals("3 0 0", shown(counter));

        counter.resetButton.performClick();
        clickOnLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming moves the start to now, May 10, and zeroes the display, while the 3-day
        // streak just ended stays as the record.
        assertEquals(10, prefs.getInt("Day", 0));
        assertEquals("0 0 0", shown(counter));
        assertEquals(3, prefs.getInt("LongestPeriod", 0));

        // The reset leaves an offer dialog open; its positive button starts Punishment, and the
        // returned dialog lets its title be checked after the click.
        AlertDialog offer = clickOnLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Would You Like to try the new Punishment?", shadowOf(offer).getTitle());
        assertEquals(Punishment.class.getName(),
                shadowOf(counter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backdateMovesTheStartBackAtMostAWeekAndIsLockedOverFiveDays() {
        savedStart(2026, 5, 10, 8, 0);
        Calendar fixed = now(2026, 5, 10, 9, 30, 0);
        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();

        counter.calendarButton.performClick();
        assertEquals(fixed.getTimeInMillis(), counter.datePicker.getMaxDate());
        assertEquals(fixed.getTimeInMillis() - TimeUnit.DAYS.toMillis(7), counter.datePicker.getMinDate());
        // DatePicker months are 0-based, so 4 is May and this picks May 7.
        counter.datePicker.updateDate(2026, 4, 7);
        clickOnLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, prefs.getInt("Day", 0));
        // 3 0 0 rather than 3 1 30 shows the new start keeps the clock's 9:30 with the picked
        // date, not the saved 8:00.
        assertEquals("3 0 0", shown(counter));

        // May 4 9:30 is six days before the fixed clock, past five, so a fresh activity shows the
        // backdate button disabled and faded.
        savedStart(2026, 5, 4, 9, 30);
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(later.calendarButton.isEnabled());
        assertEquals(0.3f, later.calendarButton.getAlpha(), 0.001f);
    }

    @Test
    public void bannerShowsAndNoInterstitialComesTenSecondsLater() {
        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = counter.findViewById(R.id.adView2);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());

        // Ten seconds of looper time pass with no screen started and the activity not finishing,
        // which is how the absence of an interstitial is checked.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(counter).getNextStartedActivity());
        assertFalse(counter.isFinishing());
    }
}
