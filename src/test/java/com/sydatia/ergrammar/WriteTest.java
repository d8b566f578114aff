/*
 * Drives sentence-writing practice from start to end. The test opens the write settings from the
 * MainActivity drawer, picks the range 2 to 3 in fixed order, and starts WriteActivity. It then
 * builds answers by tapping word cards, checks a right and a wrong answer, steps through all four
 * items until the activity finishes, and finally restarts with random order on. tapWord and build
 * simulate a user tapping cards.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ActivityWriteBinding;
import app.ui.binding.ActivityWriteSettingBinding;
import com.sydatia.ergrammar.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WriteTest {
    /**
     * A RecyclerView creates no child views until it is laid out, so the list is measured and laid
     * out at 4000 by 400 first. The first card whose text equals word is clicked, and an
     * AssertionError is thrown when no card on screen matches.
     */
    private static void tapWord(ActivityWriteBinding binding, String word) {
        RecyclerView cards = binding.rvWrite;
        cards.measure(0, 0);
        cards.layout(0, 0, 4000, 400);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (((android.widget.TextView) card.findViewById(R.id.tv_write_item)).getText().toString().equals(word)) {
                card.performClick();
                return;
            }
        }
        throw new AssertionError("no card " + word);
    }

    private static void build(ActivityWriteBinding binding, String sentence) {
        // Splits on single spaces, so "He is doctor." taps the cards "He", "is" and "doctor.".
        // Punctuation stays on the word and must match the card's text exactly.
        for (String word : sentence.split(" ")) {
            tapWord(binding, word);
        }
    }

    @Test
    public void practiceFromTheDrawerChecksRightAndWrongAndFollowsTheRange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the drawer item's handler as if it had been tapped, which records the start of
        // WriteSettingActivity.
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.write, 0);
        WriteSettingActivity setting = Robolectric.buildActivity(WriteSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ActivityWriteSettingBinding settings = setting.binding;
        settings.npStart.setValue(2);
        settings.npEnd.setValue(3);
        // Fixed order makes the first sentences predictable, so the Korean prompts below can be
        // asserted.
        settings.rbRandomOff.setChecked(true);
        // The bottom layout acts as the start button and records the intent for WriteActivity.
        settings.layoutBottom.performClick();
        WriteActivity write = Robolectric.buildActivity(WriteActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        ActivityWriteBinding binding = write.binding;

        // For the chosen range the counter reads item 1 of 4.
        assertEquals("1/4", binding.tvPatternCount.getText().toString());
        assertEquals("그는 의사이다.", binding.tvWriteKr.getText().toString());
        build(binding, "He is doctor.");
        // Delete removes only the last word: "He is doctor." becomes "He is".
        binding.btnDel.performClick();
        assertEquals("He is", binding.tvWriteResult.getText().toString());
        // The answer is now "He is a doctor.", which counts as correct.
        build(binding, "a doctor.");
        binding.btnCheck.performClick();
        assertEquals(View.VISIBLE, binding.icCorrect.getVisibility());
        // getCreatedFromResId tells which drawable the icon shows: ic_correct here and ic_false
        // after a wrong answer.
        assertEquals(R.drawable.ic_correct, shadowOf(binding.icCorrect.getDrawable()).getCreatedFromResId());

        // Once an answer has been checked, the same button moves on to the next sentence.
        binding.btnCheck.performClick();
        assertEquals("하늘이 파랗다.", binding.tvWriteKr.getText().toString());
        // Right words in the wrong order, so the check below marks the answer wrong.
        build(binding, "The blue. sky is");
        binding.btnCheck.performClick();
        assertEquals(R.drawable.ic_false, shadowOf(binding.icCorrect.getDrawable()).getCreatedFromResId());
        // Next and check alternate: this press moves to item 3, the next one checks it, the one
        // after moves to item 4, and the last one checks that.
        binding.btnCheck.performClick();
        binding.btnCheck.performClick();
        binding.btnCheck.performClick();
        binding.btnCheck.performClick();
        assertEquals("4/4", binding.tvPatternCount.getText().toString());
        // Two more presses after the last item has been checked finish the activity.
        binding.btnCheck.performClick();
        binding.btnCheck.performClick();
        assertTrue(write.isFinishing());

        // The same setting activity is reused: random order is switched on and start is pressed
        // again.
        settings.rbRandomOn.setChecked(true);
        settings.layoutBottom.performClick();
        Intent random = shadowOf(setting).getNextStartedActivity();
        // The extra defaults to false here, so a missing extra fails the check just as an off
        // setting would.
        assertTrue(random.getBooleanExtra(WriteSettingActivity.getRandomKey(), false));
        write = Robolectric.buildActivity(WriteActivity.class, random).setup().get();
        assertEquals("1/4", write.binding.tvPatternCount.getText().toString());
    }
}
