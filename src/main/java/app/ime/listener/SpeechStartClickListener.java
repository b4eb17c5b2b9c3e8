/*
 * Starts voice input from the mic button. When the network check passes, it swaps to the active
 * mic icon, hides the parent layout and shows the bottom layout. It then builds a fresh recognizer
 * whose callbacks go to the IME and starts listening for Spanish speech. Otherwise it only shows a
 * toast.
 */
package app.ime.listener;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Toast;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

public final class SpeechStartClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public final void onClick(View view) {
        SimpleIME simpleIME = this.ime;
        if (simpleIME.isNetworkAvailable()) {
            simpleIME.micButton.setVisibility(View.GONE);
            simpleIME.micOnButton.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the parent layout but keeps the space it takes up
            // in the layout.
            SimpleIME.parentLayout.setVisibility(View.INVISIBLE);
            simpleIME.bottomLayout.setVisibility(View.VISIBLE);
            if (simpleIME.isNetworkAvailable()) {
                // Each tap creates a new recognizer and replaces the stored one, which is destroyed
                // first. The IME itself receives the recognition callbacks.
                if (simpleIME.speechRecognizer != null) simpleIME.speechRecognizer.destroy();
                SpeechRecognizer createSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(simpleIME);
                simpleIME.speechRecognizer = createSpeechRecognizer;
                createSpeechRecognizer.setRecognitionListener(simpleIME);
                // The extras request Spanish (Spain) free-form recognition with up to three
                // candidate results, and calling_package carries the IME's own package name.
                simpleIME.speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                Intent intent = simpleIME.speechIntent;
                intent.putExtra("android.speech.extra.LANGUAGE", "es-ES");
                simpleIME.speechIntent.putExtra("calling_package", simpleIME.getPackageName());
                Intent intent2 = simpleIME.speechIntent;
                intent2.putExtra("android.speech.extra.LANGUAGE", "es-ES");
                Intent intent3 = simpleIME.speechIntent;
                intent3.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                Intent intent4 = simpleIME.speechIntent;
                intent4.putExtra("android.speech.extra.MAX_RESULTS", 3);
            } else {
                Toast.makeText(simpleIME, "no internet connection", 0).show();
                simpleIME.micOnButton.setVisibility(View.GONE);
                simpleIME.micButton.setVisibility(View.VISIBLE);
            }
            SpeechRecognizer speechRecognizer = simpleIME.speechRecognizer;
            // startListening uses the intent just built. Results and errors arrive on the IME,
            // which was set above as the recognition listener.
            speechRecognizer.startListening(simpleIME.speechIntent);
            return;
        }
        // When the first check fails, no views change, so the mic stays in its idle state.
        Toast.makeText(simpleIME, "no internet connection", 0).show();
    }

    public SpeechStartClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
