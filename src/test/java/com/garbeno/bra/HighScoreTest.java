/*
 * Seeds the score store that the quizzes write to, opens the high-score screen and checks every
 * row. Each row's score stays hidden until its button is tapped, and then shows the stored best
 * for the quiz named on the button. The seeded keys fix which quiz uses which key: hiscore1 is
 * addition, hiscore2 division, hiscore3 mixed and hiscore5 subtraction.
 */
package com.garbeno.bra;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Each button of the high-score screen shows, beside it, the best of the quiz it names. */
@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {
    @Test
    public void eachButtonShowsItsQuizBest() {
        // commit writes synchronously, so the values are already stored when the activity reads
        // them during setup; hiscore4 is left unset, so multiplication must show the default 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("AwesomeScore", Context.MODE_PRIVATE).edit()
                .putInt("hiscore1", 11).putInt("hiscore2", 12).putInt("hiscore3", 13).putInt("hiscore5", 15)
                .commit();
        Map<String, String> best = Map.of("Addition", "11", "Division", "12", "Mixed", "13",
                "Multiplication", "0", "Subtraction", "15");

        highscoreactivity activity = Robolectric.buildActivity(highscoreactivity.class).setup().get();
        // The layout root is expected to hold one row per quiz, and each row to be a button
        // followed by its score text.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(best.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            Button button = (Button) row.getChildAt(0);
            TextView score = (TextView) row.getChildAt(1);
            assertEquals(TextView.INVISIBLE, score.getVisibility());
            button.performClick();
            assertEquals(TextView.VISIBLE, score.getVisibility());
            // The button label serves as the failure message, so a mismatch names the quiz whose
            // score was wrong.
            assertEquals(button.getText().toString(), best.get(button.getText().toString()), score.getText().toString());
        }
    }
}
