/*
 * Lists the rank names from ranks_array and colours each row by whether the launching intent flags
 * it, so the caller alone decides which ranks count as reached.
 */
package com.branelia.www.stopfap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ranks screen. Rank N is shown unlocked when the caller set the boolean extra "RowN".
 */
public class Achievements_ListView extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_list_view);

        ListView ranks = findViewById(R.id.listView_Ranks);
        ranks.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.ranks_array)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Positions start at 0 but flags start at Row1, so row 0 reads Row1; a missing
                // flag counts as locked.
                boolean unlocked = getIntent().getBooleanExtra("Row" + (position + 1), false);
                // Both branches set a colour because a recycled convertView keeps its previous
                // background.
                row.setBackgroundResource(unlocked ? R.color.rank_unlocked : R.color.rank_locked);
                return row;
            }
        });
    }
}
