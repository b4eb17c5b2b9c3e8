package app.feature;

import g.a.a.m_2;

import i.k_2;
import i.n.d_2;
import i.p.a.p;
import i.p.b.h_2;
import i.p.b.n_2;
import i.u.e_2;

@i.n.j.a.e_2(c = "com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.TranslationNew$runTranslation$onCompleteTranslateWord$2", f = "TranslationNew.kt", l = {}, m = "invokeSuspend")
/* compiled from: TranslationNew.kt */
public final class TranslateWordLambda extends i.n.j.a.h_2 implements p {
    public final n_2<String> result;
    public final Translator translator;
    public final String word;
    public final String targetLang;
    public final String sourceLang;

    public TranslateWordLambda(n_2<String> ref, Translator translator, String word, String targetLang, String sourceLang, d_2<? super TranslateWordLambda> completion) {
        super(2, (d_2) completion);
        this.result = ref;
        this.translator = translator;
        this.word = word;
        this.targetLang = targetLang;
        this.sourceLang = sourceLang;
    }

    @Override
    public final d_2<k_2> a(Object obj, d_2<?> completion) {
        return (d_2<k_2>) (d_2) new TranslateWordLambda(this.result, this.translator, this.word, this.targetLang, this.sourceLang, (d_2) completion);
    }

    @Override
    public Object g(Object obj, Object completion) {
        return ((TranslateWordLambda) a(obj, (d_2) completion)).f(k_2.a);
    }

    @Override
    public final Object f(Object obj) {
        String call;
        m_2.U(obj);
        n_2<String> ref = this.result;
        Translator translator = this.translator;
        String word = this.word;
        String targetLang = this.targetLang;
        String sourceLang = this.sourceLang;
        // The mode is fixed to "manual", so the source language is always sent explicitly
        if (h_2.a("manual", "auto")) {
            call = translator.requestTranslation("https://translate.googleapis.com/translate_a/single?client=gtx&sl=auto&tl=" + targetLang + "&dt=t&q=" + e_2.t(translator.cleanTranslation(word).trim(), " ", "%20", false, 4) + "&ie=UTF-8&oe=UTF-8", true);
        } else {
            // Only this branch runs, so sourceLang is always placed in the URL. The cleaned word
            // is trimmed and each space becomes %20, so "buenos dias" is sent as "buenos%20dias".
            // ie and oe ask for UTF-8 on both request and response.
            h_2.c(sourceLang);
            call = translator.requestTranslation("https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + sourceLang + "&tl=" + targetLang + "&dt=t&q=" + e_2.t(translator.cleanTranslation(word).trim(), " ", "%20", false, 4) + "&ie=UTF-8&oe=UTF-8", false);
        }
        h_2.c(call);
        // TranslationNewRunTranslationLambda later reads this value and passes it to the
        // translator's callback.
        ref.n = call;
        return k_2.a;
    }
}
