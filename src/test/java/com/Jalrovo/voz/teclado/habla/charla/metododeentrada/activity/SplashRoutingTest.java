/*
 * Checks where the splash sends the user once its Get Started button appears. It covers the
 * launcher entry, the first-run path to keyboard setup, and later runs routed by four static flags
 * on SplashScreenActivity. Each check builds a fresh splash through tapGetStarted, which advances
 * the paused main looper, taps the button and returns the class name of the screen it started. The
 * boolean finishValue in the "finish" preferences separates the first run from later runs.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.GlobalConstant;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 1: app start, the splash's delayed Get Started button and where its tap leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * The flags are static and outlive every activity in the test process; without this reset, one
     * test's routing would leak into the next.
     */
    @Before
    public void clearKeyboardFlags() {
        SplashScreenActivity.openTranslatorNext = false;
        SplashScreenActivity.openSpeakTranslateNext = false;
        SplashScreenActivity.openDictionaryNext = false;
        SplashScreenActivity.openThemesNext = false;
    }

    /** Opens the splash, waits the 6 s for Get Started, taps it and returns the screen it opened. */
    private String tapGetStarted(Intent launch) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Drops anything the splash started during setup, so the only queued start read at the end
        // is the one caused by the tap.
        shadowOf(splash).clearNextStartedActivities();
        View getStarted = splash.findViewById(R.id.getStarted);
        // After 5,900 ms the button must not be VISIBLE (hidden or gone both pass), and the next
        // 100 ms must show it, which pins the delay at 6,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNotEquals(View.VISIBLE, getStarted.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        getStarted.performClick();
        // The tap both finishes the splash and starts the next screen, so back cannot return to
        // the splash.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunFromLauncherStoresFinishValueAndOpensKeyboardSetup() {
        // The application object must be GlobalConstant, with openAppAds already non-null once the
        // app has started.
        assertNotNull(((GlobalConstant) app).openAppAds);
        // Resolving the launcher intent confirms that SplashScreenActivity is the package's entry
        // point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals(SettingScreen.class.getName(), tapGetStarted(launch));
        // The first tap writes finishValue=true, and that value is what puts later launches on the
        // flag routing.
        assertTrue(app.getSharedPreferences("finish", 0).getBoolean("finishValue", false));
    }

    @Test
    public void laterRunsOpenTheFlaggedScreenClearingOnlyThatFlagElseHome() {
        // Storing finishValue first makes every launch below a later run; commit writes
        // synchronously, before the splash reads it.
        app.getSharedPreferences("finish", 0).edit().putBoolean("finishValue", true).commit();
        Intent launch = new Intent(app, SplashScreenActivity.class);
        SplashScreenActivity.openTranslatorNext = true;
        SplashScreenActivity.openSpeakTranslateNext = true;

        // With the translator and speak-translate flags both set, the translator wins and only its
        // own flag is cleared, so the next launch picks speak-translate.
        assertEquals(TranslatorActivity.class.getName(), tapGetStarted(launch));
        assertFalse(SplashScreenActivity.openTranslatorNext);
        assertTrue(SplashScreenActivity.openSpeakTranslateNext);
        assertEquals(SpeakAndTranaslateActivity.class.getName(), tapGetStarted(launch));
        SplashScreenActivity.openDictionaryNext = true;
        assertEquals(DictionaryActivity.class.getName(), tapGetStarted(launch));
        SplashScreenActivity.openThemesNext = true;
        assertEquals(ThemesActivity.class.getName(), tapGetStarted(launch));
        assertFalse(SplashScreenActivity.openThemesNext);
        // With every flag consumed, the launch falls through to the home screen.
        assertEquals(HomeScreenActivity.class.getName(), tapGetStarted(launch));
    }
}
