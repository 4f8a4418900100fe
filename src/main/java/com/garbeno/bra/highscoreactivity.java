/*
 * Shows stored best scores on demand. onCreate opens the "AwesomeScore" preferences that the game
 * screens write and binds five text views. Each showN handler reveals one view filled from one
 * saved key, and a key that was never saved reads as 0.
 */
package com.garbeno.bra;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class highscoreactivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, and every showN handler needs it set.
     */
    SharedPreferences sharedPreferences = null;
    TextView highscore1,highscore2,highscore3,highscore4,highscore5;
    public void show1(View v)
    {
        highscore1.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the int into text; "hiscore1" is the key the addition screen
        // saves to.
        highscore1.setText(""+  sharedPreferences.getInt("hiscore1",0));


    }
    /**
     * The numbering does not line up: show2 fills highscore5 with "hiscore5", and show5 fills
     * highscore2 with "hiscore2". The layout's buttons follow this wiring.
     */
    public void show2(View v)
    {
        highscore5.setVisibility(View.VISIBLE);
        highscore5.setText(""+  sharedPreferences.getInt("hiscore5",0));


    }
    public void show3(View v)
    {
        highscore4.setVisibility(View.VISIBLE);
        highscore4.setText(""+  sharedPreferences.getInt("hiscore4",0));


    }
    public void show4(View v)
    {
        highscore3.setVisibility(View.VISIBLE);
        highscore3.setText(""+  sharedPreferences.getInt("hiscore3",0));


    }
    public void show5(View v)
    {
        highscore2.setVisibility(View.VISIBLE);
        // "hiscore2" is the key the division screen saves its best perfect run under.
        highscore2.setText(""+  sharedPreferences.getInt("hiscore2",0));


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscoreactivity);


        sharedPreferences = getSharedPreferences("AwesomeScore", Context.MODE_PRIVATE);
        highscore1 = findViewById(R.id.highscore1);
        highscore2 = findViewById(R.id.highscore2);
        highscore3 = findViewById(R.id.highscore3);
        highscore4 = findViewById(R.id.highscore4);
        highscore5 = findViewById(R.id.highscore5);



    }
}
