package app.ui.clicks;

import android.content.Intent;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SpeakAndTranaslateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that runs one of the activity's two translation handlers on the stored intent.
 * Its behaviour is the same as ActionTranslationCallbackA.
 */
public final class ActionTranslationCallbackB extends Lambda implements Function0 {

    public final Intent $intent;
    public final int $mode;
    public final SpeakAndTranaslateActivity this$0;

    public ActionTranslationCallbackB(final int i, final SpeakAndTranaslateActivity speakAndTranaslateActivity, final Intent intent) {
        super(0);

                this.$mode = i;
                this.this$0 = speakAndTranaslateActivity;
                this.$intent = intent;
            
    }

    @Override public final  Object invoke() {

                // Only mode 1 selects actionTranslationOne. Every other value, including 0 and
                // negative values, falls through to actionTranslationTwo.
                if (this.$mode == 1) {
                    final SpeakAndTranaslateActivity speakAndTranaslateActivity = this.this$0;
                    final Intent intent = this.$intent;
                    speakAndTranaslateActivity.actionTranslationOne(intent);
                } else {
                    final SpeakAndTranaslateActivity speakAndTranaslateActivity2 = this.this$0;
                    final Intent intent2 = this.$intent;
                    speakAndTranaslateActivity2.actionTranslationTwo(intent2);
                }

                return Unit.INSTANCE;
            
    }
}
