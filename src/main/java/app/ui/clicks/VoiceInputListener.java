package app.ui.clicks;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

public final class VoiceInputListener implements View.OnClickListener {
    public final DictionaryActivity activity;

    public VoiceInputListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DictionaryActivity activity = this.activity;

        // Start the voice input button animation
        view.startAnimation(activity.clickAnimation);

        TextToSpeech ttsObject = activity.tts;

        // Stop TTS if it is currently speaking before starting voice input
        if (ttsObject.isSpeaking()) {
            ttsObject.stop();
            ttsObject.shutdown();
        }

        // Prepare the Intent for speech recognition
        Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // The recognition language is fixed to English, whatever the device locale.
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE", "en");
        recognizerIntent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak));

        try {
            // Start the speech recognition activity
            activity.startActivityForResult(recognizerIntent, 101);
        } catch (Exception e) {
            // Show a toast if speech recognition is not supported on the device
            Toast.makeText(activity, activity.getString(R.string.not_supported_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
