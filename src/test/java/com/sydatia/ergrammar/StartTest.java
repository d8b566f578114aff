/*
 * Tests the launch flow. SplashActivity hides its action bar, ignores back, and after one second
 * starts MainActivity and finishes. MainActivity, built from the intent the splash sent, lists
 * three chapters.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainAfterOneSecondAndIgnoresBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertFalse(splash.getSupportActionBar().isShowing());

        // Back goes through the dispatcher, so any registered callback runs. The activity is still
        // not finishing afterward, which shows that back is swallowed.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(splash.isFinishing());
        // idleFor moves the main looper clock forward. At 900 ms the one-second delay has not run,
        // so no activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Another 200 ms reaches 1100 ms, which is past the delay, so the start of MainActivity
        // has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building with next gives MainActivity the same intent the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView chapters = main.findViewById(com.sydatia.ergrammar.free.R.id.rv_index);
        assertEquals(3, chapters.getAdapter().getItemCount());
    }
}
