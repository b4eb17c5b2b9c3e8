/*
 * Handles the active mic button. It swaps back to the idle mic icon and asks the recognizer, if
 * one exists, to stop listening. The parent, bottom and keyboard layouts are left as they are.
 */
package app.ime.listener;

import android.speech.SpeechRecognizer;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

public class SpeechStopClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public void onClick(View view) {
        SimpleIME simpleIME = this.ime;
        simpleIME.micOnButton.setVisibility(View.GONE);
        simpleIME.micButton.setVisibility(View.VISIBLE);
        SpeechRecognizer speechRecognizer = simpleIME.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public SpeechStopClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
