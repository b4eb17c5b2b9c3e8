/*
 * Home-screen click listener that fades the tapped view and then builds and shows a new
 * RateUsDialog for the home activity. A fresh dialog object is made on every tap. The false
 * argument to inflateAndShow is interpreted inside RateUsDialog.
 */
package app.ui.clicks;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import app.rate.RateUsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class StartHistoryClick implements View.OnClickListener {

    public final HomeScreenActivity screen;

    public StartHistoryClick(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final HomeScreenActivity homeScreenActivity = this.screen;

                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                view.startAnimation(homeScreenActivity.fadeAnimation);
                new RateUsDialog(homeScreenActivity).inflateAndShow(false);
            
    }
}
