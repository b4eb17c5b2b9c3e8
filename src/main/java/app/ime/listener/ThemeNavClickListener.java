package app.ime.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.ThemesActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import java.util.Objects;

/**
 * Opens the themes screen from the keyboard. If none of the translator, dictionary or
 * speak-and-translate screens is open, it opens the splash screen instead.
 */
public final class ThemeNavClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public final void onClick(View view) {
        SimpleIME simpleIME = this.ime;
        Objects.requireNonNull(simpleIME);
        SplashScreenActivity.openThemesNext = true;
        // The button stays disabled for one second so a double tap cannot start the activity
        // twice. EnableClickRunnable turns it back on.
        simpleIME.themeButton.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new EnableClickRunnable(simpleIME), 1000L);
        // While themes are open nothing is launched, but the recognizer is still stopped below.
        if (!SimpleIME.isThemesOpen) {
            Intent intent;
            if (SimpleIME.isTranslatorOpen || SimpleIME.isDictionaryOpen || SimpleIME.isSpeakTranslateOpen) {
                intent = new Intent(simpleIME, ThemesActivity.class);
            } else {
                intent = new Intent(simpleIME, SplashScreenActivity.class);
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because the context is the input method service,
            // not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            simpleIME.startActivity(intent);
        }
        SpeechRecognizer speechRecognizer = simpleIME.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public ThemeNavClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
