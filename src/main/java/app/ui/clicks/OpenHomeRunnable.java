/*
 * Starts HomeScreenActivity from a SplashCongratulations screen. It does not finish the calling
 * activity itself.
 */
package app.ui.clicks;

import android.app.Activity;
import android.content.Intent;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashCongratulations;

public final class OpenHomeRunnable implements Runnable {
    public final SplashCongratulations activity;

    public OpenHomeRunnable(SplashCongratulations activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, HomeScreenActivity.class));
    }
}
