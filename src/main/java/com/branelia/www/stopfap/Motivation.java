/*
 * Shows a motivational screen with one randomly chosen image and one randomly chosen pair of quote
 * lines, picked afresh each time the activity is created; its button starts MainActivity.
 */
package com.branelia.www.stopfap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Motivation extends AppCompatActivity {

    public ImageView img;

    /**
     * Chooses uniformly among ten drawables; the view is looked up on each call, so setContentView
     * must run first.
     */
    public void setRandomImage(){
        List<Integer> images = Arrays.asList(R.drawable.a, R.drawable.a1, R.drawable.a2, R.drawable.a3,
                R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9);
        int rnd = new Random().nextInt(images.size());
        img = this.findViewById(R.id.imageView);
        img.setImageResource(images.get(rnd));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motivation);
        setRandomImage();
        setRandomQuote();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new MainActivity instance rather than finishing this screen.
                Intent intent = new Intent(Motivation.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Quotes form consecutive pairs: an odd index drops to the even one before it, and the next
     * entry fills the second line, so with 6 entries and rnd 3 the lines are entries 2 and 3. The
     * array needs an even length, or an even last index would put rnd + 1 outside it.
     */
    public void setRandomQuote(){
        String[] quotes= getResources().getStringArray(R.array.planets_array);
        int rnd = new Random().nextInt(quotes.length);
        if(rnd%2!=0)
            rnd--;
        TextView quoteText= findViewById(R.id.textView);
        quoteText.setText(quotes[rnd]);
        TextView secondLineText= findViewById(R.id.textView2);
        secondLineText.setText(quotes[rnd+1]);
    }
}
