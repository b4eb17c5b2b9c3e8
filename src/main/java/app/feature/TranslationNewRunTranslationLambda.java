/*
 * Suspend lambda that passes the current content of a shared string ref to the translator's
 * callback through onTranslated. TranslationErrorHandler launches it on the main dispatcher. It
 * never suspends, so all its work happens in a single invokeSuspend call.
 */
package app.feature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.TranslationNew$runTranslation$2$1", f = "TranslationNew.kt", l = {}, m = "invokeSuspend")
/* compiled from: TranslationNew.kt */
public final class TranslationNewRunTranslationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Translator translator;
    public final Ref.ObjectRef<String> result;

    public TranslationNewRunTranslationLambda(Translator translator, Ref.ObjectRef<String> ref, Continuation<? super TranslationNewRunTranslationLambda> completion) {
        super(2, (Continuation) completion);
        this.translator = translator;
        this.result = ref;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the captured translator and ref into a fresh instance bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new TranslationNewRunTranslationLambda(this.translator, this.result, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // invoke builds a fresh copy through create and runs it at once with Unit as the resumed
        // value.
        return ((TranslationNewRunTranslationLambda) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the callback is reached.
        ResultKt.throwOnFailure(obj);
        // Reads result.element at run time, so it sees whatever TranslateWordLambda last stored there.
        this.translator.getCallback().onTranslated(this.result.element);
        return Unit.INSTANCE;
    }
}
