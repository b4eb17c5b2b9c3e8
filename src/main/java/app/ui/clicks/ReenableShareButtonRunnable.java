/*
 * Runnable that makes the home screen's share image clickable again through getShareImage. The
 * activity is held from construction, and nothing is looked up until run executes. If the
 * constructor received null, run throws at its null check.
 */
package app.ui.clicks;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReenableShareButtonRunnable implements Runnable {

    public final HomeScreenActivity screen;

    public ReenableShareButtonRunnable(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void run() {

                final HomeScreenActivity homeScreenActivity = this.screen;
                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                homeScreenActivity.getShareImage().setClickable(true);
            
    }
}
