/*
 * Robolectric checks that Motivation shows one of its pictures with a matching pair of quote texts
 * and leads back to the counter, and that Activity_LongestStrike shows the saved record on a
 * capped progress bar the user cannot move, with a link out.
 */
package com.branelia.www.stopfap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The motivation and longest-streak screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void motivationShowsAPictureAndAQuotePairAndItsButtonLeadsBack() {
        Motivation motivation = Robolectric.buildActivity(Motivation.class).setup().get();

        List<Integer> pictures = Arrays.asList(R.drawable.a, R.drawable.a1, R.drawable.a2, R.drawable.a3,
                R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9);
        ImageView picture = motivation.findViewById(R.id.imageView);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertTrue(pictures.contains(shadowOf(picture.getDrawable()).getCreatedFromResId()));
        List<String> quotes = Arrays.asList(motivation.getResources().getStringArray(R.array.planets_array));
        int quote = quotes.indexOf(((TextView) motivation.findViewById(R.id.textView)).getText().toString());
        // Quotes come in pairs in planets_array: the first text sits at an even index and the
        // second right after it; a text not in the array gives -1, which fails here.
        assertEquals(0, quote % 2);
        assertEquals(quotes.get(quote + 1), ((TextView) motivation.findViewById(R.id.textView2)).getText().toString());

        motivation.findViewById(R.id.fab).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(motivation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longestStreakShowsTheRecordOnABarCappedAt90ThatTheUserCannotMove() {
        // 120 days is above the bar's 90-day cap, so the number shows in full while the bar text
        // stops at 90/90.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("LongestPeriod", 120).commit();
        Activity_LongestStrike longest = Robolectric.buildActivity(Activity_LongestStrike.class).setup().get();

        assertEquals("120", longest.longestStrikeDays.getText().toString());
        assertEquals("Progress: 90/90", longest.comparisionText.getText().toString());
        longest.progressBar.setProgress(30);
        // Calling the listener with fromUser true imitates a drag, after which the screen must
        // have put the bar back to 90.
        shadowOf(longest.progressBar).getOnSeekBarChangeListener().onProgressChanged(longest.progressBar, 30, true);
        assertEquals(90, longest.progressBar.getProgress());

        longest.readMore.performClick();
        Intent page = shadowOf(longest).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.antidopamine.com/stop-porn/daily-timeline/", page.getDataString());
    }
}
