/*
 * Click listener that resets TranslatorActivity's translation screen. It animates the tapped view,
 * empties both the input and output text fields, hides the result panel and stops any speech in
 * progress. Every step reads the activity's fields at click time, so it acts on whatever views and
 * engine the activity holds then.
 */
package app.ui.clicks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public ClearTextClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                view.startAnimation(translatorActivity.clickAnimation);
                translatorActivity.getBinding().inputText.setText("");
                translatorActivity.getOutputEditText().getText().clear();
                // GONE, so the result panel stops taking layout space instead of only becoming
                // invisible.
                translatorActivity.getBinding().resultLayout.setVisibility(View.GONE);
                // The engine field may be null. The check skips stop in that case, so clearing the
                // fields and panel still completes.
                final TextToSpeech textToSpeech = translatorActivity.textToSpeech;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }

            
    }
}
