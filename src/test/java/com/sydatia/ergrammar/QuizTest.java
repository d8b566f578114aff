/*
 * Plays the quiz screen under Robolectric. Each question's answer is read from its explanation
 * text, and a matching or non-matching choice is tapped. slots gives the four choice rows,
 * visibleSlots counts how many the current question shows, and next presses the snackbar action to
 * move on. The tests check scoring, lives, the per-choice marks and the game-over panel. They also
 * check the best values saved to the default preferences, which the drawer header shows later.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.binding.ItemExamplesBinding;
import binding.QuizBinding;
import com.google.android.material.snackbar.Snackbar;
import com.sydatia.ergrammar.free.R;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private QuizActivity quiz;

    private QuizBinding binding() {
        return (QuizBinding) quiz.getBinding();
    }

    private RelativeLayout[] slots() {
        ItemExamplesBinding multi = binding().layoutMulti;
        return new RelativeLayout[]{multi.layoutMulti01, multi.layoutMulti02, multi.layoutMulti03, multi.layoutMulti04};
    }

    private int visibleSlots() {
        int n = 0;
        for (RelativeLayout slot : slots()) {
            if (slot.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /** Taps the right choice, or a wrong one, read from the explanation's "정답 : " line. */
    private int answer(boolean right) {
        // Index 1 assumes the explanation has at least two lines. A shorter text throws here
        // instead of returning -1.
        String expected = binding().tvExplain.getText().toString().split("\n")[1].substring("정답 : ".length());
        RelativeLayout[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].getVisibility() != View.VISIBLE) continue;
            String text = ((TextView) slots[i].getChildAt(0)).getText().toString();
            // Comparing the match with right picks the first visible choice equal to the answer
            // when right is true, and the first different one when it is false. Hidden rows are
            // never tapped.
            if (text.equals(expected) == right) {
                quiz.clickMultiple(slots[i]);
                return i;
            }
        }
        return -1;
    }

    private void next() {
        // Idling the main looper first lets pending snackbar work run before its action view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View snackbar = binding().coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        snackbar.performClick();
    }

    @Test
    public void fromMainTheQuizScoresMarksAndSavesBestsForTheHeader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_quiz).performClick();
        quiz = Robolectric.buildActivity(QuizActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Six questions in all, with the counter padded to three digits.
        assertEquals("001/6", binding().tvNumber.getText().toString());
        Set<Integer> kinds = new HashSet<>();
        kinds.add(visibleSlots());

        // A right answer adds 20 and a wrong one takes 10 away. Right, right, wrong gives 20 + 20
        // - 10 = 30, and three more rights give 30 + 60 = 90.
        int tapped = answer(true);
        assertEquals("Score : 20", binding().tvScore.getText().toString());
        ItemExamplesBinding multi = binding().layoutMulti;
        ImageView[] marks = {multi.imgCorrect01, multi.imgCorrect02, multi.imgCorrect03, multi.imgCorrect04};
        assertEquals(View.VISIBLE, marks[tapped].getVisibility());
        next();
        kinds.add(visibleSlots());
        answer(true);
        next();
        kinds.add(visibleSlots());
        answer(false);
        assertEquals("Score : 30", binding().tvScore.getText().toString());
        // Lives start at 5, so one wrong answer leaves 4.
        assertEquals("4", binding().tvLife.getText().toString());
        for (int i = 3; i < 6; i++) {
            next();
            kinds.add(visibleSlots());
            answer(true);
        }
        // Across the six questions, the choice counts seen were 2, 3 and 4, so all three layouts
        // were shown.
        assertEquals(Set.of(2, 3, 4), kinds);
        next();
        View gameOver = binding().layoutGameOver.getRoot();
        assertEquals(View.VISIBLE, gameOver.getVisibility());
        assertEquals("Score : 90", binding().layoutGameOver.tvNowScore.getText().toString());
        assertEquals("Best Score : 90", binding().layoutGameOver.tvBestScore.getText().toString());

        SharedPreferences pref = PreferenceUtil.getDefaultPreferences(RuntimeEnvironment.getApplication());
        assertEquals(90, pref.getInt("KEY_BEST_SCORE", 0));
        assertEquals(2, pref.getInt("KEY_BEST_SERIES_CORRECT", 0));
        // Five of the six answers were right.
        assertEquals(5, pref.getInt("KEY_BEST_CORRECT", 0));

        // home finishes the quiz, and a fresh main screen then reads the saved bests into the
        // drawer header.
        quiz.onGameOver(binding().layoutGameOver.home);
        assertTrue(quiz.isFinishing());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = main.binding.navigationView.getHeaderView(0);
        assertEquals("90", ((TextView) header.findViewById(R.id.tv_best_score)).getText().toString());
        assertEquals("2회", ((TextView) header.findViewById(R.id.tv_correct_series)).getText().toString());
        assertEquals("Lv 00", ((TextView) header.findViewById(R.id.tv_lv)).getText().toString());
    }

    @Test
    public void lastLifeLostEndsTheGameAndATimeOutCountsAsWrong() {
        quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Opened without an Intent and left for 31 simulated seconds, the question times out. Like
        // a wrong answer it costs a life and 10 points, and the game-over panel is already up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("4", binding().tvLife.getText().toString());
        assertEquals("Score : -10", binding().tvScore.getText().toString());
        assertEquals(View.VISIBLE, binding().layoutGameOver.getRoot().getVisibility());

        quiz.onGameOver(binding().layoutGameOver.retry);
        // retry starts a new quiz through an Intent, which is built here.
        quiz = Robolectric.buildActivity(QuizActivity.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        // Five wrong answers use up all five lives. next runs only between them, because the fifth
        // wrong answer ends the game.
        for (int i = 0; i < 5; i++) {
            answer(false);
            if (i < 4) next();
        }
        assertEquals("0", binding().tvLife.getText().toString());
        assertEquals(View.VISIBLE, binding().layoutGameOver.getRoot().getVisibility());
        assertEquals("Score : -50", binding().layoutGameOver.tvNowScore.getText().toString());
        // The final score of 5 × -10 = -50 is not kept as a best: the key still reads 0.
        assertEquals(0, PreferenceUtil.getDefaultPreferences(quiz).getInt("KEY_BEST_SCORE", 0));
    }
}
