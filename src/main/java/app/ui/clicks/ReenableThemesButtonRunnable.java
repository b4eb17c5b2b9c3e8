/*
 * Sets HomeScreenActivity.themeImage clickable when run. Unlike the sibling runnables, it reads
 * the field directly rather than through a getter. A null captured screen makes run throw before
 * the view is touched.
 */
package app.ui.clicks;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted 500 ms after OpenThemesClick. It re-enables the themes image, the view OpenThemesClick
 * disabled.
 */
public final class ReenableThemesButtonRunnable implements Runnable {

    public final HomeScreenActivity screen;

    public ReenableThemesButtonRunnable(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void run() {

                final HomeScreenActivity homeScreenActivity = this.screen;
                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                homeScreenActivity.themeImage.setClickable(true);
            
    }
}
