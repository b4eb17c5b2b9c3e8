/*
 * Builds a new AdLoader on every call and sends one ad request. The loaded native ad goes through
 * NativeAdCallback to a NativeAdDisplay for this screen. The media aspect ratio is fixed in the
 * request's options, and load events reach the caller's listener.
 */
package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads one native ad for a screen and shows it through NativeAdDisplay: in the given frame, or in
 * the screen's nativeAdFrame when the frame is null.
 */
public final class NativeAdLoader {
    public static void loadNativeAd(Activity activity, AdListener adListener, FrameLayout frame, int adUnitId, int mediaAspectRatio) {
        // adUnitId is a string resource id, turned here into the unit id text that the loader
        // needs.
        new AdLoader.Builder(activity, activity.getString(adUnitId))
                .forNativeAd(new NativeAdCallback(new NativeAdDisplay(activity, null, frame)))
                .withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).build())
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
