package app.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for managing Full Screen Content events for Interstitial Ads.
 * Primary responsibility is to ensure the next ad is loaded after the current one is dismissed.
 *
 * @property manager The InterstitialAdManager instance that holds and reloads the ad.
 * @property context The current application or activity context.
 */
public final class AdReloadCallback extends FullScreenContentCallback {

    /**
     * Works on the manager's loadedAd, the ad that InterstitialAdManager.show(activity) shows.
     */
    public final InterstitialAdManager manager;
    public final Context context;

    public AdReloadCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * Called when the ad has been dismissed.
     * It clears the shown flag and triggers the loading of the next ad.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        // Cleared before the reload starts, while the next ad is still unavailable.
        OpenApp.isInterstitialShown = false;

        // Reset the current ad state and load the next one
        this.manager.loadedAd = null;
        this.manager.loadAd(this.context);

        Log.e("InterstiatialReload","Reloaded___");

    }

    /**
     * Called when the ad failed to show.
     * Only clears the shown flag.
     * @param adError The error associated with the ad not showing.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Leaves loadedAd set and starts no reload, so the same ad object stays held.
        OpenApp.isInterstitialShown = false;
    }

    @Override
    public void onAdImpression() {
        // Set on the impression event, not on the show event.
        OpenApp.isInterstitialShown = true;
    }

}
