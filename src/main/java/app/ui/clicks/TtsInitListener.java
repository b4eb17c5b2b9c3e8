package app.ui.clicks;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * Stateless, so one shared instance serves every TextToSpeech. The init status is ignored,
     * failures included.
     */
    public static final TtsInitListener INSTANCE = new TtsInitListener();

    @Override
    public final void onInit(int status) {
        // The initialization status is not used.
    }
}
