/*
 * Click listener for TranslatorActivity that plays the activity's click animation on the tapped
 * view and then calls the activity's onBackPressed, so this button acts like the system back
 * action.
 */
package app.ui.clicks;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClick implements View.OnClickListener {

    public final TranslatorActivity activity;

    public BackClick(final TranslatorActivity translatorActivity) {

                this.activity = translatorActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final TranslatorActivity translatorActivity = this.activity;

                // Kotlin null check on the captured activity. It throws before any UI work if the
                // constructor was given null.
                Intrinsics.checkNotNullParameter(translatorActivity, "this$0");
                view.startAnimation(translatorActivity.clickAnimation);
                translatorActivity.onBackPressed();
            
    }
}
