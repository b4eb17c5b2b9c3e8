/*
 * Handles the keyboard's dictionary button. It sets the splash screen's dictionary flag, blocks
 * repeat taps for a second, starts an activity from the IME as a new task, and stops any speech
 * recognition in progress.
 */
package app.ime.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

/**
 * Opens the dictionary from the keyboard, or the splash screen when none of the translator,
 * speak-and-translate or themes screens is open. Nothing is launched while the dictionary is open.
 */
public class DictionaryNavClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public void onClick(View view) {
        // The flag is set on every tap, before any activity starts, even when the dictionary is
        // already open and nothing is launched.
        SplashScreenActivity.openDictionaryNext = true;
        // The button is disabled here and re-enabled 1000 ms later on the main looper, so taps
        // within that second are dropped.
        this.ime.dictionaryButton.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ime.dictionaryButton.setClickable(true);
            }
        }, 1000);
        if (!SimpleIME.isDictionaryOpen) {
            Intent intent;
            if (SimpleIME.isTranslatorOpen || SimpleIME.isSpeakTranslateOpen || SimpleIME.isThemesOpen) {
                intent = new Intent(this.ime, DictionaryActivity.class);
            } else {
                intent = new Intent(this.ime, SplashScreenActivity.class);
            }
            // The IME is a service, not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.ime.startActivity(intent);
        }
        SpeechRecognizer speechRecognizer = this.ime.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public DictionaryNavClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
