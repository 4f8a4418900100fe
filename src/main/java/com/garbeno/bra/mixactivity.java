/*
 * Runs a timed arithmetic quiz that mixes addition, subtraction and multiplication over operands 0
 * to 20. onCreate binds the views, loads the stored best score, starts a round through playAgain
 * and poses the first question. Each answer tap goes to chooseAnswer, which checks the pick
 * against the slot recorded by generateQuestion and then asks the next question. The countdown's
 * onFinish ends the round by clearing gameisactive, which makes chooseAnswer ignore taps, and it
 * may save a new best score to shared preferences.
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

        public class mixactivity extends AppCompatActivity {
            AdView mAdView;
            CountDownTimer countDownTimer;
        Button startButton;
        TextView sumTextView;
        TextView resultTextView;
        TextView resultTextView1;
        TextView pointTextView;
        TextView timerTextView;
            /**
             * Static, so one value is shared by every instance of this activity; onCreate reloads
             * it from the "hiscore3" key of the "AwesomeScore" preferences.
             */
            static int hiscore3;
        Button button0;
        Button button1;
        Button button2;
        Button button3;
        Button playagain;
        /**
         * Boxed Boolean that starts null; chooseAnswer unboxes it, so playAgain or start must set
         * it before any answer tap or the comparison throws a NullPointerException.
         */
        Boolean gameisactive;
        RelativeLayout gameRelativelayout;
        TextView finalscore;
        /**
         * Holds the four choices of the current question, and entry n is shown on button n.
         */
        ArrayList<Integer> answers=new ArrayList<Integer>();
        // correct slot per question type: addition, subtraction, reversed subtraction, multiplication
        int locationofCorrectAnswerA;
        int locationofCorrectAnswerB;
        int locationofCorrectAnswerC;
        int locationofCorrectAnswerD;
        int score=0;
        int numberofQuestions=0;
        /**
         * Resets the tally and labels and starts a fresh 120-second countdown; onCreate calls it
         * once, and the view argument is not read. The new timer is stored in countDownTimer,
         * which onDestroy cancels.
         */
        public void playAgain(View view){
            score=0;
            numberofQuestions=0;
            timerTextView.setText("120s");
            pointTextView.setText("0/0");
            resultTextView.setText("");
            resultTextView1.setText("");
            playagain.setVisibility(View.INVISIBLE);
            finalscore.setVisibility(View.INVISIBLE);
            gameisactive=true;
            // 120000 ms in total with a tick every 1000 ms, so the label counts down about once
            // per second.
            countDownTimer = new CountDownTimer(120000,1000){

                @Override
                public void onTick(long l) {
                    // l is the remaining milliseconds; integer division truncates, so 119500 shows
                    // as "119s".
                    timerTextView.setText(String.valueOf(l/1000)+"s");
                }

                @Override
                public void onFinish() {
                    playagain.setVisibility(View.VISIBLE);
                    finalscore.setVisibility(View.VISIBLE);
                    timerTextView.setText("0s");
                    resultTextView1.setVisibility(View.INVISIBLE);
                    resultTextView.setVisibility(View.VISIBLE);
                    resultTextView.setText("score"+Integer.toString(score)+"/"+Integer.toString(numberofQuestions));
                    // From here chooseAnswer ignores taps until playAgain or start sets the flag
                    // again.
                    gameisactive=false;
                // The best score only changes when the round beats it and every answered question
                // was correct: 15/15 over a stored 12 is saved, 20/21 is not. commit writes the
                // preference before it returns.
                if(score> hiscore3 &&score==numberofQuestions) {
                    hiscore3 =score;
                    SharedPreferences sharedPreferences=getSharedPreferences("AwesomeScore",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putInt("hiscore3", hiscore3);
                    editor.commit();
                }
                // The best score is printed on both sides of the slash, e.g. "HI-SCORE 15/15",
                // since only all-correct rounds are stored.
                finalscore.setText("HI-SCORE "+Integer.toString(hiscore3)+"/"+Integer.toString(hiscore3));
                }
            }.start();


        }
        /**
         * Picks one of three branches: addition, subtraction or multiplication. It then fills
         * answers with four values, one of them correct, and shows them on button0 to button3 in
         * index order.
         */
        public void generateQuestion(){
            Random rand = new Random();
            // only the current question's slot may count as correct
            locationofCorrectAnswerA = locationofCorrectAnswerB = locationofCorrectAnswerC = locationofCorrectAnswerD = -1;
            // Values 0, 1 and 2 are equally likely and pick addition, subtraction or
            // multiplication.
            int operation=rand.nextInt(3);
            if(operation==0) {
                int a = rand.nextInt(21);
                int b = rand.nextInt(21);
                sumTextView.setText(Integer.toString(a) + "+" + Integer.toString(b));
                // A random slot from 0 to 3 gets the correct value; the other three slots get
                // distractors.
                locationofCorrectAnswerA = rand.nextInt(4);
                answers.clear();
                for (int i = 0; i < 4; i++) {
                    if (i == locationofCorrectAnswerA) {
                        answers.add(a + b);
                    } else {
                        // Distractors range over 0 to 40, the full range of a sum of two values
                        // from 0 to 20; only the correct sum is redrawn, so two distractors may be
                        // equal.
                        int wrongAnswer = rand.nextInt(41);
                        while (wrongAnswer == a + b) {
                            wrongAnswer = rand.nextInt(41);
                        }
                        answers.add(wrongAnswer);
                    }
                }
            }
            else if(operation==1) {
                int a = rand.nextInt(21);
                int b = rand.nextInt(21);
                // The larger operand goes first, so the result is never negative, and a equal to b
                // falls to the else branch and gives 0. For example, a=7 and b=12 take the else
                // branch, show "12-7" and put 5 in slot C.
                if(a>b) {
                    sumTextView.setText(Integer.toString(a) + "-" + Integer.toString(b));
                    locationofCorrectAnswerB = rand.nextInt(4);
                    answers.clear();
                    for (int i = 0; i < 4; i++) {
                        if (i == locationofCorrectAnswerB) {
                            answers.add(a - b);
                        } else {
                            // Differences lie in 0 to 20, so distractors are drawn from that same
                            // range.
                            int wrongAnswer = rand.nextInt(21);
                            while (wrongAnswer == a - b) {
                                wrongAnswer = rand.nextInt(21);
                            }
                            answers.add(wrongAnswer);
                        }
                    }
                }
                else{
                    sumTextView.setText(Integer.toString(b) + "-" + Integer.toString(a));
                    locationofCorrectAnswerC = rand.nextInt(4);
                    answers.clear();
                    for (int i = 0; i < 4; i++) {
                        if (i == locationofCorrectAnswerC) {
                            answers.add(b - a);
                        } else {
                            int wrongAnswer = rand.nextInt(21);
                            while (wrongAnswer == b - a) {
                                wrongAnswer = rand.nextInt(21);
                            }
                            answers.add(wrongAnswer);
                        }
                    }
                }


            }
            else if(operation==2) {
                int a = rand.nextInt(21);
                int b = rand.nextInt(21);
                sumTextView.setText(Integer.toString(a) + "x" + Integer.toString(b));
                locationofCorrectAnswerD = rand.nextInt(4);
                answers.clear();
                for (int i = 0; i < 4; i++) {
                    if (i == locationofCorrectAnswerD) {
                        answers.add(a * b);
                    } else {
                        // Distractors span 0 to 399, close to the product range of 0 to 400
                        // (20x20).
                        int wrongAnswer = rand.nextInt(400);
                        while (wrongAnswer == a * b) {
                            wrongAnswer = rand.nextInt(400);
                        }
                        answers.add(wrongAnswer);
                    }
                }

            }
            // Each branch refills answers with exactly four entries, so indexes 0 to 3 exist here.
            button0.setText(Integer.toString(answers.get(0)));
            button1.setText(Integer.toString(answers.get(1)));
            button2.setText(Integer.toString(answers.get(2)));
            button3.setText(Integer.toString(answers.get(3)));
        }
        /**
         * The tapped view's tag must be non-null and hold its slot index as text. Every counted
         * tap, right or wrong, bumps numberofQuestions and at once poses a new question.
         */
        public void chooseAnswer(View view){
            if(gameisactive==true){
                // The tag is compared against all four slot fields. generateQuestion sets the unused
                // ones to -1, so only the current question's slot can match.
                if(view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerA))||view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerB))||view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerC))||view.getTag().toString().equals(Integer.toString(locationofCorrectAnswerD))){
                    score++;
                    resultTextView.setVisibility(View.VISIBLE);
                    resultTextView1.setVisibility(View.INVISIBLE);
                    resultTextView.setText("correct");
                    // Plays the loaded clip at full volume on both channels, with priority 0, no
                    // loop and normal rate; onCreate builds soundPool after the first question is
                    // shown.
                    soundPool.play(correctSound, 1, 1, 0, 0, 1);
                    }
                else{
                    resultTextView.setVisibility(View.INVISIBLE);
                    resultTextView1.setVisibility(View.VISIBLE);
                    resultTextView1.setText("incorrect");
                    soundPool.play(incorrectSound, 1, 1, 0, 0, 1);
                }
                // Right and wrong answers both count, so the label reads correct over answered,
                // e.g. "7/9".
                numberofQuestions++;
                pointTextView.setText(Integer.toString(score)+"/"+Integer.toString(numberofQuestions));
                generateQuestion();}
        }
        @Override
            public void onDestroy(){
                super.onDestroy();
                // countDownTimer is non-null here because onCreate always starts one through
                // playAgain.
                countDownTimer.cancel();
                mAdView.destroy();
                soundPool.release();
                // Cleared after release, so any later play call on it would throw.
                soundPool = null;
            }
            private SoundPool soundPool;
        private int correctSound;
        private int incorrectSound;
        /**
         * Only swaps the start button for the game layout and sets gameisactive; onCreate has
         * already started the countdown, so time runs before this is tapped.
         */
        public void start(View view){
                startButton.setVisibility(View.INVISIBLE);
                gameRelativelayout.setVisibility(View.VISIBLE);
            gameisactive=true;
        }
        /**
         * Opens playactivity as a new activity; this one stays on the back stack.
         */
        public void firstactivity5(View view){
                Intent intent=new Intent(getApplicationContext(),playactivity.class);
                startActivity(intent);
        }
        @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_mixactivity);
                startButton = findViewById(R.id.startButton);
                sumTextView = findViewById(R.id.textView3);
                button0= findViewById(R.id.button7);
                button1= findViewById(R.id.button8);
                button2= findViewById(R.id.button9);
                button3= findViewById(R.id.button10);
                // This is the same preferences file that onFinish writes to, and a missing key
                // reads as 0.
                SharedPreferences sharedPreferences=getSharedPreferences("AwesomeScore",MODE_PRIVATE);
            hiscore3 =sharedPreferences.getInt("hiscore3",0);
                mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                resultTextView= findViewById(R.id.resultTextView);
                resultTextView1= findViewById(R.id.resultTextView1);
                pointTextView= findViewById(R.id.textView2);
                timerTextView= findViewById(R.id.textView);
                finalscore= findViewById(R.id.textView5);
                playagain= findViewById(R.id.playAgainButton);
                gameRelativelayout=findViewById(R.id.gameRelativelayout);
                // Must come after every findViewById above, since playAgain writes to those views;
                // it starts the timer and sets gameisactive.
                playAgain(findViewById(R.id.playAgainButton));
                // Fills the buttons with the first question before the game layout is shown.
                generateQuestion();
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // SoundPool.Builder and AudioAttributes need API 21; older devices use the
                // constructor that takes the music stream.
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
                // The IDs returned by load are what chooseAnswer passes to play; loading runs
                // asynchronously.
                correctSound = soundPool.load(this, R.raw.sound6, 1);
                incorrectSound = soundPool.load(this, R.raw.sound4, 1);
            }
        }
