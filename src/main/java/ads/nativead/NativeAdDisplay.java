package ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import i.k_2;
import i.p.a.l_2;
import i.p.b.h_2;
import i.p.b.i_2;

/**
 * Runs once for each loaded native ad. onAdLoaded may be null.
 */
public final class NativeAdDisplay extends i_2 implements l_2 {
    public final Activity activity;
    public final FrameLayout container;
    public final l_2<f.e.b.b.a.a0.b, k_2> onAdLoaded;

    public NativeAdDisplay(Activity activity, l_2<? super f.e.b.b.a.a0.b, k_2> onAdLoaded, FrameLayout frameLayout) {
        super(1);
        this.activity = activity;
        this.onAdLoaded = (l_2<f.e.b.b.a.a0.b, k_2>) onAdLoaded;
        this.container = frameLayout;
    }

    @Override // i.p.a.l_2
    public Object i(Object obj) {
        f.e.b.b.a.a0.b nativeAd = (f.e.b.b.a.a0.b) obj;
        h_2.f(nativeAd, "nativeAd");
        // A destroyed activity cannot host the ad, so the ad goes to a() and nothing is shown or
        // reported.
        if (this.activity.isDestroyed()) {
            nativeAd.a();
        } else {
            l_2<f.e.b.b.a.a0.b, k_2> onAdLoaded = this.onAdLoaded;
            // The caller's hook runs before the ad is placed into the container.
            if (onAdLoaded != null) {
                onAdLoaded.i(nativeAd);
            }
            NativeAdHelper.INSTANCE.showNativeAd(this.activity, nativeAd, this.container);
        }
        return k_2.a;
    }
}
