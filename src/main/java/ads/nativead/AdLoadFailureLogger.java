/*
 * Logs each native ad load failure at error level under the tag nativeAdError, giving the error's
 * domain, code and message; nothing else happens on failure.
 */
package ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailureLogger extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.e("nativeAdError", "\n           domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage() + "\n          \"");
    }
}
