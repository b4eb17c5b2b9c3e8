/*
 * Drives the congratulations splash on Robolectric's paused main looper. It checks that the
 * animation plays once, that back leaves the screen open, and that the move to the home screen is
 * posted with a delay. That delay is pinned by running the looper clock to just under and then
 * exactly 5,000 ms.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 13: the congratulations splash plays once, ignores back and hands over to home after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashCongratulationsTest {

    @Test
    public void opensHomeAfterFiveSecondsAndIgnoresBack() {
        SplashCongratulations screen = Robolectric.buildActivity(SplashCongratulations.class).setup().get();
        assertEquals(0, screen.animationView.getRepeatCount());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // Idling 4,900 ms runs every task due by then, and nothing must have started yet, so the
        // handoff is not due any earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The last 100 ms reaches exactly 5,000 ms, so the delayed start runs and becomes the next
        // started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
