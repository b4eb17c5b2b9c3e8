/*
 * Each execute call builds a Translator around a callback that writes into the translator screen,
 * launches the request as a coroutine on the IO dispatcher, and hooks a handler to the job's
 * completion. The coroutine body and the completion handler share only the Translator and one
 * result holder. The handler can only be attached after launch, because launch is what returns the
 * job.
 */
package app.rate;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import app.feature.TranslateWordLambda;
import app.feature.TranslationErrorHandler;
import app.feature.Translator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * One translation for the translator screen. The request runs on the IO dispatcher through
 * TranslateWordLambda; on completion TranslationErrorHandler hands the text to the callback on the
 * main thread, which shows it in the output and dismisses the progress dialog.
 */
public final class TranslateTask {
    /**
     * Read when the result arrives, so it is the activity assigned last.
     */
    public TranslatorActivity activity;

    public TranslateTask(TranslatorActivity translatorActivity) {
        this.activity = translatorActivity;
    }

    /**
     * params are the mode, the text, the output code and the input code. The mode is not passed
     * on: TranslateWordLambda always sends the input code.
     */
    public final void execute(String... params) {
        Translator translator = new Translator(this.activity, new Translator.TranslateCallback() {
            // A failed request arrives as Translator's fail text and is shown like any result.
            @Override
            public void onTranslated(String translation) {
                TranslatorActivity translatorActivity = TranslateTask.this.activity;
                translatorActivity.getOutputEditText().setText(translation);
                translatorActivity.getBinding().resultLayout.setVisibility(View.VISIBLE);
                // The dialog is dismissed here for every delivered text, whether it is a
                // translation or the fail text, so the wait started before execute ends through
                // this callback in both cases.
                translatorActivity.progressDialog.dismiss();
            }
        });
        // One holder is given to both the coroutine body and the completion handler, so what the
        // body stores is what the handler reads after the job ends.
        Ref.ObjectRef<String> result = new Ref.ObjectRef<>();
        // params[0] is skipped and params[1] to params[3] are passed in order. params therefore
        // needs at least four entries, or this throws ArrayIndexOutOfBoundsException before
        // anything is launched.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslateWordLambda(result, translator, params[1], params[2], params[3], null));
        // invokeOnCompletion runs the handler once the job ends, whether it finished normally or
        // with an exception.
        job.invokeOnCompletion(new TranslationErrorHandler(translator, result));
    }
}
