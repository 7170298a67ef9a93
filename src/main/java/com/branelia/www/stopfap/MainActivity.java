/*
 * Counts the time since a stored start moment and shows it as days, hours, minutes and a running
 * seconds value, while keeping the longest day count reached. The start moment is held as year,
 * month, day, hour and minute in default shared preferences. The update methods form a chain:
 * updateMinutes calls updateHours, which calls updateDays, then updateMonths, then updateYears,
 * and each smaller unit borrows from the next larger one when that unit differs. The count is
 * recomputed in onCreate, on every system minute tick through TimeTickReceiver, and after the
 * start is reset to now or to a date picked from the last seven days. A navigation drawer opens
 * the other screens, passing the longest day count, and banner and interstitial ads are loaded at
 * start.
 */
package com.branelia.www.stopfap;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.util.timer.SecondsCountdownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

/**
 * Nearly all state lives in public fields that the update methods read and overwrite in place, so
 * the values seen after any call depend on the whole chain that call runs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Time in milliseconds of the back press that showed the exit hint; 0 until the first press.
     */
    public long lastBackPressTime = 0;

    /**
     * While false, each update method writes the current value of its unit to preferences as the
     * start instead of counting from a stored one; read from preferences in onCreate and set to
     * true by the first minute tick.
     */
    public boolean appOpenedBefore;

    /**
     * For each unit, saved* is the stored start value, current* the value read from calendar,
     * *Diff the difference after any borrow, and *Elapsed the shown count, which begins as the
     * difference reduced by one when positive so that the smaller unit's borrow can supply the
     * partial unit.
     */
    public int savedYear, currentYear;
    public int yearDiff, yearsElapsed;
    public int savedMonth, currentMonth;
    public int monthDiff, monthsElapsed;
    public int savedDay, currentDay;
    public int dayDiff, daysElapsed;
    public int savedHour, currentHour;
    public int hourDiff, hoursElapsed;
    public int savedMinute, currentMinute;
    public int minuteDiff, minutesElapsed;
    /**
     * Largest daysElapsed saved under LongestPeriod; passed to other screens and used to choose
     * which rank rows are unlocked.
     */
    public int longestPeriod;
    /**
     * Picker inside the calendar dialog; assigned each time that dialog is built and read by its
     * Ok handler.
     */
    public DatePicker datePicker;

    public ActionBarDrawerToggle drawerToggle;
    /**
     * The builders are created once in initViews and reconfigured on every click before show, so
     * each click sets its title and buttons again.
     */
    public AlertDialog.Builder confirmDialog;
    public AlertDialog.Builder punishmentDialog;
    public AlertDialog.Builder calendarDialog;
    /**
     * Source of the current time for the update methods; replaced by a fresh instance in
     * initViews, updateMonths, each minute tick and both reset handlers.
     */
    public Calendar calendar;
    /**
     * Timer behind the seconds display; a new one is created and started by startSecondsCountdown
     * and on each minute tick.
     */
    public SecondsCountdownTimer secondsTimer;


    public TextView daysText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;

    public ImageButton resetButton;
    public ImageButton calendarButton;


    /**
     * Default shared preferences holding the start moment, LongestPeriod and AppOpenedBefore;
     * assigned in onCreate before any update method runs.
     */
    public SharedPreferences prefs;


    public InterstitialAd mInterstitialAd;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public TimeTickReceiver tickReceiver;
    public int tickCount = 0;

    /**
     * Recomputes the counter on each ACTION_TIME_TICK broadcast, which the system sends when the
     * minute changes, and restarts the seconds display for the new minute.
     */
    public class TimeTickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            tickCount++;
            // A fresh Calendar is needed here because updateYears, called first below, and the
            // day, hour and minute steps all read this field without refreshing it themselves.
            calendar = Calendar.getInstance();



            // Each call runs the chain from its own unit up to updateYears; updateMinutes, called
            // last, runs the whole chain, so refreshDisplay shows the fields it leaves.
            updateYears();
            updateMonths();
            updateDays();
            updateHours();
            updateMinutes();
            refreshDisplay();


            // A tick comes as a new minute begins, so this timer covers the full 59000 ms and
            // shows secondsElapsed with no offset, unlike startSecondsCountdown.
            secondsTimer = new SecondsCountdownTimer(59000) {
                @Override
                public void onSecondTick(int secondsElapsed) {
                    secondsText.setText(String.valueOf(secondsElapsed));
                }
            };
            secondsTimer.start();


            // The flag is flipped only after the recalculation above, so on a first launch the
            // first tick still takes the first-launch branches and stores the tick's time as the
            // start again; tickCount is already at least 1 here.
            if (appOpenedBefore == false && tickCount > 0)
                appOpenedBefore = true;

        }
    }


    /**
     * Order matters: prefs and appOpenedBefore must be loaded, and initViews must create calendar
     * and find the views, before the update methods and startSecondsCountdown read them;
     * setupListeners runs after the counts because it checks daysElapsed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The completion callback is empty, and the banner request below is made at once without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);




        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interstitialRequest);
        // The interstitial is shown 10000 ms after onCreate only if it has finished loading by
        // then; otherwise it is skipped and no later attempt is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
            }
        }, 10000);

        Toolbar toolbar = findViewById(R.id.toolBar);
        //customize tool bar
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The same string resource serves as both the open and the close description of the
        // drawer.
        drawerToggle = new ActionBarDrawerToggle(
                this,drawer,R.string.app_name,R.string.app_name
        );
        drawer.addDrawerListener(drawerToggle);
        // Aligns the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        // Shows the toolbar button whose clicks reach drawerToggle through onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        //Handling navigation view item event
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // Each handled item closes the drawer, starts its screen and returns false, so
            // NavigationView does not mark the item as selected.
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                //Closing drawer on item click
                drawer.closeDrawers();

                Intent intent;
                //Check to see which item was being clicked and perform appropriate action
                switch (item.getItemId()) {

                    // Starts a new MainActivity on top of this one; onCreate here does not read
                    // the extra it carries.
                    case R.id.nav_counter:
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("TheSavedPeriod", longestPeriod);
                        startActivity(intent);
                        return false;

                    // Row flags are cumulative: each is added once longestPeriod reaches its
                    // threshold, so 12 days sets Row1 to Row8, because Row8 needs 10 and Row9
                    // needs 13. Rows not reached get no extra at all rather than false.
                    case R.id.nav_ranks:
                        intent = new Intent(MainActivity.this, Achievements_ListView.class);
                        intent.putExtra("TheSavedPeriod", longestPeriod);
                        if (longestPeriod >= 1)
                            intent.putExtra("Row1", true);
                        if (longestPeriod >= 2)
                            intent.putExtra("Row2", true);
                        if (longestPeriod >= 3)
                            intent.putExtra("Row3", true);
                        if (longestPeriod >= 4)
                            intent.putExtra("Row4", true);
                        if (longestPeriod >= 5)
                            intent.putExtra("Row5", true);
                        if (longestPeriod >= 6)
                            intent.putExtra("Row6", true);
                        if (longestPeriod >= 7)
                            intent.putExtra("Row7", true);
                        // From Row8 on, the thresholds rise in steps of 3 up to 28, then 4 up to
                        // 56, then 8 up to 80, then 10 to 90.
                        if (longestPeriod >= 10)
                            intent.putExtra("Row8", true);
                        if (longestPeriod >= 13)
                            intent.putExtra("Row9", true);
                        if (longestPeriod >= 16)
                            intent.putExtra("Row10", true);
                        if (longestPeriod >= 19)
                            intent.putExtra("Row11", true);
                        if (longestPeriod >= 22)
                            intent.putExtra("Row12", true);
                        if (longestPeriod >= 25)
                            intent.putExtra("Row13", true);
                        if (longestPeriod >= 28)
                            intent.putExtra("Row14", true);
                        if (longestPeriod >= 32)
                            intent.putExtra("Row15", true);
                        if (longestPeriod >= 36)
                            intent.putExtra("Row16", true);
                        if (longestPeriod >= 40)
                            intent.putExtra("Row17", true);
                        if (longestPeriod >= 44)
                            intent.putExtra("Row18", true);
                        if (longestPeriod >= 48)
                            intent.putExtra("Row19", true);
                        if (longestPeriod >= 52)
                            intent.putExtra("Row20", true);
                        if (longestPeriod >= 56)
                            intent.putExtra("Row21", true);
                        if (longestPeriod >= 64)
                            intent.putExtra("Row22", true);
                        if (longestPeriod >= 72)
                            intent.putExtra("Row23", true);
                        if (longestPeriod >= 80)
                            intent.putExtra("Row24", true);
                        if (longestPeriod >= 90)
                            intent.putExtra("Row25", true);
                        startActivity(intent);
                        return false;

                    case R.id.nav_motivation:
                        intent = new Intent(MainActivity.this, Motivation.class);
                        startActivity(intent);
                        return false;

                    // These two screens receive the count under the key Period, not
                    // TheSavedPeriod.
                    case R.id.nav_top:
                        intent = new Intent(MainActivity.this, Activity_LongestStrike.class);
                        intent.putExtra("Period", longestPeriod);
                        startActivity(intent);
                        return false;

                    case R.id.nav_punishment:
                        intent = new Intent(MainActivity.this, Punishment.class);
                        intent.putExtra("Period", longestPeriod);
                        startActivity(intent);
                        return false;


                    // openUrl adds the scheme, so the address is given without one.
                    case R.id.nav_contact:

                        openUrl("www.social.example/appmaker");

                        return false;

                    // Unknown ids only close the drawer.
                    default:
                        return false;
                }
            }

        });
        prefs =
                PreferenceManager.getDefaultSharedPreferences(this);
        // On a first launch the stored flag becomes true, but the field keeps the false value read
        // here for the rest of onCreate, so the update methods below save the current time as the
        // start.
        appOpenedBefore = prefs.getBoolean("AppOpenedBefore", false);
        if (appOpenedBefore != true) {
            prefs.edit().
                    putBoolean("AppOpenedBefore", true).
                    apply();
        }



        // Creates calendar and finds the text views that the calls below use.
        initViews();

        updateYears();
        updateMonths();
        updateDays();
        updateHours();
        updateMinutes();

        // Starts the seconds display from the current second of the minute.
        startSecondsCountdown();
        refreshDisplay();

        setupListeners();

        //register receiver to update the counter every minute


        tickReceiver = new TimeTickReceiver();
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why
        // registration happens here.
        registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));



    }

    public void openUrl(final String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + link));
        startActivity(intent);
    }

    /**
     * A first press shows a hint and records the current time; a press while lastBackPressTime +
     * 2000 is still ahead of the clock runs the default back handling and then moves the task to
     * the back.
     */
    @Override
    public void onBackPressed() {
        lastBackPressTime++;
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            moveTaskToBack(true);
        } else {
            Toast.makeText(this, "press again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so ticks stop reaching a destroyed activity.
        unregisterReceiver(tickReceiver);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Call drawerToggle onOptionsItemSelected(item)
        //This is required to make the drawer toggle work
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Items the toggle does not handle go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Top of the borrow chain: compares the calendar year with the stored Year and returns true
     * when they match, which tells updateMonths whether to borrow. On a first launch it saves the
     * current year and forces yearDiff to 0, so it returns true.
     */
    public boolean updateYears() {
        currentYear = calendar.get(Calendar.YEAR);
        savedYear = prefs.getInt("Year", 0);
        yearDiff = currentYear - savedYear;
        // For a start year Y and current year Y + 2, yearDiff is 2 and yearsElapsed 1; a carry
        // from the months below can add the remaining year back.
        yearsElapsed = yearDiff;
        if (yearsElapsed > 0)
            yearsElapsed--;

        if (appOpenedBefore == false) {
            yearDiff = 0;
            prefs.edit().
                    putInt("Year", currentYear).
                    apply();
        }

        return yearDiff == 0;
    }

    /**
     * Refreshes calendar before calling updateYears, so the year is read from a newer instant than
     * the day, hour and minute that its callers in the chain read earlier.
     */
    public boolean updateMonths() {
        calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12, matching how both reset handlers
        // store Month.
        currentMonth = currentMonth + 1;
        savedMonth = prefs.getInt("Month", 0);
        monthDiff = currentMonth - savedMonth;
        monthsElapsed = monthDiff;
        if (monthsElapsed > 0)
            monthsElapsed--;

        if (appOpenedBefore == false) {
            monthDiff = 0;
            prefs.edit().
                    putInt("Month", currentMonth).
                    apply();
        }

        // Across a year boundary, months are counted with a 12-month borrow. For example, saved 11
        // and current 2 gives 12 - 9 = 3. At 12 or more, one year is carried and 12 is subtracted.
        boolean sameYear = updateYears();
        if (!sameYear) {
            monthDiff = 12 - (savedMonth - currentMonth);
            if (monthDiff >= 12) {
                yearsElapsed++;
                monthDiff = monthDiff - 12;
            }
            // When the months complete a whole year, as with equal start and current months one
            // year apart, monthDiff 12 is carried to 0 and monthsElapsed becomes -1; updateDays
            // then gives that month back to the year.
            monthsElapsed = monthDiff - 1;
        }
        // True only when year and month both match the stored start; updateDays uses this to
        // decide whether to borrow a month.
        return sameYear && monthDiff == 0;


    }

    /**
     * Computes the days since the start and folds the elapsed months and years into daysElapsed,
     * so the shown day count is the total.
     */
    public boolean updateDays() {
        // Read before updateMonths replaces calendar.
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        savedDay = prefs.getInt("Day", 0);
        dayDiff = currentDay - savedDay;
        daysElapsed = dayDiff;
        if (daysElapsed > 0)
            daysElapsed--;


        if (appOpenedBefore == false) {
            dayDiff = 0;
            prefs.edit().
                    putInt("Day", currentDay).
                    apply();
        }

        // Across a month boundary, days borrow the length of the saved month.
        boolean sameMonth = updateMonths();
        if (!sameMonth) {
            Calendar savedMonthStart = Calendar.getInstance();
            // Calendar months are 0-based, hence savedMonth - 1; getActualMaximum then gives 28 to
            // 31 days for that month in the saved year.
            savedMonthStart.set(savedYear, savedMonth - 1, 1);
            int monthLength = savedMonthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
            // For a start on day 28 of a 31-day month and current day 3 of the next, 31 - (28 - 3)
            // = 6 and daysElapsed is 5. From day 5 to day 10, 31 - (5 - 10) = 36 carries one
            // month, leaving dayDiff 5 and daysElapsed 4.
            dayDiff = monthLength - (savedDay - currentDay);
            if (dayDiff >= monthLength) {
                monthsElapsed++;
                dayDiff = dayDiff - monthLength;
            }
            daysElapsed = dayDiff - 1;
        }
        // A month borrowed by the days from a carried year is given back to the year.
        if (monthsElapsed < 0) {
            monthsElapsed = monthsElapsed + 12;
            yearsElapsed--;
        }
        // Elapsed months are turned into days at 30 per month for 1 to 11.
        // A count of 0, or any value outside 1 to 11, adds nothing.
        if (yearsElapsed == 0) {
            switch (monthsElapsed) {
                case 1:
                    daysElapsed = daysElapsed + 30;
                    break;
                case 2:
                    daysElapsed = daysElapsed + 60;
                    break;
                case 3:
                    daysElapsed = daysElapsed + 90;
                    break;
                case 4:
                    daysElapsed = daysElapsed + 120;
                    break;
                case 5:
                    daysElapsed = daysElapsed + 150;
                    break;
                case 6:
                    daysElapsed = daysElapsed + 180;
                    break;
                case 7:
                    daysElapsed = daysElapsed + 210;
                    break;
                case 8:
                    daysElapsed = daysElapsed + 240;
                    break;
                case 9:
                    daysElapsed = daysElapsed + 270;
                    break;
                case 10:
                    daysElapsed = daysElapsed + 300;
                    break;
                case 11:
                    daysElapsed = daysElapsed + 330;
                    break;
            }
        } else {
            // Each whole year counts as 365 days before the months are added; yearsElapsed 2,
            // monthsElapsed 3 and daysElapsed 4 give 730 + 4 + 90 = 824.
            daysElapsed = (yearsElapsed * 365) + daysElapsed;
            switch (monthsElapsed) {
                case 1:
                    daysElapsed = daysElapsed + 30;
                    break;
                case 2:
                    daysElapsed = daysElapsed + 60;
                    break;
                case 3:
                    daysElapsed = daysElapsed + 90;
                    break;
                case 4:
                    daysElapsed = daysElapsed + 120;
                    break;
                case 5:
                    daysElapsed = daysElapsed + 150;
                    break;
                case 6:
                    daysElapsed = daysElapsed + 180;
                    break;
                case 7:
                    daysElapsed = daysElapsed + 210;
                    break;
                case 8:
                    daysElapsed = daysElapsed + 240;
                    break;
                case 9:
                    daysElapsed = daysElapsed + 270;
                    break;
                case 10:
                    daysElapsed = daysElapsed + 300;
                    break;
                case 11:
                    daysElapsed = daysElapsed + 330;
                    break;
            }
        }
        // True only when the start's year, month and day all match the current ones.
        return sameMonth && dayDiff == 0;
    }

    /**
     * Like the other steps, but on a first launch it also zeroes hoursElapsed; it calls
     * updateDays, so a day carried here adds to a total that already includes months and years.
     */
    public boolean updateHours() {
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        savedHour = prefs.getInt("Hour", 0);
        hourDiff = currentHour - savedHour;
        hoursElapsed = hourDiff;
        if (hoursElapsed > 0)
            hoursElapsed--;

        if (appOpenedBefore == false) {
            hourDiff = 0;
            hoursElapsed = 0;
            prefs.edit().
                    putInt("Hour", currentHour).
                    apply();
        }

        // Across a day boundary, hours borrow 24. For example, saved 22 and current 3 gives 24 -
        // 19 = 5. At 24 or more, one day is carried and 24 is subtracted.
        boolean sameDay = updateDays();
        if (!sameDay) {
            hourDiff = 24 - (savedHour - currentHour);
            if (hourDiff >= 24) {
                // For a start at hour 8 and current hour 9 on a later day, 24 - (8 - 9) = 25,
                // which carries one day and leaves hourDiff 1 and hoursElapsed 0.
                daysElapsed++;
                hourDiff = hourDiff - 24;
            }
            hoursElapsed = hourDiff - 1;
        }

        return sameDay && hourDiff == 0;
    }

    /**
     * Entry point of the full chain: calls updateHours, borrows an hour when the hour differs,
     * then updates the stored record. Its result depends on minuteDiff alone, not on the larger
     * units.
     */
    public boolean updateMinutes() {
        currentMinute = calendar.get(Calendar.MINUTE);
        savedMinute = prefs.getInt("Minute", 0);
        minuteDiff = currentMinute - savedMinute;
        minutesElapsed = minuteDiff;
        if (minutesElapsed > 0)
            minutesElapsed--;

        if (appOpenedBefore == false) {
            minuteDiff = 0;
            minutesElapsed = 0;
            prefs.edit().
                    putInt("Minute", currentMinute).
                    apply();
        }

        if (!updateHours()) {
            // For a start at minute 50 and current minute 10, 60 - 40 = 20 and minutesElapsed is
            // 19; from 10 to 15 in a later hour, 65 carries one hour and leaves 5.
            minuteDiff = 60 - (savedMinute - currentMinute);
            if (minuteDiff >= 60) {
                hoursElapsed++;
                minuteDiff = minuteDiff - 60;
            }
            minutesElapsed = minuteDiff - 1;
        }
        // An hour borrowed by the minutes from a carried day is given back to the day.
        if (hoursElapsed < 0) {
            hoursElapsed = hoursElapsed + 24;
            daysElapsed--;
        }

        // The record is replaced when none is stored yet or when the current count is higher, so a
        // positive record never goes down here.
        longestPeriod = prefs.getInt("LongestPeriod", 0);
        if (longestPeriod == 0 || longestPeriod < daysElapsed) {
            longestPeriod = daysElapsed;
            prefs.edit().
                    putInt("LongestPeriod", longestPeriod).
                    apply();
        }

        return minuteDiff == 0;
    }

    /**
     * Continues the seconds display from the current second: at second 20 the timer runs 59000 -
     * 20000 = 39000 ms and each tick shows secondsElapsed + 20. Returns that starting second,
     * which onCreate does not use.
     */
    public int startSecondsCountdown() {
        int seconds = calendar.get(Calendar.SECOND);

        secondsTimer = new SecondsCountdownTimer(59000 - seconds * 1000) {
            @Override
            public void onSecondTick(int secondsElapsed) {
                secondsText.setText(String.valueOf(secondsElapsed + seconds));
            }
        };
        secondsTimer.start();

        return seconds;
    }


    /**
     * Must run before the update methods, which read calendar, and before setupListeners, which
     * attaches listeners to the buttons found here.
     */
    public void initViews() {
        calendar = Calendar.getInstance();
        daysText = findViewById(R.id.textView_Days);
        hoursText = findViewById(R.id.textView_Hours);
        minutesText = findViewById(R.id.textView_Minutes);
        secondsText = findViewById(R.id.textView_Seconds);
        resetButton = findViewById(R.id.btn_AllZero);
        confirmDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        punishmentDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        calendarButton = findViewById(R.id.btn_calender);
        calendarDialog = new AlertDialog.Builder(this);
    }

    public void setupListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.setIcon(R.drawable.ic_warning_black_24dp);
                confirmDialog.setTitle(getResources().getString(R.string.confirmation));
                confirmDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Before the start is replaced, the current run is saved as the record if
                        // it beats the stored LongestPeriod.
                        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                        longestPeriod = prefs.getInt("LongestPeriod", 0);
                        if (daysElapsed > longestPeriod) {
                            prefs.edit().
                                    putInt("LongestPeriod", daysElapsed).
                                    apply();
                        }

                        calendar = Calendar.getInstance();
                        // All five start fields go through one editor; apply updates the in-memory
                        // preferences at once, so the update calls below already read the new
                        // start.
                        SharedPreferences.Editor editor =
                                PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                                        .edit();

                        currentYear = calendar.get(Calendar.YEAR);
                        editor.putInt("Year", currentYear);

                        currentMonth = calendar.get(Calendar.MONTH);
                        currentMonth = currentMonth + 1;
                        editor.putInt("Month", currentMonth);

                        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        editor.putInt("Day", currentDay);

                        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                        editor.putInt("Hour", currentHour);

                        currentMinute = calendar.get(Calendar.MINUTE);
                        editor.putInt("Minute", currentMinute);

                        editor.apply();


                        prefs =
                                PreferenceManager.getDefaultSharedPreferences(MainActivity.this);


                        // With the start equal to now every difference is 0, so the display
                        // normally drops to zero.
                        updateYears();
                        updateMonths();
                        updateDays();
                        updateHours();
                        updateMinutes();

                        refreshDisplay();


                        // After a reset the user is offered the Punishment screen, opened here
                        // without the Period extra that the drawer item passes.
                        punishmentDialog.setTitle("Would You Like to try the new Punishment?");
                        punishmentDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(), Punishment.class);
                                startActivity(intent);
                            }
                        });
                        punishmentDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        punishmentDialog.show();


                    }
                });
                confirmDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                confirmDialog.show();
            }
        });


        // Evaluated once, when onCreate calls this: above 5 counted days the button is disabled
        // and dimmed, while at 5 or fewer its listener is set and stays for the life of this
        // activity even after the count passes 5.
        if (daysElapsed > 5) {
            calendarButton.setEnabled(false);
            calendarButton.setAlpha(0.3f);
        } else {
            calendarButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.for_date_picker, null);
                    calendarDialog.setView(dialogView);
                    datePicker = dialogView.findViewById(R.id.datePicker1);
                    Calendar c = Calendar.getInstance();
                    // Only dates from seven days before now up to now can be picked.
                    datePicker.setMaxDate(c.getTimeInMillis());
                    c.add(Calendar.DAY_OF_MONTH, -7);
                    datePicker.setMinDate(c.getTimeInMillis());
                    calendarDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            longestPeriod = prefs.getInt("LongestPeriod", 0);
                            if (daysElapsed > longestPeriod) {
                                prefs.edit().
                                        putInt("LongestPeriod", daysElapsed).
                                        apply();
                            }

                            calendar = Calendar.getInstance();
                            SharedPreferences.Editor editor =
                                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                                            .edit();

                            // The picked date becomes the start day while hour and minute come
                            // from the current time; DatePicker months are 0-based, hence the + 1
                            // below.
                            currentYear = datePicker.getYear();
                            editor.putInt("Year", currentYear);

                            currentMonth = datePicker.getMonth();
                            currentMonth = currentMonth + 1;
                            editor.putInt("Month", currentMonth);

                            currentDay = datePicker.getDayOfMonth();
                            editor.putInt("Day", currentDay);

                            currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                            editor.putInt("Hour", currentHour);

                            currentMinute = calendar.get(Calendar.MINUTE);
                            editor.putInt("Minute", currentMinute);

                            editor.apply();

                            prefs =
                                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

                            // Recomputes the count against the picked start, so the display jumps
                            // to the days since that date.
                            updateYears();
                            updateMonths();
                            updateDays();
                            updateHours();
                            updateMinutes();

                            refreshDisplay();

                        }
                    });
                    calendarDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    calendarDialog.show();
                }
            });
        }
    }

    /**
     * The minutes field shows minuteDiff rather than minutesElapsed; seconds are written
     * separately by secondsTimer.
     */
    public void refreshDisplay() {
        daysText.setText(String.valueOf(daysElapsed));
        hoursText.setText(String.valueOf(hoursElapsed));
        minutesText.setText(String.valueOf(minuteDiff));
    }


}
