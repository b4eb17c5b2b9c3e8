/*
 * Home-screen click listener that opens SettingScreen. It fades the tapped view, sets the static
 * SettingScreen.fromStartup flag and locks the keyboard-settings image. It then starts the
 * settings activity with a "HomeScreen" extra of true and shows an interstitial ad.
 * ReenableSettingsButtonRunnable, posted for 500 ms later, removes the lock.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClick implements View.OnClickListener {

    public final HomeScreenActivity screen;

    public OpenSettingsClick(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final HomeScreenActivity homeScreenActivity = this.screen;

                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                view.startAnimation(homeScreenActivity.fadeAnimation);
                // fromStartup is static, so this is state shared across the process. It is set
                // before startActivity, so it is already in place when SettingScreen starts.
                SettingScreen.fromStartup = true;
                homeScreenActivity.getKeyboardSettingsImage().setClickable(false);
                final Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                // The postDelayed delay is in milliseconds, so the image stays unclickable for
                // about half a second.
                new Handler(looper).postDelayed(new ReenableSettingsButtonRunnable(homeScreenActivity), 500L);
                // The boolean extra is always true here and is stored under the exact key
                // "HomeScreen".
                final Intent intent = new Intent(homeScreenActivity, SettingScreen.class).putExtra("HomeScreen", true);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, SettingScre\u2026Extra(\"HomeScreen\", true)");
                homeScreenActivity.startActivity(intent);
                homeScreenActivity.showInterstitialAd();
            
    }
}
