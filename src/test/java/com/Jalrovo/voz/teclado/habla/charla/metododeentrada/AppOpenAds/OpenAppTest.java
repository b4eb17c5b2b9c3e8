/*
 * Tests OpenApp, the app-open ad helper held by the GlobalConstant application, by sending a
 * Robolectric activity to the background and back. Static flags are reset and an ad is loaded
 * before each test, so every case starts with one ad ready and no dialog. On return, the ad is
 * shown behind a loading dialog bound to the returning activity and is reloaded after dismissal.
 * None of this happens while settings are opening, an interstitial is up or an ad is already
 * showing.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.GlobalConstant;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {
    private OpenApp openApp;

    private ActivityController<Activity> controller;

    @Before
    public void setUp() {
        // These flags are static and shared with other ad code, so each test starts them at false.
        OpenApp.isShowingAd = false;
        OpenApp.isOpeningSettings = false;
        OpenApp.isInterstitialShown = false;
        OpenApp.adDismissed = false;
        // Casts the application context, so the test application must be a GlobalConstant.
        openApp = ((GlobalConstant) ApplicationProvider.getApplicationContext()).openAppAds;
        controller = Robolectric.buildActivity(Activity.class).setup();
        openApp.loadAd();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app goes to the background and comes back to this activity. */
    private void leaveAndComeBack() {
        // Pause and stop put the app in the background; start brings it back, and idling runs the
        // show that follows.
        controller.pause().stop();
        controller.start();
        idle();
    }

    @Test
    public void loadedAdShowsOverTheAppWithItsLoadingDialogWhenTheAppComesBack() {
        AppOpenAd loaded = openApp.appOpenAd;
        assertNotNull(loaded);
        assertNull(openApp.loadingDialog);

        // Shown over this activity behind the loading dialog, then dismissed and reloaded.
        leaveAndComeBack();
        assertNotNull(openApp.loadingDialog);
        // The dialog belongs to the activity that came back.
        assertSame(controller.get(), openApp.loadingDialog.activity);
        assertFalse(openApp.loadingDialog.isShowing());
        assertTrue(OpenApp.adDismissed);
        assertFalse(OpenApp.isShowingAd);
        assertNotNull(openApp.appOpenAd);
        // After dismissal, a new ad object was loaded.
        assertNotSame(loaded, openApp.appOpenAd);
    }

    @Test
    public void nothingShowsWhileSettingsOpenOrAnInterstitialOrAnotherAdShows() {
        AppOpenAd loaded = openApp.appOpenAd;
        OpenApp.isOpeningSettings = true;
        leaveAndComeBack();
        OpenApp.isOpeningSettings = false;
        OpenApp.isInterstitialShown = true;
        leaveAndComeBack();
        OpenApp.isInterstitialShown = false;
        OpenApp.isShowingAd = true;
        leaveAndComeBack();

        // None of the three returns showed anything: no dialog was created, and the first ad is
        // still held.
        assertNull(openApp.loadingDialog);
        assertSame(loaded, openApp.appOpenAd);
        assertFalse(OpenApp.adDismissed);
    }
}
