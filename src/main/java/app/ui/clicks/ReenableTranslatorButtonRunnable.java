/*
 * Runnable that OpenTranslatorClick posts 500 ms after disabling the text-translate image. When
 * run, it sets that same image clickable again, which lifts the lock on repeated taps.
 */
package app.ui.clicks;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReenableTranslatorButtonRunnable implements Runnable {

    public final HomeScreenActivity screen;

    public ReenableTranslatorButtonRunnable(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void run() {

                final HomeScreenActivity homeScreenActivity = this.screen;
                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                homeScreenActivity.getTextTranslateImage().setClickable(true);
            
    }
}
