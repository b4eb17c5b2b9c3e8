/*
 * Runnable that ShareTextClick posts 1000 ms after it locks TranslatorActivity's mic image. run
 * makes the image clickable again.
 */
package app.ui.clicks;

import android.widget.ImageView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReenableTranslatorMicRunnable implements Runnable {

    public final TranslatorActivity activity;

    public ReenableTranslatorMicRunnable(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void run() {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                final ImageView micImage = translatorActivity.micImage;
                // micImage may be null. run then does nothing, just as ShareTextClick skips the
                // lock in that case.
                if (micImage != null) {
                    micImage.setClickable(true);
                }
            
    }
}
