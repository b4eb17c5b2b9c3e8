package app.ui.clicks;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

public final class ClearTextListener implements View.OnClickListener {
    public final DictionaryActivity activity;

    public ClearTextListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DictionaryActivity activity = this.activity;

        // Start the clear button animation
        view.startAnimation(activity.clickAnimation);

        // 1. Clear the text in the main search/input EditText
        EditText editText = activity.searchInput;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
        }

        // 2. Stop any active Text-to-Speech
        TextToSpeech ttsObject = activity.tts;
        // Requires tts to be set; a null tts throws here after the text has already been cleared.
        ttsObject.stop();

        // 3. Hide the cross (clear) button
        ImageView imageView = activity.crossButtonDictionary;
        // Requires crossButtonDictionary to be set, unlike searchInput, which is null-checked
        // above.
        imageView.setVisibility(View.GONE);

        // 4. Show the delayed icon again after 1000ms
        new Handler(Looper.getMainLooper()).postDelayed(new ShowCrossRunnable(activity), 1000L);
    }
}
