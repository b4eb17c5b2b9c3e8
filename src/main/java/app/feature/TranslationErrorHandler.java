package app.feature;

import g.a.a.m_2;

import i.k_2;
import i.p.a.l_2;
import i.p.b.n_2;

import j.a.k0;
import j.a.v1.o;
import j.a.w;

/**
 * One-argument function that ignores its argument. It launches TranslationNewRunTranslationLambda
 * to pass the stored result to the translator's callback.
 */
public final class TranslationErrorHandler extends i.p.b.i_2 implements l_2 {
    public final Translator translator;
    public final n_2<String> result;

    public TranslationErrorHandler(Translator translator, n_2<String> ref) {
        super(1);
        this.translator = translator;
        this.result = ref;
    }

    @Override
    public Object i(Object obj) {
        w dispatcher = k0.a;
        m_2.A(m_2.a(o.c), null, null, new TranslationNewRunTranslationLambda(this.translator, this.result, null), 3, null);
        return k_2.a;
    }
}
