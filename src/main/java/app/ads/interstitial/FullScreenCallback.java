package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Callback for managing Full Screen Content events for Interstitial Ads.
 * Ensures the next ad is loaded and executes provided callbacks upon closing or failure.
 *
 * @param manager The InterstitialAdManager instance to interact with state.
 * @param activity Activity reference for reloading the ad.
 * @param onClosed Callback to execute when the ad is dismissed.
 * @param onFailed Callback to execute when the ad fails to show.
 * @param onShown Callback to execute when the ad starts showing.
 */
public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * The manager whose loadedAd and adShowing this callback updates.
     */
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final Function0<Unit> onClosed;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onShown;

    /**
     * Any of the three callbacks may be null; each one is checked before it is invoked.
     */
    public FullScreenCallback(InterstitialAdManager manager, Activity activity, Function0<Unit> onClosed, Function0<Unit> onFailed, Function0<Unit> onShown) {
        this.manager = manager;
        this.activity = activity;
        this.onClosed = onClosed;
        this.onFailed = onFailed;
        this.onShown = onShown;
    }

    /**
     * Called when the ad has been dismissed.
     * Loads the next interstitial and executes the onClosed callback.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.log(this.manager, "Ad closed by user");
        // Cleared before the reload, so the dismissed ad is never shown again. loadedAd stays null
        // until onAdLoaded stores the next ad.
        this.manager.loadedAd = null;
        this.manager.loadAd(this.activity);

        // Execute callback
        if (this.onClosed != null) {
            this.onClosed.invoke();
        }

        // Reset after onClosed has run, so onClosed still sees the flag as true.
        OpenApp.isInterstitialShown = false;

        Log.d("TESTING", "onAdDismissedFullScreenContent: isInterstitialShown = false");

    }

    /**
     * Called when the ad failed to show.
     * Sets 'adShowing' to true, clears the loaded ad and executes the onFailed callback.
     *
     * @param adError The error associated with the ad not showing.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Marked the same way as a successful show, so a later SafeOperationTask run skips its
        // reset.
        this.manager.adShowing = true;

        Log.d("interstitialAdFlow", "Ad failed to show because" + adError);

        InterstitialAdManager.log(this.manager,"Ad failed to show because" + adError.getMessage());
        InterstitialAdManager.log(this.manager,"Ad failed to show because" + adError.getDomain());
        InterstitialAdManager.log(this.manager,"Ad failed to show because" + adError.getCode());

        // onFailed runs after the ad is cleared and before the OpenApp flag is updated, so it sees
        // the previous flag value.
        this.manager.loadedAd = null;

        // Execute callback
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }

        // The flag stays true only when the SDK message is exactly this text. Any other message
        // gives false.
        OpenApp.isInterstitialShown = Objects.equals(adError.getMessage() ,"The ad has already been shown." );


        Log.d("TESTING", "onAdFailedToShowFullScreenContent: isInterstitialShown = " + OpenApp.isInterstitialShown );

    }

    /**
     * Called when the ad is being shown.
     * Sets 'adShowing' to true and executes the onShown callback.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.log(this.manager, "Ad successfully showed");
        // Set before onShown runs, so the callback and any pending SafeOperationTask see the ad as
        // showing.
        this.manager.adShowing = true;

        // Execute callback
        if (this.onShown != null) {
            this.onShown.invoke();
        }

        OpenApp.isInterstitialShown = true;

        Log.d("TESTING", "onAdShowedFullScreenContent: isInterstitialShown = true" );
    }
}
