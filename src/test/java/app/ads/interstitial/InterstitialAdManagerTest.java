/*
 * Checks the load, show and reload cycle of InterstitialAdManager against the ads SDK under
 * Robolectric. It reads the manager's fields (loadedAd, adShowing, safeCheckTask, onReady) and the
 * shared static OpenApp.isInterstitialShown directly. Every SDK callback is posted to the main
 * looper, so each step is followed by idle(). Events are stored as strings tagged with the flag's
 * value at that moment, which makes the order of callbacks and flag updates visible. The last test
 * follows AdsActivity into ShowAdsActivity through the singleton manager.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ads.AdsActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ads.ShowAdsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Static state lives on across tests in the same process, so it is reset before each one.
        OpenApp.isInterstitialShown = false;
        InterstitialAdManager.retryCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Unit event(String name) {
        // The suffix records the flag at call time; for example, "closed+shown" means onClosed ran
        // while isInterstitialShown was still true.
        events.add(name + (OpenApp.isInterstitialShown ? "+shown" : ""));
        return Unit.INSTANCE;
    }

    /** Shown before: showing it again fails with the SDK's "already shown" message. */
    private void assertWasShown(InterstitialAd ad) {
        // Replaces any existing callback, so only the failure message is recorded.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                events.add(adError.getMessage());
            }
        });
        ad.show(activity);
        idle();
        assertEquals("The ad has already been shown.", events.get(events.size() - 1));
    }

    @Test
    public void loadShowWithFullScreenCallbackThenReloadWhenDismissed() {
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadAd(activity);
        idle();
        InterstitialAd first = manager.loadedAd;
        assertNotNull(first);

        // FullScreenCallback takes the manager, the activity, and then the closed, failed and
        // shown hooks, in that order.
        first.setFullScreenContentCallback(new FullScreenCallback(manager, activity,
                () -> event("closed"), () -> event("failed"), () -> event("shown")));
        // Cleared here, so the true value asserted later can only come from the callback.
        manager.adShowing = false;
        first.show(activity);
        idle();

        // onShown runs before the flag is set, onClosed before it is cleared.
        assertEquals(List.of("shown", "closed+shown"), events);
        assertFalse(OpenApp.isInterstitialShown);
        assertTrue(manager.adShowing);
        assertNotNull(manager.loadedAd);
        // Dismissal started a new load, so loadedAd is now a different object.
        assertNotSame(first, manager.loadedAd);

        // Showing the dismissed ad again fails with the SDK's "already shown" message.
        first.show(activity);
        idle();
        // A failed show runs the failed hook, sets isInterstitialShown and clears loadedAd.
        assertEquals("failed", events.get(2));
        assertTrue(OpenApp.isInterstitialShown);
        assertNull(manager.loadedAd);
    }

    @Test
    public void safeCheckTaskDropsTheAdAndProceedsOnlyWhenNoAdShowed() {
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadAd(activity);
        idle();
        InterstitialAd loaded = manager.loadedAd;
        manager.onReady = () -> event("ready");

        // While adShowing is true the task does nothing: onReady is not called and the ad is kept.
        manager.adShowing = true;
        manager.safeCheckTask.run();
        assertTrue(events.isEmpty());
        assertSame(loaded, manager.loadedAd);

        // With no ad showing, the task drops loadedAd and calls onReady.
        manager.adShowing = false;
        manager.safeCheckTask.run();
        assertEquals(List.of("ready"), events);
        assertNull(manager.loadedAd);
    }

    @Test
    public void plainShowLoadsWhenEmptyAndShowsThenReloadsWhenLoaded() {
        InterstitialAdManager manager = new InterstitialAdManager();
        // The first show, with nothing loaded, only starts a load.
        manager.show(activity);
        idle();
        InterstitialAd first = manager.loadedAd;
        assertNotNull(first);

        // The second show uses the loaded ad; loadedAd still points to it until the looper runs
        // the show and the reload.
        manager.show(activity);
        assertSame(first, manager.loadedAd);
        idle();
        assertFalse(OpenApp.isInterstitialShown);
        assertNotNull(manager.loadedAd);
        assertNotSame(first, manager.loadedAd);
        assertWasShown(first);
    }

    @Test
    public void adsActivityOpensShowAdsActivityInANewTaskWhichShowsAnInterstitialAndFinishes() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        Intent started = shadowOf(ads).getNextStartedActivity();
        assertEquals(ShowAdsActivity.class.getName(), started.getComponent().getClassName());
        // Both flags are compared exactly, so any extra flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());

        // This is the same singleton that ShowAdsActivity uses, so the ad loaded here is the one
        // that activity shows.
        InterstitialAdManager manager = InterstitialAdManager.companion.getInstance();
        manager.loadAd(activity);
        idle();
        InterstitialAd loaded = manager.loadedAd;
        ShowAdsActivity show = Robolectric.buildActivity(ShowAdsActivity.class, started).setup().get();
        // ShowAdsActivity finishes during setup, right after it starts the show.
        assertTrue(show.isFinishing());
        idle();
        // Shown and dismissed: AdReloadCallback loaded the next one.
        assertNotNull(manager.loadedAd);
        assertNotSame(loaded, manager.loadedAd);
        assertWasShown(loaded);
    }
}
