/*
 * A zero-argument Kotlin function object that passes a stored Intent to one of two
 * SpeakAndTranaslateActivity methods, chosen by a stored request code. The constructor captures
 * all three values, and invoke reads them only when it is called, so the branch is fixed at
 * construction. invoke returns Unit.INSTANCE, the unit value a Function0 caller expects back.
 */
package app.ui.clicks;

import android.content.Intent;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SpeakAndTranaslateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionTranslationCallbackA extends Lambda implements Function0 {

    public final Intent intent;
    public final int requestCode;
    public final SpeakAndTranaslateActivity activity;

    public ActionTranslationCallbackA(final int requestCode, final SpeakAndTranaslateActivity activity, final Intent intent) {
        // super(0) gives Kotlin's Lambda base an arity of 0, which matches the Function0
        // interface.
        super(0);

                this.requestCode = requestCode;
                this.activity = activity;
                this.intent = intent;
            
    }

    @Override public final  Object invoke() {

                // Only request code 1 selects actionTranslationOne. Every other value, including 0 and
                // negative values, falls through to actionTranslationTwo.
                if (this.requestCode == 1) {
                    this.activity.actionTranslationOne(this.intent);
                } else {
                    this.activity.actionTranslationTwo(this.intent);
                }

                return Unit.INSTANCE;
            
    }
}
