package com.garbeno.bra;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Read-only view of the best scores that the quiz activities store in the "AwesomeScore"
 * preferences.
 */
public class highscoreactivity extends AppCompatActivity {
    SharedPreferences myscore = null;
    TextView T1,T2,T3,T4,T5;
    public void show1(View v)
    {
        T1.setVisibility(View.VISIBLE);
        // A mode with no stored score yet shows 0.
        T1.setText(""+  myscore.getInt("hiscore1",0));


    }
    /**
     * The numbering does not line up: show2 fills T5 with "hiscore5", and show5 fills T2 with
     * "hiscore2". Match the layout's onClick wiring before renaming anything.
     */
    public void show2(View v)
    {
        T5.setVisibility(View.VISIBLE);
        T5.setText(""+  myscore.getInt("hiscore5",0));


    }
    public void show3(View v)
    {
        T4.setVisibility(View.VISIBLE);
        T4.setText(""+  myscore.getInt("hiscore4",0));


    }
    public void show4(View v)
    {
        T3.setVisibility(View.VISIBLE);
        T3.setText(""+  myscore.getInt("hiscore3",0));


    }
    public void show5(View v)
    {
        T2.setVisibility(View.VISIBLE);
        T2.setText(""+  myscore.getInt("hiscore2",0));


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscoreactivity);


        // This must be the same file name the quiz activities write to, or every score reads as 0.
        myscore = getSharedPreferences("AwesomeScore", Context.MODE_PRIVATE);
        T1 = (TextView) findViewById(R.id.highscore1);
        T2 = (TextView) findViewById(R.id.highscore2);
        T3 = (TextView) findViewById(R.id.highscore3);
        T4 = (TextView) findViewById(R.id.highscore4);
        T5 = (TextView) findViewById(R.id.highscore5);



    }
}
