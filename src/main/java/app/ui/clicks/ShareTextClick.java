/*
 * Click listener in TranslatorActivity that shares the translated output as plain text through the
 * system chooser. It makes the mic image unclickable and posts ReenableTranslatorMicRunnable to
 * restore it after 1000 ms. It then animates the tapped view and sends an ACTION_SEND intent with
 * a fixed subject and the output field's text.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTextClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public ShareTextClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                // The lock applies to the mic image, not the tapped view. A null micImage skips
                // the lock, but the unlock is still posted.
                final ImageView micImage = translatorActivity.micImage;
                if (micImage != null) {
                    micImage.setClickable(false);
                }

                final Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new ReenableTranslatorMicRunnable(translatorActivity), 1000L);
                view.startAnimation(translatorActivity.clickAnimation);
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Demo Typing App");
                // The text is read at click time, so an empty output field shares an empty string.
                intent.putExtra("android.intent.extra.TEXT", translatorActivity.getOutputEditText().getText().toString());
                // createChooser wraps the intent so the user picks the target app each time, under
                // the title "Share via".
                translatorActivity.startActivity(Intent.createChooser(intent, "Share via"));
            
    }
}
