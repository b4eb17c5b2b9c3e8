/*
 * Click listener that starts a translation of TranslatorActivity's input text. It animates the
 * view and hides the keyboard. If the input is not blank, it runs a new TranslateTask with
 * "manual", the text, the output code and the input code, then shows the progress dialog. Blank
 * input only shows a short toast. Each click creates its own task.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import app.rate.TranslateTask;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateTextClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public TranslateTextClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                view.startAnimation(translatorActivity.clickAnimation);
                final TranslateTask translateTask = new TranslateTask(translatorActivity);
                // The activity reaches the task both through the constructor and through this
                // field assignment.
                translateTask.activity = translatorActivity;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                translatorActivity.hideKeyboard(view);
                final Editable text = translatorActivity.getInputEditText().getText();
                Intrinsics.checkNotNullExpressionValue(text, "editTextTrans.text");
                // trim removes surrounding whitespace, so input made only of spaces counts as
                // empty and reaches the toast. The untrimmed text is what gets sent.
                if (kotlin.text.StringsKt.trim(text).length() > 0) {

                    final String inputText = translatorActivity.getInputEditText().getText().toString();
                    final String outputLanguageCode = translatorActivity.outputLanguageCode;
                    final String inputLanguageCode = translatorActivity.inputLanguageCode;
                    if (inputLanguageCode != null) {
                        // TranslateTask receives its arguments in this order: mode, text, output
                        // code, then input code. The task is started before progressDialog is
                        // checked, so an unset dialog throws after the translation has already
                        // begun.
                        translateTask.execute(new String[]{"manual", inputText, outputLanguageCode, inputLanguageCode});
                        final Dialog progressDialog = translatorActivity.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.show();

                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("inputLanguageCode");
                    throw null;
                }

                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(translatorActivity, "Please Enter Text", 0).show();
            
    }
}
