/*
 * A one-argument Kotlin function that takes a loaded NativeAd and, while the activity is alive,
 * first passes it to the optional onAdLoaded callback and then has NativeAdHelper show it inside
 * the given container.
 */
package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdDisplay extends Lambda implements Function1 {
    public final Activity activity;
    public final FrameLayout container;
    public final Function1<NativeAd, Unit> onAdLoaded;

    public NativeAdDisplay(Activity activity, Function1<? super NativeAd, Unit> onAdLoaded, FrameLayout frameLayout) {
        super(1);
        this.activity = activity;
        // This cast is unchecked: generics are erased, so it only narrows the declared type and
        // cannot fail at runtime.
        this.onAdLoaded = (Function1<NativeAd, Unit>) onAdLoaded;
        this.container = frameLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException, before the null check below
        // runs.
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // A destroyed activity cannot host the ad, so the ad is destroyed and nothing is shown or
        // reported.
        if (this.activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            Function1<NativeAd, Unit> onAdLoaded = this.onAdLoaded;
            if (onAdLoaded != null) {
                onAdLoaded.invoke(nativeAd);
            }
            // The caller's callback has already seen the ad by the time it is placed in the
            // container.
            NativeAdHelper.INSTANCE.showNativeAd(this.activity, nativeAd, this.container);
        }
        return Unit.INSTANCE;
    }
}
