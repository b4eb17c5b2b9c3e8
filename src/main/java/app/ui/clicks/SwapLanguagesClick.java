/*
 * Click listener that swaps TranslatorActivity's source and target languages. It stops any speech,
 * clears both text fields and hides the soft keyboard. It then exchanges the two spinner
 * selections and the two language-code fields, so the spinners and the codes used for translation
 * and speech stay in step.
 */
package app.ui.clicks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SwapLanguagesClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public SwapLanguagesClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                view.startAnimation(translatorActivity.clickAnimation);
                final TextToSpeech textToSpeech = translatorActivity.textToSpeech;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }

                translatorActivity.getBinding().inputText.getText().clear();
                translatorActivity.getOutputEditText().getText().clear();

                // The null check guards the view passed to hideKeyboard, which expects a non-null
                // view.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                translatorActivity.hideKeyboard(view);

                // The source position is saved first because the next line overwrites it. For
                // example, source at 3 and target at 7 become source 7 and target 3.
                final int selectedItemPosition = translatorActivity.getSourceLanguageSpinner().getSelectedItemPosition();
                translatorActivity.getSourceLanguageSpinner().setSelection(translatorActivity.getTargetLanguageSpinner().getSelectedItemPosition());
                translatorActivity.getTargetLanguageSpinner().setSelection(selectedItemPosition);
                // inputLanguageCode behaves as a Kotlin lateinit field: null means it was never
                // set. In that case the code below throws UninitializedPropertyAccessException
                // after the spinners have already swapped.
                final String inputLanguageCode = translatorActivity.inputLanguageCode;
                if (inputLanguageCode != null) {
                    final String outputLanguageCode = translatorActivity.outputLanguageCode;
                    // outputLanguageCode is assigned into inputLanguageCode, which must not be
                    // null, so a null here throws before either code changes.
                    Intrinsics.checkNotNullParameter(outputLanguageCode, "<set-?>");
                    // The old input code is held in the local, so both assignments use the values
                    // from before the swap.
                    translatorActivity.inputLanguageCode = outputLanguageCode;
                    translatorActivity.outputLanguageCode = inputLanguageCode;

                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("inputLanguageCode");
                throw null;
            
    }
}
