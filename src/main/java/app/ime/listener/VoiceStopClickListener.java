/*
 * Ends voice input and restores the typing view. It shows the idle mic, the parent layout and the
 * keyboard view, hides the active mic and the bottom layout, and stops the recognizer, which must
 * already exist.
 */
package app.ime.listener;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

public final class VoiceStopClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    @Override
    public final void onClick(View view) {
        SimpleIME simpleIME = this.ime;
        simpleIME.micButton.setVisibility(View.VISIBLE);
        SimpleIME.parentLayout.setVisibility(View.VISIBLE);
        simpleIME.micOnButton.setVisibility(View.GONE);
        simpleIME.speechRecognizer.stopListening();
        simpleIME.keyboardView.setVisibility(View.VISIBLE);
        simpleIME.bottomLayout.setVisibility(View.GONE);
    }

    public VoiceStopClickListener(SimpleIME ime) {
        this.ime = ime;
    }
}
