/*
 * Home-screen click listener that fades the tapped view, locks the themes image, schedules its
 * unlock, starts ThemesActivity with no extras and then shows an interstitial ad. The lock is set
 * before the new activity starts, so taps on the image during that window do not fire this
 * listener again.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.ThemesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenThemesClick implements View.OnClickListener {

    public final HomeScreenActivity screen;

    public OpenThemesClick(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final HomeScreenActivity homeScreenActivity = this.screen;

                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                view.startAnimation(homeScreenActivity.fadeAnimation);
                // This locks the tapped themes image, as each home click locks its own image.
                // ReenableThemesButtonRunnable releases it after 500 ms.
                homeScreenActivity.themeImage.setClickable(false);
                // myLooper() is null off a looper thread, and checkNotNull then throws. The
                // handler needs this looper to run the delayed unlock.
                final Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new ReenableThemesButtonRunnable(homeScreenActivity), 500L);
                // The interstitial is requested from the home activity right after the launch
                // call, not from ThemesActivity.
                homeScreenActivity.startActivity(new Intent(homeScreenActivity, ThemesActivity.class));
                homeScreenActivity.showInterstitialAd();
            
    }
}
