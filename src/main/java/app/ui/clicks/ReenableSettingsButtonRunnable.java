package app.ui.clicks;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted 500 ms after OpenSettingsClick disables the keyboard-settings image.
 * It makes the image clickable again, ending the guard against repeated taps.
 */
public final class ReenableSettingsButtonRunnable implements Runnable {

    public final HomeScreenActivity screen;

    public ReenableSettingsButtonRunnable(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void run() {

                final HomeScreenActivity homeScreenActivity = this.screen;
                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                homeScreenActivity.getKeyboardSettingsImage().setClickable(true);
            
    }
}
