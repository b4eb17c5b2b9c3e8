/*
 * Handles the continue tap on the splash screen. It picks the next screen from static
 * SplashScreenActivity flags, starts that screen, asks the splash activity to show an
 * interstitial, and finishes the splash. When splashFinished is false it instead records
 * finishValue in prefs and opens SettingScreen. A flag is set false only when it is chosen, so
 * flags not chosen stay pending for later taps.
 */
package app.ui.clicks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SpeakAndTranaslateActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.ThemesActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

public final class SplashContinueListener implements View.OnClickListener {
    public final SplashScreenActivity activity;
    public final SharedPreferences prefs;

    public SplashContinueListener(SplashScreenActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        SplashScreenActivity activity = this.activity;
        SharedPreferences prefs = this.prefs;
        // Read once, so one tap follows a single branch.
        boolean splashFinished = SplashScreenActivity.splashFinished;
        Intent intent;
        // Start the continue button animation
        view.startAnimation(activity.fadeAnimation);
        // Determine the next screen from the pending navigation flags
        if (splashFinished) {
            // Fixed priority. If openTranslatorNext and openSpeakTranslateNext are both true, this tap opens
            // TranslatorActivity and openSpeakTranslateNext is still true afterwards.
            if (SplashScreenActivity.openTranslatorNext) {
                SplashScreenActivity.openTranslatorNext = false;
                intent = new Intent(activity, TranslatorActivity.class);
            } else if (SplashScreenActivity.openSpeakTranslateNext) {
                SplashScreenActivity.openSpeakTranslateNext = false;
                intent = new Intent(activity, SpeakAndTranaslateActivity.class);
            } else if (SplashScreenActivity.openDictionaryNext) {
                SplashScreenActivity.openDictionaryNext = false;
                intent = new Intent(activity, DictionaryActivity.class);
            } else if (SplashScreenActivity.openThemesNext) {
                SplashScreenActivity.openThemesNext = false;
                intent = new Intent(activity, ThemesActivity.class);
            } else {
                // Used when splashFinished is true and no navigation flag is set.
                intent = new Intent(activity, HomeScreenActivity.class);
            }
        } else {
            // If 'splashFinished' is false, store "finishValue" and go to SettingScreen
            prefs.edit().putBoolean("finishValue", true).apply();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the next screen can already read finishValue.
            intent = new Intent(activity, SettingScreen.class);
        }

        // Start the next activity and finish the current one
        activity.startActivity(intent);
        // startActivity only queues the launch, so this ad request and finish() below still run on
        // the same tap. finish() then removes the splash from the back stack.
        activity.showInterstitialAd();
        activity.finish();
    }
}
