/*
 * Runs a two-minute subtraction quiz with four answer buttons. onCreate binds the views, restores
 * the stored high score and loads a banner ad. It then calls playAgain to start the countdown and
 * generateQuestion to fill the first question, and builds the sound pool last. Each answer tap
 * goes to chooseAnswer, which compares the tapped button's tag with whichever correct-position
 * field is set, updates the score, plays a sound and generates the next question. When the timer
 * finishes it clears gameisactive, which stops answers being counted, and may store a new high
 * score in shared preferences.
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

public class subtract extends AppCompatActivity {


    /**
     * Built at the end of onCreate and released in onDestroy; chooseAnswer plays both sounds
     * through it.
     */
    private SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load, passed to soundPool.play in chooseAnswer.
     */
    private int correctSound;
    private int incorrectSound;
    RelativeLayout gameRelativelayout;
    Button startButton;
    AdView mAdView;
    CountDownTimer countDownTimer;
    /**
     * Set true by playAgain and start, and false by the timer's onFinish, so taps after time runs
     * out change nothing.
     */
    Boolean gameisactive;
    TextView finalscore;
    TextView pointTextView;
    TextView timerTextView;
    TextView resultTextView;
    Button playagain;
    TextView sumTextView;
    TextView resultTextView1;
    Button button0;
    Button button1;
    Button button2;
    Button button3;
    int score = 0;
    int numberofQuestions = 0;
    /**
     * Button position 0 to 3 of the correct answer when the first operand drawn is larger,
     * otherwise -1.
     */
    int locationofCorrectAnswerA;
    /**
     * Button position of the correct answer in the other branch, otherwise -1; exactly one of the
     * two fields is non-negative after each question.
     */
    int locationofCorrectAnswerB;
    /**
     * Four candidate answers; the value at index k is shown on buttonk.
     */
    ArrayList<Integer> answers = new ArrayList<Integer>();
    /**
     * Static and loaded in onCreate from the "hiscore5" key, so onFinish compares against the
     * stored best.
     */
    static int hiscore5;
    /**
     * Resets the counters and labels, then starts a fresh 120-second countdown; the view argument
     * is not read.
     */
    public void playAgain(View view)
    {
        score =0;
        numberofQuestions =0;
        timerTextView.setText("120s");
        pointTextView.setText("0/0");
        finalscore.setVisibility(View.INVISIBLE);
        resultTextView.setText("");
        resultTextView1.setText("");
        playagain.setVisibility(View.INVISIBLE);
        gameisactive = true;
        // 120000 ms in total with a tick every 1000 ms; onTick divides by 1000 with truncation, so
        // 119500 ms remaining shows "119s".
        countDownTimer = new CountDownTimer(120000,1000)
        {
            @Override
            public void onTick(long l) {
                timerTextView.setText(String.valueOf(l/1000)+"s");
            }
            @Override
            public void onFinish() {

                playagain.setVisibility(View.VISIBLE);
                timerTextView.setText("0s");

                resultTextView1.setVisibility(View.INVISIBLE);
                resultTextView.setVisibility(View.VISIBLE);
                resultTextView.setText(Integer.toString(score)+"/"+Integer.toString(numberofQuestions));
                finalscore.setVisibility(View.VISIBLE);
                gameisactive = false;
                // The high score changes only when the score beats it and every question was
                // answered correctly: 12/12 over a best of 10 saves 12, but 12/13 saves nothing.
                if(score>hiscore5)
                {
                    if(score==numberofQuestions)
                    {
                        hiscore5 = score;

                        // commit writes synchronously under the same file and key that onCreate
                        // reads.
                        SharedPreferences sharedPreferences = getSharedPreferences("AwesomeScore",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("hiscore5",hiscore5);
                        editor.commit();
                    }


                }

                // Only perfect rounds are stored, so the best is shown as a full mark, for example
                // "HI-SCORE 12/12".
                finalscore.setText("HI-SCORE "+Integer.toString(hiscore5)+"/"+Integer.toString(hiscore5));


            }
        }.start();

    }
    /**
     * Draws two operands from 0 to 20 inclusive, so every correct answer lies between 0 and 20.
     */
    public void generateQuestion()
    {
        Random rand = new Random();

        int a = rand.nextInt(21);
        int b = rand.nextInt(21);


        // The larger operand is always shown first, so the answer is never negative. When a
        // equals b this branch shows "b-a" with answer 0, e.g. 7-7.
        if (a>b) {
            sumTextView.setText(Integer.toString(a) + "-" + Integer.toString(b));
            locationofCorrectAnswerA = rand.nextInt(4);
            // only the current question's answer position may count as correct
            locationofCorrectAnswerB = -1;
            answers.clear();
            for (int i = 0; i < 4; i++) {
                if (i == locationofCorrectAnswerA) {
                    answers.add(a - b);
                } else {
                    // Wrong answers come from the same 0 to 20 range and are redrawn until they
                    // differ from the correct one; they may repeat each other.
                    int wrongAnswer = rand.nextInt(21);
                    while (wrongAnswer == a - b) {
                        wrongAnswer = rand.nextInt(21);
                    }
                    answers.add(wrongAnswer);
                }

            }
        }else
            {
            sumTextView.setText(Integer.toString(b) + "-" + Integer.toString(a));
            locationofCorrectAnswerB = rand.nextInt(4);
            // only the current question's answer position may count as correct
            locationofCorrectAnswerA = -1;
            answers.clear();
            for (int i = 0; i < 4; i++) {
                if (i == locationofCorrectAnswerB) {
                                answers.add(b - a);
                                    }
                    else {
                        int wrongAnswer = rand.nextInt(21);
                        while (wrongAnswer == b - a) {
                                wrongAnswer = rand.nextInt(21);
                                        }
                            answers.add(wrongAnswer);
                            }

                }
                    }

        // Button k always shows answers.get(k), which keeps the stored correct position aligned
        // with the button the player sees.
        button0.setText(Integer.toString(answers.get(0)));
        button1.setText(Integer.toString(answers.get(1)));
        button2.setText(Integer.toString(answers.get(2)));
        button3.setText(Integer.toString(answers.get(3)));


    }
    /**
     * Compares the tag string with the decimal string of each position field; the unused field
     * holds -1, so only the current question's position can match.
     */
    public void chooseAnswer(View view)
    {
        if(gameisactive)
        {
            if(view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerA))||view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerB)))
            {
                score++;
                resultTextView.setVisibility(View.VISIBLE);
                resultTextView1.setVisibility(View.INVISIBLE);
                resultTextView.setText("correct");
                soundPool.play(correctSound,1,1,0,0,1);

            }else
            {
                resultTextView.setVisibility(View.INVISIBLE);
                resultTextView1.setVisibility(View.VISIBLE);
                resultTextView1.setText("incorrect");

                soundPool.play(incorrectSound,1,1,0,0,1);
            }
            // Counts every answer, right or wrong, so the label reads "score/answered", for
            // example "3/5".
            numberofQuestions++;
            pointTextView.setText(Integer.toString(score)+"/"+Integer.toString(numberofQuestions));
            // The next question is built as soon as one is answered, which replaces the answers
            // and the correct position.
            generateQuestion();
        }


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching views or preferences after the activity is gone.
        countDownTimer.cancel();
        mAdView.destroy();

        // Frees the loaded samples; the field is nulled because the pool cannot be used after
        // release.
        soundPool.release();
        soundPool = null;

    }
    /**
     * Only reveals the game layout; the countdown has already been running since onCreate called
     * playAgain.
     */
    public void start(View view)
    {
        startButton.setVisibility(View.INVISIBLE);
        gameRelativelayout.setVisibility(View.VISIBLE);
        gameisactive = true;

    }
    public void firstactivity2(View view)
    {
        Intent intent = new Intent(getApplicationContext(),playactivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtract);
        startButton = findViewById(R.id.startButton);

        sumTextView = findViewById(R.id.textView3);
        button0 = findViewById(R.id.button7);
        button1 = findViewById(R.id.button8);
        button2 = findViewById(R.id.button9);
        button3 = findViewById(R.id.button10);
        // Read before playAgain runs, so the running timer's onFinish sees the stored best.
        SharedPreferences sharedPreferences = getSharedPreferences("AwesomeScore",MODE_PRIVATE);
        hiscore5 = sharedPreferences.getInt("hiscore5",0);
        finalscore = findViewById(R.id.textView5);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        resultTextView1 = findViewById(R.id.resultTextView1);
        resultTextView = findViewById(R.id.resultTextView);
        pointTextView = findViewById(R.id.textView2);
        timerTextView = findViewById(R.id.textView);
        playagain = findViewById(R.id.playAgainButton);


        gameRelativelayout = findViewById(R.id.gameRelativelayout);

        // Both calls use views bound above, so they must stay after every findViewById.
        playAgain(findViewById(R.id.playAgainButton));
        generateQuestion();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // API 21 and later use the builder with sonification attributes, and older versions use
        // the stream-type constructor; both allow 3 simultaneous streams.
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

        // The IDs are assigned only after the pool exists, and chooseAnswer reads them later when
        // a button is tapped.
        correctSound = soundPool.load(this, R.raw.sound6, 1);
        incorrectSound = soundPool.load(this, R.raw.sound4, 1);
    }

}
