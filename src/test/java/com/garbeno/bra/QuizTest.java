/*
 * Drives each quiz through Robolectric. playRounds runs one round with a right tap and a wrong tap
 * and one round with a single right tap, reading the correct slot from the activity's public
 * location fields through a per-quiz lambda. The two stress tests deal 300 questions each, parsing
 * the question text to choose what to tap. The started and text helpers are shared by every test.
 */
package com.garbeno.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.ToIntFunction;

/** The five timed quizzes, played as a user would, and the two slips mended in them. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Slot order for the answer buttons: a location value of 0 to 3 indexes this array, so 0 is
     * button7 and 3 is button10.
     */
    private static final int[] ANSWERS = {R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    @Test
    public void addition() {
        playRounds(addactivity.class, "hiscore1", a -> a.locationofCorrectAnswer);
    }

    @Test
    public void subtraction() {
        // Subtraction keeps two location fields, and the larger one is taken as the slot to tap.
        playRounds(subtract.class, "hiscore5", a -> Math.max(a.locationofCorrectAnswerA, a.locationofCorrectAnswerB));
    }

    @Test
    public void multiplication() {
        playRounds(multiplyactivity.class, "hiscore4", a -> a.locationofCorrectAnswer);
    }

    @Test
    public void division() {
        playRounds(divide.class, "hiscore2", a -> Math.max(a.locationofCorrectAnswerA, a.locationofCorrectAnswerB));
    }

    @Test
    public void mixed() {
        // Mixed keeps four location fields, and the largest of them is taken as the correct slot.
        playRounds(mixactivity.class, "hiscore3", a -> Math.max(Math.max(a.locationofCorrectAnswerA, a.locationofCorrectAnswerB),
                Math.max(a.locationofCorrectAnswerC, a.locationofCorrectAnswerD)));
    }

    @Test
    public void mixedNeverCountsAWrongTapCorrect() {
        mixactivity activity = started(mixactivity.class);
        for (int n = 1; n <= 300; n++) {
            String question = text(activity, R.id.textView3);
            String[] operands = question.split("[+x-]");
            int a = Integer.parseInt(operands[0]);
            int b = Integer.parseInt(operands[1]);
            int answer = question.contains("+") ? a + b : question.contains("-") ? a - b : a * b;
            int wrong = 0;
            // Stops at the first button that does not show the answer; if button7 shows 24 for
            // 6x4, button8 is tapped.
            while (text(activity, ANSWERS[wrong]).equals(Integer.toString(answer))) {
                wrong++;
            }
            activity.findViewById(ANSWERS[wrong]).performClick();
            // No tap in this loop is right, so after three questions the score must read 0/3; the
            // question text is the failure message.
            assertEquals(question, "0/" + n, text(activity, R.id.textView2));
        }
    }

    @Test
    public void divisionDealsEachQuestionWithItsOwnQuotient() {
        divide activity = started(divide.class);
        boolean equalOperands = false;
        for (int n = 1; n <= 300; n++) {
            String[] operands = text(activity, R.id.textView3).split("÷");
            // Notes whether any dealt question had equal operands, which the final assertion
            // requires at least once in 300 deals.
            equalOperands |= operands[0].equals(operands[1]);
            // For 9÷3 the quotient is 3.0, and the correct button must show exactly df's
            // formatting of that value.
            float quotient = Float.parseFloat(operands[0]) / Float.parseFloat(operands[1]);
            int right = ANSWERS[Math.max(activity.locationofCorrectAnswerA, activity.locationofCorrectAnswerB)];
            assertEquals(activity.df.format(quotient), text(activity, right));
            activity.findViewById(right).performClick();
            // Every tap here is right, so the score reads n/n after n questions.
            assertEquals(n + "/" + n, text(activity, R.id.textView2));
        }
        assertTrue("no question with equal operands was dealt", equalOperands);
    }

    /**
     * Opens the quiz and presses Start; a round with a wrong answer stores no best, a perfect one
     * does, and the menu button goes back to the menu.
     */
    private <T extends AppCompatActivity> void playRounds(Class<T> quiz, String key, ToIntFunction<T> correctSlot) {
        // Start is visible and the game area hidden until Start is pressed, as the next checks
        // confirm.
        T activity = Robolectric.buildActivity(quiz).setup().get();
        View start = activity.findViewById(R.id.startButton);
        ViewGroup game = activity.findViewById(R.id.gameRelativelayout);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, game.getVisibility());
        start.performClick();
        assertEquals(View.VISIBLE, game.getVisibility());
        // Reads the private soundPool field by reflection so the test can check which sound
        // resources were played.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool"));

        // The slot is read again before each tap because a new question, with its own slot, is
        // dealt after every answer.
        activity.findViewById(ANSWERS[correctSlot.applyAsInt(activity)]).performClick();
        assertEquals("correct", text(activity, R.id.resultTextView));
        assertEquals("1/1", text(activity, R.id.textView2));
        assertTrue(sounds.wasResourcePlayed(R.raw.sound6));
        // Adding 1 modulo 4 always gives a different button; slot 3 wraps to slot 0.
        activity.findViewById(ANSWERS[(correctSlot.applyAsInt(activity) + 1) % 4]).performClick();
        assertEquals("incorrect", text(activity, R.id.resultTextView1));
        assertEquals("1/2", text(activity, R.id.textView2));
        assertTrue(sounds.wasResourcePlayed(R.raw.sound4));

        // Advancing 121 seconds of fake time runs out the round's timer, so the play-again button
        // shows and the clock reads 0s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        View playAgain = activity.findViewById(R.id.playAgainButton);
        assertEquals(View.VISIBLE, playAgain.getVisibility());
        assertEquals("0s", text(activity, R.id.textView));
        assertTrue(text(activity, R.id.resultTextView).endsWith("1/2"));
        // A round with a wrong answer stores no best: the display stays at 0/0 and the key is
        // absent.
        assertEquals("HI-SCORE 0/0", text(activity, R.id.textView5));
        SharedPreferences scores = activity.getSharedPreferences("AwesomeScore", AppCompatActivity.MODE_PRIVATE);
        assertFalse(scores.contains(key));

        // Play again hides its own button and resets the score to 0/0.
        playAgain.performClick();
        assertEquals(View.INVISIBLE, playAgain.getVisibility());
        assertEquals("0/0", text(activity, R.id.textView2));
        activity.findViewById(ANSWERS[correctSlot.applyAsInt(activity)]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("HI-SCORE 1/1", text(activity, R.id.textView5));
        // A round of one right answer stores 1 under the quiz's key and shows it as the new best.
        assertEquals(1, scores.getInt(key, 0));

        // The last child of the game layout is the menu button.
        game.getChildAt(game.getChildCount() - 1).performClick();
        assertEquals(playactivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the activity and presses Start, without the visibility checks that playRounds makes.
     */
    private static <T extends AppCompatActivity> T started(Class<T> quiz) {
        T activity = Robolectric.buildActivity(quiz).setup().get();
        activity.findViewById(R.id.startButton).performClick();
        return activity;
    }

    /**
     * Assumes the id names a TextView or a subclass such as Button; any other view fails the cast.
     */
    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
