/*
 * Shows the user's longest recorded streak, read as LongestPeriod from default shared preferences,
 * both as a number and on a 0 to 90 seek bar that the user cannot move, and wires a navigation
 * drawer to the app's other screens. onCreate loads the stored value first, then builds the
 * toolbar and drawer, then looks up the views and finally fills them, so setupContent depends on
 * both the loaded value and initViews. The ranks entry turns the same stored value into a set of
 * boolean row extras, and leaving with the back key takes a second press within about two seconds.
 */
package com.branelia.www.stopfap;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class Activity_LongestStrike extends AppCompatActivity {

    /**
     * Kept as a field so onOptionsItemSelected can pass the home button press to the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    public SharedPreferences prefs;
    /**
     * period and period2 hold the same stored value; period feeds the display and the seek-bar
     * reset, and period2 feeds the extras sent from the drawer.
     */
    public int period;
    public int period2;
    public TextView longestStrikeDays;
    public TextView comparisionText;
    public SeekBar progressBar;
    public Button readMore;
    /**
     * Milliseconds of the last back press that showed the exit hint; zero until the first press.
     */
    public long timeLastPressedBack;

    @Override
    public void onBackPressed() {
        timeLastPressedBack += 1;
        // On the first press the stored time is 0, so 1 + 2000 is far below the clock and the hint
        // is shown; a second press within roughly 2000 ms of the stored time passes the test and
        // exits.
        if(timeLastPressedBack + 2000 > System.currentTimeMillis()){
            super.onBackPressed();
            // Sends the whole task to the background after the normal back handling.
            moveTaskToBack(true);
        }
        else {Toast.makeText(this,"press again to exit",Toast.LENGTH_SHORT).show();
        timeLastPressedBack = System.currentTimeMillis();
        }
    }

    public void openUrl(String url){
        // The scheme is prefixed here, so callers pass a bare host and path; passing one that
        // already has a scheme would double it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
        startActivity(browserIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__longest_strike);
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, so a fresh install shows 0 days and unlocks no rank rows.
        period2 = prefs.getInt("LongestPeriod",0);
        period = prefs.getInt("LongestPeriod",0);
        // Order matters: setupContent uses the views found by initViews and the period loaded
        // above, and would fail on null views if run first.
        setupDrawer();
        initViews();
        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle returns true when the press was the hamburger and it opened or closed the
            // drawer.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupDrawer(){

        Toolbar toolbar =  findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawerLayout =  findViewById(R.id.drawer_layout3);

        // The same string is used for both the open and the close accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        // show the hamburger
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Shows the home button that the toggle draws as the hamburger.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view3);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Closes the drawer before any screen is started, so it is shut when the user
                // comes back.
                drawerLayout.closeDrawers();

                switch (menuItem.getItemId()) {
                    case R.id.nav_motivation:
                        Intent motivationIntent = new Intent(Activity_LongestStrike.this,Motivation.class);
                        startActivity(motivationIntent);
                        break;
                    case R.id.nav_ranks:
                        Intent ranksIntent = new Intent(getApplicationContext(), Achievements_ListView.class);
                        // The raw streak length is sent as well as the unlocked rows.
                        ranksIntent.putExtra("TheSavedPeriod", period2);
                        //row1
                        if(period2 >=1){
                            ranksIntent.putExtra("Row1",true);
                        }//row2
                        if(period2 >=2){
                            ranksIntent.putExtra("Row2",true);
                        }//row3
                        if(period2 >=3){
                            ranksIntent.putExtra("Row3",true);
                        }//row4
                        if(period2 >=4){
                            ranksIntent.putExtra("Row4",true);
                        }//row5
                        if(period2 >=5){
                            ranksIntent.putExtra("Row5",true);
                        }//row6
                        if(period2 >=6){
                            ranksIntent.putExtra("Row6",true);
                        }//row7
                        if(period2 >=7){
                            ranksIntent.putExtra("Row7",true);
                        }//row8
                        if(period2 >=10){
                            ranksIntent.putExtra("Row8",true);
                        }//row9
                        if(period2 >=13){
                            ranksIntent.putExtra("Row9",true);
                        }//row10
                        if(period2 >=16){
                            ranksIntent.putExtra("Row10",true);
                        }//row11
                        if(period2 >=19){
                            ranksIntent.putExtra("Row11",true);
                        }//row12
                        if(period2 >=22){
                            ranksIntent.putExtra("Row12",true);
                        }//row13
                        if(period2 >=25){
                            ranksIntent.putExtra("Row13",true);
                        }//row14
                        if(period2 >=28){
                            ranksIntent.putExtra("Row14",true);
                        }//row15
                        if(period2 >=32){
                            ranksIntent.putExtra("Row15",true);
                        }//row16
                        if(period2 >=36){
                            ranksIntent.putExtra("Row16",true);
                        }//row17
                        if(period2 >=40){
                            ranksIntent.putExtra("Row17",true);
                        }//row18
                        if(period2 >=44){
                            ranksIntent.putExtra("Row18",true);
                        }//row19
                        if(period2 >=48){
                            ranksIntent.putExtra("Row19",true);
                        }//row20
                        if(period2 >=52){
                            ranksIntent.putExtra("Row20",true);
                        }//row21
                        if(period2 >=56){
                            ranksIntent.putExtra("Row21",true);
                        }//row22
                        if(period2 >=64){
                            ranksIntent.putExtra("Row22",true);
                        }//row23
                        if(period2 >=72){
                            ranksIntent.putExtra("Row23",true);
                        }//row24
                        if(period2 >=80){
                            ranksIntent.putExtra("Row24",true);
                        }//row25
                        if(period2 >=90){
                            ranksIntent.putExtra("Row25",true);
                        }

                        // Rows below their threshold get no extra at all rather than a false
                        // value.
                        startActivity(ranksIntent);
                        break;
                    case R.id.nav_punishment:
                        Intent punishmentIntent = new Intent(Activity_LongestStrike.this,Punishment.class);
                        punishmentIntent.putExtra("Period",period2);
                        startActivity(punishmentIntent);
                        break;
                    case R.id.nav_counter:
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        break;
                    case R.id.nav_top:
                        // This screen is already shown, so only a log line is written.
                        Log.d("SameActivity","Same Activity");
                        break;
                    case R.id.nav_contact:
                        openUrl("www.facebook.com/example");
                        break;
                }
                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false;
            }
        });

    }

    public void initViews(){
        comparisionText = findViewById(R.id.textView_Comparision);
        longestStrikeDays = findViewById(R.id.textView_LongestDays);
        progressBar = findViewById(R.id.seekBar3);
        readMore = findViewById(R.id.btn_ReadMore);
    }

    public void setupContent(){
        longestStrikeDays.setText(String.valueOf(period));

        // A maximum of 90 matches the highest rank threshold; a longer streak is clamped to 90 on
        // the bar while the number above still shows the full value.
        progressBar.setMax(90);
        progressBar.setProgress(period);

        // Built from the bar rather than from period, so a streak of 30 reads "Progress: 30/90"
        // and a streak of 120 reads "Progress: 90/90".
        comparisionText.setText("Progress: " + String.valueOf(progressBar.getProgress()) + "/" + String.valueOf(progressBar.getMax()));
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar only displays the record, so user changes are reverted
                if(fromUser) {
                    // Setting the stored value back fires this listener again, but with fromUser
                    // false, so the reset does not repeat.
                    progressBar.setProgress(period);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an external reading page in the browser through openUrl.
                openUrl("www.antidopamine.com/stop-porn/daily-timeline/");
            }
        });
    }

}
