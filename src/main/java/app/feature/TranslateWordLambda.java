/*
 * Suspend lambda that fetches one translation for a word and stores it in a shared ObjectRef
 * instead of returning it. The request URL is built from a base read from the system property
 * translate.base.url (with a default host), the source and target language codes and the cleaned
 * word. Translator.requestTranslation then runs it. TranslationNewRunTranslationLambda reads the
 * ref later and hands its value to the translator's callback. This lambda must finish first for
 * that value to be the new one.
 */
package app.feature;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.TranslationNew$runTranslation$onCompleteTranslateWord$2", f = "TranslationNew.kt", l = {}, m = "invokeSuspend")
/* compiled from: TranslationNew.kt */
public final class TranslateWordLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Output slot written by invokeSuspend; the caller keeps the same ref to read the translation
    // afterwards.
    public final Ref.ObjectRef<String> result;
    public final Translator translator;
    public final String word;
    public final String targetLang;
    public final String sourceLang;

    public TranslateWordLambda(Ref.ObjectRef<String> ref, Translator translator, String word, String targetLang, String sourceLang, Continuation<? super TranslateWordLambda> completion) {
        super(2, (Continuation) completion);
        this.result = ref;
        this.translator = translator;
        this.word = word;
        this.targetLang = targetLang;
        this.sourceLang = sourceLang;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance that carries the same captured values and the given
        // completion.
        return (Continuation<Unit>) (Continuation) new TranslateWordLambda(this.result, this.translator, this.word, this.targetLang, this.sourceLang, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return ((TranslateWordLambda) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String translation;
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef<String> ref = this.result;
        Translator translator = this.translator;
        String word = this.word;
        String targetLang = this.targetLang;
        String sourceLang = this.sourceLang;
        // The mode is fixed to "manual", so the source language is always sent explicitly
        if (Intrinsics.areEqual("manual", "auto")) {
            translation = translator.requestTranslation(System.getProperty("translate.base.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&sl=auto&tl=" + targetLang + "&dt=t&q=" + StringsKt.replace(translator.cleanTranslation(word).trim(), " ", "%20", false) + "&ie=UTF-8&oe=UTF-8", true);
        } else {
            Intrinsics.checkNotNull(sourceLang);
            // sourceLang must be non-null here or checkNotNull throws. Only spaces are escaped
            // after cleaning and trimming, so "good morning" is sent as good%20morning.
            translation = translator.requestTranslation(System.getProperty("translate.base.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&sl=" + sourceLang + "&tl=" + targetLang + "&dt=t&q=" + StringsKt.replace(translator.cleanTranslation(word).trim(), " ", "%20", false) + "&ie=UTF-8&oe=UTF-8", false);
        }
        // A null translation throws here, so ref keeps its previous value rather than receiving
        // null.
        Intrinsics.checkNotNull(translation);
        ref.element = translation;
        return Unit.INSTANCE;
    }
}
