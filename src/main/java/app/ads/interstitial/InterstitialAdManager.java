/*
 * Keeps one interstitial ad loaded for the app and shows it on demand. loadAd requests an ad with
 * the unit id from string resources and stores the result in loadedAd, retrying failed loads. show
 * gives a loaded ad an AdReloadCallback so that dismissing it starts the next load, or starts a
 * load when no ad is ready. One shared instance is reached through companion.getInstance().
 * FullScreenCallback, AdReloadCallback and SafeOperationTask read and clear loadedAd and
 * adShowing, and every load outcome sets OpenApp.isInterstitialShown to false.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class InterstitialAdManager {

    // --- Singleton ---
    public static final InterstitialAdManager.Companion companion = new Companion(null);

    /**
     * volatile, so the first unlocked read in getInstance sees an instance only after it is fully
     * built.
     */
    public static volatile InterstitialAdManager instance;

    public Handler handler;
    /**
     * Static, so retries are counted across every manager, not per instance; a successful load or
     * the final failed retry sets it back to 0.
     */
    public static int retryCount = 0;

    /**
     * volatile because load callbacks, FullScreenCallback, AdReloadCallback and SafeOperationTask
     * write it, while show reads it.
     */
    public volatile InterstitialAd loadedAd;
    public Function0<Unit> onReady;
    /**
     * FullScreenCallback sets this true when an ad shows or fails to show, and SafeOperationTask
     * reads it. No code here sets it back to false.
     */
    public boolean adShowing;

    public final Runnable safeCheckTask = new SafeOperationTask(this);

    public final void loadAd(Context context) {
        // Bound to the looper of the calling thread and replaced on each call, retries included.
        this.handler = new Handler(Looper.myLooper());

        Log.d("interstitialAdFlow", "Loading Ad ...");

        String adUnitId = context.getString(R.string.interistitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("TESTING", "onAdFailedToLoad:isInterstitialShown = false ");           OpenApp.isInterstitialShown = false;

                loadedAd = null;

                // Retry loading up to two times before resetting the counter
                if (InterstitialAdManager.retryCount < 2) {
                    InterstitialAdManager.retryCount++;
                    loadAd(context);
                } else {
                    InterstitialAdManager.retryCount = 0;
                }

                // Runs after the retry has already been requested, so this message is logged after
                // the next load has started.
                log(InterstitialAdManager.this, "Ad failed to load because " + adError);}


            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                OpenApp.isInterstitialShown = false;
                loadedAd = interstitialAd;
                InterstitialAdManager.retryCount = 0;

                Log.d("TESTING", "onAdLoaded: isInterstitialShown = false");

                log(InterstitialAdManager.this, "Ad successfully loaded");
            }
        });

    }

    /**
     * The plain show: a loaded ad is shown with AdReloadCallback, which loads the next one when it
     * is dismissed. With no ad loaded, nothing is shown and one is loaded for the next call.
     */
    public final void show(Activity activity) {
        // The volatile field is read once, so the null check and show use the same ad even if a
        // callback clears the field in between.
        InterstitialAd ad = this.loadedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new AdReloadCallback(this, activity));
            ad.show(activity);
        } else {
            loadAd(activity);
        }
    }

    /**
     * The manager argument is unused; every message goes to the same log tag.
     */
    public static final void log(InterstitialAdManager manager, String message) {
        Log.d("interstitialAdFlow", message);
    }


    public static final class Companion {

        /**
         * Double-checked locking: the unlocked read avoids locking once the instance exists, and
         * the read repeated inside the lock keeps two threads from each creating one.
         */
        public final InterstitialAdManager getInstance() {
            InterstitialAdManager instance = InterstitialAdManager.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = InterstitialAdManager.instance;
                    if (instance == null) {
                        instance = new InterstitialAdManager();
                        InterstitialAdManager.instance = instance;
                    }
                }
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
