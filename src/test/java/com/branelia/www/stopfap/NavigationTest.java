/*
 * Robolectric tests of the three drawers, the ranks list and the double-press exit. Each screen
 * reads the record from LongestPeriod in the default SharedPreferences, which longestPeriod() sets
 * before building it; pick() fires a drawer item through the NavigationView's menu and returns the
 * intent it started, and assertRanks() checks the rank flags that intent carries. The ranks test
 * feeds such an intent into Achievements_ListView to check the row colours.
 */
package com.branelia.www.stopfap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawers, the ranks screen and the back button. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void longestPeriod(int days) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("LongestPeriod", days).commit();
    }

    /** Picks a drawer item as the user would, and returns what it started. */
    private static Intent pick(Activity screen, int navigationView, int item) {
        ((NavigationView) screen.findViewById(navigationView)).getMenu().performIdentifierAction(item, 0);
        // Idling runs whatever the selection handler posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each pick sees only its own,
        // and gives null when the item started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Checks the rank flags that a ranks intent carries: RowN is set up to lastRow only. */
    private static void assertRanks(Intent ranks, int period, int lastRow) {
        assertOpens(Achievements_ListView.class, ranks);
        assertEquals(period, ranks.getIntExtra("TheSavedPeriod", -1));
        // Only the highest flag and the one after it are checked, so this assumes flags are set
        // from Row1 upward without gaps.
        assertTrue(ranks.getBooleanExtra("Row" + lastRow, false));
        assertFalse(ranks.hasExtra("Row" + (lastRow + 1)));
    }

    @Test
    public void everyDrawerOpensEachScreenAndPassesThePeriodOn() {
        longestPeriod(13);
        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 13-day record sets flags up to Row9; 90 days sets all 25 further down, and 12 days in
        // the ranks test sets 8.
        assertRanks(pick(counter, R.id.nav_view, R.id.nav_ranks), 13, 9);
        assertEquals(13, pick(counter, R.id.nav_view, R.id.nav_top).getIntExtra("Period", -1));
        assertOpens(Motivation.class, pick(counter, R.id.nav_view, R.id.nav_motivation));
        assertEquals(13, pick(counter, R.id.nav_view, R.id.nav_counter).getIntExtra("TheSavedPeriod", -1));
        assertEquals("http://www.social.example/appmaker",
                pick(counter, R.id.nav_view, R.id.nav_contact).getDataString());
        Intent toPunishment = pick(counter, R.id.nav_view, R.id.nav_punishment);
        assertEquals(13, toPunishment.getIntExtra("Period", -1));

        // Punishment is built from the counter's own intent, so it receives Period 13 the way the
        // app passes it.
        Punishment punishment = Robolectric.buildActivity(Punishment.class, toPunishment).setup().get();
        assertRanks(pick(punishment, R.id.nav_view4, R.id.nav_ranks), 13, 9);
        assertEquals(13, pick(punishment, R.id.nav_view4, R.id.nav_top).getIntExtra("Period", -1));
        assertOpens(Motivation.class, pick(punishment, R.id.nav_view4, R.id.nav_motivation));
        assertOpens(MainActivity.class, pick(punishment, R.id.nav_view4, R.id.nav_counter));
        assertEquals(Intent.ACTION_VIEW, pick(punishment, R.id.nav_view4, R.id.nav_contact).getAction());

        longestPeriod(90);
        // Built with no intent, so the 90 in the intents it starts comes from the saved record.
        Activity_LongestStrike longest = Robolectric.buildActivity(Activity_LongestStrike.class).setup().get();
        assertRanks(pick(longest, R.id.nav_view3, R.id.nav_ranks), 90, 25);
        assertEquals(90, pick(longest, R.id.nav_view3, R.id.nav_punishment).getIntExtra("Period", -1));
        assertOpens(Motivation.class, pick(longest, R.id.nav_view3, R.id.nav_motivation));
        assertOpens(MainActivity.class, pick(longest, R.id.nav_view3, R.id.nav_counter));
        assertEquals(Intent.ACTION_VIEW, pick(longest, R.id.nav_view3, R.id.nav_contact).getAction());
        // The longest-streak item starts nothing on its own screen.
        assertNull(pick(longest, R.id.nav_view3, R.id.nav_top));
    }

    @Test
    public void ranksScreenShowsTheRanksReachedUnlocked() {
        longestPeriod(12);
        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toRanks = pick(counter, R.id.nav_view, R.id.nav_ranks);
        Achievements_ListView ranks = Robolectric.buildActivity(Achievements_ListView.class, toRanks).setup().get();

        ListView list = ranks.findViewById(R.id.listView_Ranks);
        assertEquals(25, list.getAdapter().getCount());
        // Row 25 is the last rank, 90 days, which a 90-day record reaches.
        assertEquals("90 days", ((TextView) list.getAdapter().getView(24, null, list)).getText().toString());
        for (int row = 0; row < 25; row++) {
            // A null convertView makes every row fresh, so its colour comes only from this
            // position's flag.
            int colour = ((ColorDrawable) list.getAdapter().getView(row, null, list).getBackground()).getColor();
            // The 12-day record flags Row1 to Row8, so rows 0 to 7 are unlocked.
            int expected = ranks.getColor(row < 8 ? R.color.rank_unlocked : R.color.rank_locked);
            assertEquals("row " + (row + 1), expected, colour);
        }
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        Class<?>[] screens = {MainActivity.class, Activity_LongestStrike.class, Punishment.class};
        String[] hints = {"press again to exit", "press again to exit", "Press again to Exit"};
        for (int index = 0; index < screens.length; index++) {
            // asSubclass gives buildActivity a Class of an Activity type from the untyped array.
            Activity screen = Robolectric.buildActivity(screens[index].asSubclass(Activity.class)).setup().get();
            screen.onBackPressed();
            // The hint's capitals differ on Punishment, so each screen has its own expected text.
            assertEquals(hints[index], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }

        MainActivity counter = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dating the first press 2.5 s back puts it outside the two-second window, so this press
        // counts as a new first press and the screen stays.
        counter.lastBackPressTime = System.currentTimeMillis() - 2500;
        counter.onBackPressed();
        assertFalse(counter.isFinishing());
    }
}
