/*
 * One-argument function that ignores its argument and launches TranslationNewRunTranslationLambda
 * on the main dispatcher. The translator's callback therefore runs on the main thread with
 * whatever string the shared ref holds at that time.
 */
package app.feature;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TranslationErrorHandler extends Lambda implements Function1 {
    public final Translator translator;
    public final Ref.ObjectRef<String> result;

    public TranslationErrorHandler(Translator translator, Ref.ObjectRef<String> ref) {
        super(1);
        this.translator = translator;
        this.result = ref;
    }

    @Override
    public Object invoke(Object cause) {
        // A new scope is made on each call and the returned Job is discarded, so nothing here
        // keeps a handle to the launched work.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationNewRunTranslationLambda(this.translator, this.result, null));
        return Unit.INSTANCE;
    }
}
