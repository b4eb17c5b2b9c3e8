package app.feature;

import g.a.a.m_2;

import i.k_2;
import i.n.d_2;
import i.p.a.p;
import i.p.b.n_2;

@i.n.j.a.e_2(c = "com.Jalrovo.voz.teclado.habla.charla.metododeentrada.utility.TranslationNew$runTranslation$2$1", f = "TranslationNew.kt", l = {}, m = "invokeSuspend")
/* compiled from: TranslationNew.kt */
public final class TranslationNewRunTranslationLambda extends i.n.j.a.h_2 implements p {
    public final Translator translator;
    public final n_2<String> result;

    public TranslationNewRunTranslationLambda(Translator translator, n_2<String> ref, d_2<? super TranslationNewRunTranslationLambda> completion) {
        super(2, (d_2) completion);
        this.translator = translator;
        this.result = ref;
    }

    @Override
    public final d_2<k_2> a(Object obj, d_2<?> completion) {
        return (d_2<k_2>) (d_2) new TranslationNewRunTranslationLambda(this.translator, this.result, (d_2) completion);
    }

    @Override
    public Object g(Object obj, Object completion) {
        return ((TranslationNewRunTranslationLambda) a(obj, (d_2) completion)).f(k_2.a);
    }

    @Override
    public final Object f(Object obj) {
        m_2.U(obj);
        // Reads result.n at run time, so it sees whatever TranslateWordLambda last stored there.
        this.translator.callback.a(this.result.n);
        return k_2.a;
    }
}
