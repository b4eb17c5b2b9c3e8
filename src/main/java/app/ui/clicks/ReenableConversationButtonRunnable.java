/*
 * Runnable that makes the home screen's conversation image clickable when it runs. The screen is
 * captured at construction and only read in run, so the image used is the one the screen's getter
 * returns at that moment. A null screen throws there.
 */
package app.ui.clicks;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReenableConversationButtonRunnable implements Runnable {

    public final HomeScreenActivity screen;

    public ReenableConversationButtonRunnable(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void run() {

                final HomeScreenActivity homeScreenActivity = this.screen;
                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                homeScreenActivity.getConversationImage().setClickable(true);
            
    }
}
