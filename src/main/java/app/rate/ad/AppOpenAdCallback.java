/*
 * Reacts to full-screen events of an app-open ad held by OpenApp. When the ad shows, it clears the
 * shared adDismissed flag. When the ad is dismissed, it drops the ad, sets the flag, asks OpenApp
 * to load another and closes the loading dialog. When the ad fails to show, it only closes that
 * dialog.
 */
package app.rate.ad;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final OpenApp openApp;

    public AppOpenAdCallback(OpenApp openApp) {
        this.openApp = openApp;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        LoadingDialog loadingDialog = openApp.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }


    }

    @Override
    public void onAdShowedFullScreenContent() {
        OpenApp.adDismissed = false;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        OpenApp openApp = this.openApp;
        openApp.appOpenAd = null;
        OpenApp.adDismissed = true;
        openApp.loadAd();
        LoadingDialog loadingDialog = openApp.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
