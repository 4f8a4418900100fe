/*
 * Runs a two-minute addition quiz. onCreate binds the views, starts the countdown through
 * playAgain and posts the first question. generateQuestion fills four buttons with one correct sum
 * at a random position. Each tap goes to chooseAnswer, which checks the button's tag against that
 * position, updates the score and asks the next question. The gameisactive flag stops scoring once
 * onFinish runs. A perfect run that beats the stored best is written to the "AwesomeScore"
 * preferences under "hiscore1", where the high-score screen reads it.
 */
package com.garbeno.bra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

public class addactivity extends AppCompatActivity {
    TextView pointTextView;
    TextView sumTextView;
    TextView resultTextView;
    TextView resultTextView1;
    TextView timerTextView;
    TextView finalscore;
    Button button0;
    Button button1;
    Button button2;
    Button button3;
    Button playagain;
    Button startButton;
    RelativeLayout gameRelativelayout;
    /**
     * Holds the four answer values, indexed to match button0 to button3, and is rebuilt for each
     * question.
     */
    ArrayList<Integer> answers = new ArrayList<Integer>();
    /**
     * Index 0 to 3 of the correct sum in answers; chooseAnswer compares it as text with the tapped
     * button's tag.
     */
    int locationofCorrectAnswer;
    int score = 0;
    int numberofQuestions = 0;
    /**
     * Static, so every instance of this screen shares it; onCreate reloads it from preferences,
     * with 0 as the default.
     */
    static int hiscore1;
    Boolean gameisactive;
    AdView mAdView;
    CountDownTimer countDownTimer;
    private SoundPool soundPool;
    private int correctSound, incorrectSound;

    /**
     * Resets the score and labels and starts a new 120-second countdown that ticks each second.
     * onCreate also calls it, so the clock runs from the moment the screen opens, before start is
     * tapped.
     */
    public void playAgain(View view) {
        score = 0;
        numberofQuestions = 0;
        timerTextView.setText("120s");
        pointTextView.setText("0/0");
        resultTextView.setText("");
        resultTextView1.setText("");
        finalscore.setVisibility(View.INVISIBLE);
        playagain.setVisibility(View.INVISIBLE);
        gameisactive = true;
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 119,400 ms left shows as "119s".
                timerTextView.setText(String.valueOf(millisUntilFinished / 1000) + "s");


            }

            @Override
            public void onFinish() {
                playagain.setVisibility(View.VISIBLE);
                timerTextView.setText("0s");
                resultTextView1.setVisibility(View.INVISIBLE);
                resultTextView.setVisibility(View.VISIBLE);
                resultTextView.setText(Integer.toString(score) + "/" + Integer.toString(numberofQuestions));
                finalscore.setVisibility(View.VISIBLE);


                gameisactive = false;
                // Only a run with every answer right can count: 15/15 over a stored 12 is saved,
                // but 15/16 is not. commit writes synchronously.
                if (score > hiscore1 && score == numberofQuestions) {
                    hiscore1 = score;
                    SharedPreferences.Editor editor = getSharedPreferences("AwesomeScore", MODE_PRIVATE).edit();
                    editor.putInt("hiscore1", hiscore1);
                    editor.commit();
                }
                // A stored best is always a perfect run, so the same number appears on both sides,
                // e.g. "HI-SCORE 15/15".
                finalscore.setText("HI-SCORE " + Integer.toString(hiscore1) + "/" + Integer.toString(hiscore1));


            }
        }.start();


    }

    public void generateQuestion() {
        Random rand = new Random();
        // Both operands are 0 to 20, so the sum is 0 to 40, the same range the wrong answers are
        // drawn from.
        int a = rand.nextInt(21);
        int b = rand.nextInt(21);

        sumTextView.setText(Integer.toString(a) + "+" + Integer.toString(b));
        locationofCorrectAnswer = rand.nextInt(4);
        answers.clear();
        int incorrectanswer;

        for (int i = 0; i < 4; i++) {
            if (i == locationofCorrectAnswer) {
                answers.add(a + b);
            } else {
                // Rerolled until it differs from the sum, so exactly one button holds the correct
                // value; wrong values may repeat among themselves.
                incorrectanswer = rand.nextInt(41);
                while (incorrectanswer == a + b) {
                    incorrectanswer = rand.nextInt(41);
                }
                answers.add(incorrectanswer);
            }
        }
        button0.setText(Integer.toString(answers.get(0)));
        button1.setText(Integer.toString(answers.get(1)));
        button2.setText(Integer.toString(answers.get(2)));
        button3.setText(Integer.toString(answers.get(3)));

    }


    public void chooseAnswer(View view) {

        if (gameisactive) {
            // Each answer button must carry a tag from "0" to "3" that matches its index in
            // answers.
            if (view.getTag().toString().equals(Integer.toString(locationofCorrectAnswer))) {
                score++;
                resultTextView1.setVisibility(View.INVISIBLE);
                resultTextView.setVisibility(View.VISIBLE);
                resultTextView.setText("correct");
                soundPool.play(correctSound, 1,1,0,0,1);
            } else {
                resultTextView.setVisibility(View.INVISIBLE);
                resultTextView1.setVisibility(View.VISIBLE);
                resultTextView1.setText("incorrect");
                soundPool.play(incorrectSound, 1,1,0,0,1);

            }
            numberofQuestions++;
            pointTextView.setText(Integer.toString(score) + "/" + Integer.toString(numberofQuestions));
            // A new question follows every tap, right or wrong, so numberofQuestions counts taps
            // made while the game is active.
            generateQuestion();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot touch views or preferences after the screen is
        // gone.
        countDownTimer.cancel();
        mAdView.destroy();
        soundPool.release();
        soundPool = null;
    }
    /**
     * Only reveals the game layout; the timer and the first question already exist from onCreate.
     */
    public void start(View view) {
        startButton.setVisibility(View.INVISIBLE);
        gameRelativelayout.setVisibility(View.VISIBLE);
        gameisactive = true;
    }
    public void firstactivity3(View view){
        Intent i = new Intent(getApplicationContext(), playactivity.class);
        startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view must be found before playAgain and generateQuestion run, since both write to
        // these fields.
        setContentView(R.layout.activity_addactivity);
        startButton=findViewById(R.id.startButton);
        sumTextView = findViewById(R.id.textView3);
        button0 = findViewById(R.id.button7);
        button1 = findViewById(R.id.button8);
        button2 = findViewById(R.id.button9);
        button3 = findViewById(R.id.button10);
        SharedPreferences myPreferences= getSharedPreferences("AwesomeScore", MODE_PRIVATE);
        hiscore1=myPreferences.getInt("hiscore1",0);
        finalscore = findViewById(R.id.textView5);
        resultTextView = findViewById(R.id.resultTextView);
        resultTextView1 = findViewById(R.id.resultTextView1);
        pointTextView = findViewById(R.id.textView2);
        timerTextView = findViewById(R.id.textView);
        playagain = findViewById(R.id.playAgainButton);
        gameRelativelayout = findViewById(R.id.gameRelativelayout);

        playAgain(findViewById(R.id.playAgainButton));
        generateQuestion();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // SoundPool.Builder exists from API 21; older devices use the older constructor on the
        // music stream. Both allow three sounds at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }


        // load returns the sound ids that chooseAnswer plays at full volume, with no loop and at
        // normal rate.
        correctSound = soundPool.load(this, R.raw.sound6, 1);
        incorrectSound = soundPool.load(this, R.raw.sound4, 1);

    }
}
