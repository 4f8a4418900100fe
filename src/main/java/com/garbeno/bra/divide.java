/*
 * Runs a two-minute division quiz with the same timer, scoring and high-score flow as the addition
 * screen, and saves a perfect best run under "hiscore2". generateQuestion picks two numbers from 1
 * to 19 and divides the larger by the smaller. It stores the answers as floats, shown with up to
 * two decimals. Two position fields record where the correct quotient sits, one per branch, so
 * chooseAnswer accepts a match on either field. onDestroy cancels the timer and releases the ad
 * view and the sound pool.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class divide extends AppCompatActivity {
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
     * Position 0 to 3 of the correct quotient when a >= b, otherwise -1.
     */
    int locationofCorrectAnswerA;
    /**
     * Position 0 to 3 of the correct quotient when a < b, otherwise -1.
     */
    int locationofCorrectAnswerB;
    /**
     * Drops trailing zeros and keeps at most two decimals: 4/2 shows "2" and 19/3 shows "6.33".
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Holds four answer values, indexed like button0 to button3. The correct one is a float
     * quotient; the others are whole numbers stored as floats.
     */
    ArrayList<Float> answers = new ArrayList<Float>();
    int score = 0;
    int numberofQuestions = 0;
    /**
     * Static and reloaded from preferences in onCreate, with 0 as the default.
     */
    static int hiscore2;
    Boolean gameisactive;
    AdView mAdView;
    CountDownTimer countDownTimer;
    private SoundPool soundPool;
    private int correctSound, incorrectSound;

    public void playAgain(View view) {
        score = 0;
        numberofQuestions = 0;
        timerTextView.setText("120s");
        pointTextView.setText("0/0");
        resultTextView1.setText("");
        finalscore.setVisibility(View.INVISIBLE);
        resultTextView.setText("");
        playagain.setVisibility(View.INVISIBLE);
        gameisactive = true;
        // onCreate starts this too, so the countdown runs before start is tapped. Each tick shows
        // the whole seconds left, truncated.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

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
                // Saved only when every answer was right and the score beats the stored one, e.g.
                // 10/10 over a stored 8; commit writes synchronously.
                if (score > hiscore2 && score == numberofQuestions) {
                    hiscore2 = score;
                    SharedPreferences.Editor editor = getSharedPreferences("AwesomeScore", MODE_PRIVATE).edit();
                    editor.putInt("hiscore2", hiscore2);
                    editor.commit();
                }
                // A saved best is a perfect run, so both numbers match, e.g. "HI-SCORE 10/10".
                finalscore.setText("HI-SCORE " + Integer.toString(hiscore2) + "/" + Integer.toString(hiscore2));


            }
        }.start();


    }

    public void generateQuestion() {
        Random rand = new Random();
        // Adding 1 keeps both operands in 1 to 19, so the divisor is never zero.
        int a = rand.nextInt(19) + 1;
        int b = rand.nextInt(19) + 1;
        // The larger number is always the dividend, so the quotient is at least 1. Equal operands
        // take this branch and give 1.
        if (a >= b) {
            sumTextView.setText(Integer.toString(a) + "÷" + Integer.toString(b));
            locationofCorrectAnswerA = rand.nextInt(4);
            // only the current question's position may count as correct
            locationofCorrectAnswerB = -1;
            answers.clear();
            float incorrectanswerA;

            for (int i = 0; i < 4; i++) {
                if (i == locationofCorrectAnswerA) {
                    // Float division keeps the fraction, so 7 ÷ 2 gives 3.5.
                    answers.add(((float) a / (float) b));
                } else {
                    // Wrong answers are whole numbers from 0 to 20, rerolled while they equal the
                    // integer quotient a / b. For 6 ÷ 3 the value 2 is never offered as a wrong
                    // answer.
                    incorrectanswerA = rand.nextInt(21);
                    while (incorrectanswerA == a / b) {
                        incorrectanswerA = rand.nextInt(21);
                    }
                    answers.add(incorrectanswerA);
                }
            }

        }
        // This is a separate test rather than an else, but it excludes the case the first branch
        // took, so exactly one branch runs.
        if (a < b) {
            // Here b is the larger number, so it is shown first and divided by a; 5 and 15 read
            // "15÷5" with the answer 3.
            sumTextView.setText(Integer.toString(b) + "÷" + Integer.toString(a));
            locationofCorrectAnswerB = rand.nextInt(4);
            // only the current question's position may count as correct
            locationofCorrectAnswerA = -1;
            answers.clear();
            float incorrectanswerB;

            for (int i = 0; i < 4; i++) {
                if (i == locationofCorrectAnswerB) {
                    answers.add(((float) b / (float) a));
                } else {
                    incorrectanswerB = rand.nextInt(21);
                    while (incorrectanswerB == b / a) {
                        incorrectanswerB = rand.nextInt(21);
                    }
                    answers.add(incorrectanswerB);
                }
            }
        }
        // Runs after either branch.
        button0.setText(df.format(answers.get(0)));
        button1.setText(df.format(answers.get(1)));
        button2.setText(df.format(answers.get(2)));
        button3.setText(df.format(answers.get(3)));


    }


    public void chooseAnswer(View view) {

        if (gameisactive) {
            // Each button's tag, "0" to "3", is tested against both fields, since the question may
            // have come from either branch.
            if (view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerA)) || view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerB))) {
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
            // Every tap, right or wrong, counts as one question and brings a new one.
            generateQuestion();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from updating views or preferences after the screen
        // is destroyed.
        countDownTimer.cancel();
        mAdView.destroy();
        soundPool.release();
        soundPool = null;
    }

    /**
     * Only shows the game layout; the question and the countdown were set up in onCreate.
     */
    public void start(View view) {
        startButton.setVisibility(View.INVISIBLE);
        gameRelativelayout.setVisibility(View.VISIBLE);
        gameisactive = true;
    }
    public void firstactivity1(View view){
        Intent i = new Intent(getApplicationContext(), playactivity.class);
        startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide);
        startButton=findViewById(R.id.startButton);
        sumTextView = findViewById(R.id.textView3);
        button0 = findViewById(R.id.button7);
        button1 = findViewById(R.id.button8);
        button2 = findViewById(R.id.button9);
        button3 = findViewById(R.id.button10);
        SharedPreferences myPreferences= getSharedPreferences("AwesomeScore", MODE_PRIVATE);
        hiscore2=myPreferences.getInt("hiscore2",0);
        finalscore = findViewById(R.id.textView5);
        // Ad loading starts here, before the other views are bound; it uses only mAdView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        resultTextView = findViewById(R.id.resultTextView);
        resultTextView1 = findViewById(R.id.resultTextView1);
        pointTextView = findViewById(R.id.textView2);
        timerTextView = findViewById(R.id.textView);
        playagain = findViewById(R.id.playAgainButton);
        gameRelativelayout = findViewById(R.id.gameRelativelayout);

        // The timer and the first question write to the result, score and button views found
        // above, so these calls come after all of them.
        playAgain(findViewById(R.id.playAgainButton));
        generateQuestion();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder needs API 21, and earlier versions use the older constructor; either way, at
        // most three sounds play at once.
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

        // chooseAnswer passes these returned ids to play.
        correctSound = soundPool.load(this, R.raw.sound6, 1);
        incorrectSound = soundPool.load(this, R.raw.sound4, 1);

    }
}
