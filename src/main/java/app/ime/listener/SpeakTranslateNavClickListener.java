/*
 * Handles the speak-and-translate button. It sets the splash screen's speak-translate flag, blocks
 * further taps for one second, launches the chosen activity from the IME service, and stops the
 * recognizer if one exists.
 */
package app.ime.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SpeakAndTranaslateActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

/**
 * Opens speak-and-translate from the keyboard, or the splash screen when none of the translator,
 * dictionary or themes screens is open. Nothing is launched while speak-and-translate is open.
 */
public class SpeakTranslateNavClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public void onClick(View view) {
        // The flag is set on every tap, before any launch, including taps where
        // speak-and-translate is already open and nothing starts.
        SplashScreenActivity.openSpeakTranslateNext = true;
        // Clicks are disabled now and restored by a main-looper runnable after 1000 ms, so rapid
        // double taps launch at most once.
        this.ime.speakTranslateButton.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ime.speakTranslateButton.setClickable(true);
            }
        }, 1000);
        if (!SimpleIME.isSpeakTranslateOpen) {
            Intent intent;
            if (SimpleIME.isTranslatorOpen || SimpleIME.isDictionaryOpen || SimpleIME.isThemesOpen) {
                intent = new Intent(this.ime, SpeakAndTranaslateActivity.class);
            } else {
                intent = new Intent(this.ime, SplashScreenActivity.class);
            }
            // A service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required for
            // startActivity here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.ime.startActivity(intent);
        }
        SpeechRecognizer speechRecognizer = this.ime.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public SpeakTranslateNavClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
