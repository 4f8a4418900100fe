/*
 * Shows the menu layout and, for whichever quiz or the high-score list the user taps, starts that
 * screen with an explicit Intent built from the application context. Each handler takes the tapped
 * View without using it, and keeps the public, single-View-parameter shape Android needs to call
 * it from a layout onClick attribute.
 */
package com.garbeno.bra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu and launcher: one button for each quiz and one for the high scores. Every quiz's menu
 * button comes back here.
 */
public class playactivity extends AppCompatActivity {
    public void addition(View view) {
        Intent i = new Intent(getApplicationContext(), addactivity.class);
        startActivity(i);
    }
    public void subtraction(View view) {
        Intent i = new Intent(getApplicationContext(), subtract.class);
        startActivity(i);
    }
    public void multiplication(View view) {
        Intent i = new Intent(getApplicationContext(), multiplyactivity.class);
        startActivity(i);
    }
    public void division(View view) {
        Intent i = new Intent(getApplicationContext(), divide.class);
        startActivity(i);
    }
    public void mixed(View view) {
        Intent i = new Intent(getApplicationContext(), mixactivity.class);
        startActivity(i);
    }
    public void highscores(View view) {
        Intent i = new Intent(getApplicationContext(), highscoreactivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's buttons must stay in the order MenuTest checks: addition, subtraction,
        // multiplication, division, mixed, then high scores.
        setContentView(R.layout.activity_playactivity);
    }
}
