/*
 * A Runnable tied to one manager, held as its safeCheckTask. When run and no ad is marked as
 * showing, it drops loadedAd and invokes onReady if one is set. Otherwise it only logs.
 */
package app.ads.interstitial;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeOperationTask implements Runnable {
    public final InterstitialAdManager manager;

    public SafeOperationTask(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager manager = this.manager;
        Log.d("interstitialAdFlow", "checking safe operation ... ");
        // adShowing false means no show or failed show was reported, so the held ad is dropped.
        if (!manager.adShowing) {
            Log.d("interstitialAdFlow", "safe operation needed , performing");
            manager.loadedAd = null;
            Function0<Unit> callback = manager.onReady;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Log.d("interstitialAdFlow", "safe operation not needed");
        }
    }
}
