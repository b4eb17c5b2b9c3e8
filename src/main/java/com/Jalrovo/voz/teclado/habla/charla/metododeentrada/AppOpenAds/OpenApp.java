/*
 * Counts started activities through the application's lifecycle callbacks and, when the count
 * leaves zero, tries to show the held app-open ad. loadAd has to be called separately to fill
 * appOpenAd, because the constructor only registers the callbacks. The three static flags let
 * other code block the ad. isShowingAd is raised just before showing and lowered by the loading
 * dialog's dismiss listener.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.rate.ad.AppOpenAdCallback;
import app.rate.ad.LoadingDialog;

/**
 * The app-open ad: loadAd keeps one ad, and it is shown over the app, behind LoadingDialog, each
 * time the app comes back to the foreground, unless an app-open ad is already showing, the keyboard
 * settings are being opened or an interstitial is on screen.
 */
public final class OpenApp implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;
    public static boolean isOpeningSettings;
    public static boolean isInterstitialShown;
    /**
     * Set by AppOpenAdCallback: false while an app-open ad shows, true once it is dismissed.
     */
    public static boolean adDismissed;

    public final Application application;
    public AppOpenAd appOpenAd;
    public LoadingDialog loadingDialog;
    /**
     * Activities started and not yet stopped; going from 0 to 1 means the app came to the foreground.
     */
    public int startedActivities;

    public OpenApp(Application application) {
        this.application = application;
        // From here on, every activity of the app reports its start and stop to this object.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Does nothing while an ad is held.
     */
    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        String adUnitId = application.getString(R.string.app_open_ad_id);
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Stored only on success. After a failed load appOpenAd stays null, and
                // showAdIfAvailable returns at once until a later loadAd succeeds.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("appOpenAd", "Ad failed to load because " + loadAdError);
            }
        });
    }

    /**
     * The loading dialog stays up while the ad shows; AppOpenAdCallback dismisses it when the ad is
     * dismissed or fails to show, and that ends isShowingAd.
     */
    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || isOpeningSettings || isInterstitialShown || appOpenAd == null) {
            return;
        }
        // Raised before the dialog and the ad, so a call made while they are coming up returns at
        // the first check.
        isShowingAd = true;
        loadingDialog = new LoadingDialog(activity);
        // isShowingAd is lowered only here, so the dialog has to be dismissed before another ad
        // can show.
        loadingDialog.setOnDismissListener(dialog -> isShowingAd = false);
        loadingDialog.show();
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count. With no started activity, 0 becomes 1 and the ad
        // is tried; a second activity starting while one is visible turns 1 into 2 and nothing
        // happens.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Going from one activity to another starts the new one before the old one stops, so the
        // count stays above zero and in-app navigation shows no ad.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
