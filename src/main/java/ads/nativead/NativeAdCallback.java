/*
 * Adapts the ads SDK's native-ad-loaded listener to a Kotlin one-argument function, handing each
 * loaded NativeAd to the stored callback and ignoring its result.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Function1 callback;

    public NativeAdCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
    }
}
