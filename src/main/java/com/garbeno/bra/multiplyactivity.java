/*
 * Runs a timed quiz of multiplication questions with operands 0 to 20. onCreate binds the views,
 * reads the stored best score, starts a 120-second round through playAgain and shows the first
 * question. Each answer tap goes to chooseAnswer, which compares the button's tag with
 * locationofCorrectAnswer, updates the tally and asks again. When the countdown finishes,
 * gameisactive is cleared so taps are ignored, and a new all-correct best score is saved under
 * "hiscore4" in the "AwesomeScore" preferences. Clips for right and wrong answers come from a
 * SoundPool that onDestroy releases.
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

public class multiplyactivity extends AppCompatActivity {
    AdView mAdView;
    CountDownTimer countDownTimer;
    Button startButton;
    TextView sumTextView;
    TextView resultTextView;
    TextView resultTextView1;
    TextView pointTextView;
    TextView timerTextView;
    /**
     * Static, so one value is shared by every instance of this activity; onCreate reloads it from
     * preferences.
     */
    static int hiscore4;
    Button button0;
    Button button1;
    Button button2;
    Button button3;
    Button playagain;
    /**
     * Starts null; playAgain sets it in onCreate before any tap, since the unboxing in
     * chooseAnswer would throw on null.
     */
    Boolean gameisactive;
    RelativeLayout gameRelativelayout;
    TextView finalscore;
    ArrayList<Integer> answers=new ArrayList<Integer>();
    /**
     * The slot, from 0 to 3, that holds a*b; it is the only tag value chooseAnswer accepts.
     */
    int locationofCorrectAnswer;
    int score=0;
    int numberofQuestions=0;
    /**
     * Resets the tally and labels and starts a new countdown, stored in countDownTimer for
     * onDestroy to cancel; the view argument is not read.
     */
    public void playAgain(View view){
        score=0;
        numberofQuestions=0;
        timerTextView.setText("120s");
        pointTextView.setText("0/0");
        resultTextView.setText("");
        resultTextView1.setText("");
        finalscore.setVisibility(View.INVISIBLE);
        playagain.setVisibility(View.INVISIBLE);
        gameisactive=true;
        countDownTimer = new CountDownTimer(120000,1000){

            @Override
            public void onTick(long l) {
                // Remaining milliseconds are truncated to seconds, e.g. 59999 shows "59s".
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
                gameisactive=false;
                // Saves only a perfect round that beats the stored best: 18/18 over 10 is written,
                // 18/19 is not.
                if(score> hiscore4 &&score==numberofQuestions) {
                    hiscore4=score;
                    SharedPreferences sharedPreferences=getSharedPreferences("AwesomeScore",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putInt("hiscore4", hiscore4);
                    editor.commit();
                }
                // Prints the best score as both numerator and denominator, since only all-correct
                // rounds are stored.
                finalscore.setText("HI-SCORE "+Integer.toString(hiscore4)+"/"+Integer.toString(hiscore4));
            }
        }.start();
    }
    public void generateQuestion(){
        Random rand =new Random();
        int a=rand.nextInt(21);
        int b=rand.nextInt(21);
        sumTextView.setText(Integer.toString(a)+"x"+Integer.toString(b));
        locationofCorrectAnswer=rand.nextInt(4);
        answers.clear();
        for(int i=0;i<4;i++) {
            if (i == locationofCorrectAnswer) {
                answers.add(a*b);
            }
            else {
                // Distractors come from 0 to 40 while a*b can reach 400. The redraw loop only runs
                // when a draw equals the product, which needs a product of 40 or less, and
                // distractors may repeat one another.
                int wrongAnswer=rand.nextInt(41);
                while(wrongAnswer==a*b){
                    wrongAnswer=rand.nextInt(41);
                }
                answers.add(wrongAnswer);
            }
        }
        // Button n shows answers entry n. The button tags are expected to hold the matching index
        // as text.
        button0.setText(Integer.toString(answers.get(0))); button1.setText(Integer.toString(answers.get(1))); button2.setText(Integer.toString(answers.get(2))); button3.setText(Integer.toString(answers.get(3)));
    }
    /**
     * The tapped view's tag must be non-null; its text is matched with the correct slot, so tag
     * "2" scores when locationofCorrectAnswer is 2.
     */
    public void chooseAnswer(View view){
        if(gameisactive==true){
            if (view.getTag().toString().equals(Integer.toString(locationofCorrectAnswer))){
                score++;
                resultTextView.setVisibility(View.VISIBLE);
                resultTextView1.setVisibility(View.INVISIBLE);
                resultTextView.setText("correct");
                soundPool.play(correctSound, 1, 1, 0, 0, 1);
            }
            else{
                resultTextView.setVisibility(View.INVISIBLE);
                resultTextView1.setVisibility(View.VISIBLE);
                resultTextView1.setText("incorrect");
                soundPool.play(incorrectSound, 1, 1, 0, 0, 1);

            }
            // Every counted tap adds a question, so the label reads correct over answered.
            numberofQuestions++;
            pointTextView.setText(Integer.toString(score)+"/"+Integer.toString(numberofQuestions));
            generateQuestion();}
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Non-null because onCreate starts a timer through playAgain.
        countDownTimer.cancel();
        mAdView.destroy();
        soundPool.release();
        soundPool = null;
    }
    private SoundPool soundPool;
    private int correctSound;
    private int incorrectSound;
    /**
     * Reveals the game layout; the timer has been running since onCreate.
     */
    public void start(View view){
        startButton.setVisibility(View.INVISIBLE);
        gameRelativelayout.setVisibility(View.VISIBLE);
        gameisactive=true;
    }
    /**
     * Opens playactivity; this activity stays underneath it.
     */
    public void firstactivity4(View view){
        Intent intent=new Intent(getApplicationContext(),playactivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplyactivity);
        startButton = findViewById(R.id.startButton);
        sumTextView= findViewById(R.id.textView3);
        button0= findViewById(R.id.button7);
        button1= findViewById(R.id.button8);
        button2= findViewById(R.id.button9);
        button3= findViewById(R.id.button10);
        SharedPreferences sharedPreferences=getSharedPreferences("AwesomeScore",MODE_PRIVATE);
        hiscore4 =sharedPreferences.getInt("hiscore4",0);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        finalscore= findViewById(R.id.textView5);
        resultTextView= findViewById(R.id.resultTextView);
        resultTextView1= findViewById(R.id.resultTextView1);
        pointTextView= findViewById(R.id.textView2);
        timerTextView= findViewById(R.id.textView);
        playagain= findViewById(R.id.playAgainButton);
        gameRelativelayout=findViewById(R.id.gameRelativelayout);
        // Called only after all views are bound, since playAgain writes to them.
        playAgain(findViewById(R.id.playAgainButton));
        generateQuestion();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The builder API needs Lollipop; older versions use the constructor that takes a stream
        // type.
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
        // The IDs returned by load are what chooseAnswer passes to play.
        correctSound = soundPool.load(this, R.raw.sound6, 1);
        incorrectSound = soundPool.load(this, R.raw.sound4, 1);
    }
}
