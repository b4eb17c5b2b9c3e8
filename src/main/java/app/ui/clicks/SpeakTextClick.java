/*
 * Click listener that reads TranslatorActivity's output field aloud through the activity's
 * TextToSpeech engine. It first sets the engine's language from outputLanguageCode, parsed as a
 * BCP 47 tag by Locale.forLanguageTag. The text and code are taken at click time.
 */
package app.ui.clicks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakTextClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public SpeakTextClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                view.startAnimation(translatorActivity.clickAnimation);

                final String text = translatorActivity.getOutputEditText().getText().toString();
                final String outputLanguageCode = translatorActivity.outputLanguageCode;
                Intrinsics.checkNotNullParameter(text, "text");
                // A null outputLanguageCode throws here, before the engine is touched.
                Intrinsics.checkNotNullParameter(outputLanguageCode, "code");

                final TextToSpeech textToSpeech = translatorActivity.textToSpeech;
                // Unlike ClearTextClick and SwapLanguagesClick, this listener throws when the
                // engine is null instead of skipping it.
                Intrinsics.checkNotNull(textToSpeech);
                textToSpeech.setLanguage(Locale.forLanguageTag(outputLanguageCode));
                // The field is read again rather than reusing the local, so speak uses whatever
                // engine the activity holds at this point.
                final TextToSpeech textToSpeech1 = translatorActivity.textToSpeech;
                Intrinsics.checkNotNull(textToSpeech1);
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so anything still playing is dropped
                // and replaced by this text. null passes no extra parameters.
                textToSpeech1.speak(text, 0, null);
            
    }
}
