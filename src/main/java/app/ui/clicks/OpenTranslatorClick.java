/*
 * Home-screen click listener that opens TranslatorActivity. It fades the tapped view, makes the
 * text-translate image unclickable and posts ReenableTranslatorButtonRunnable to undo that after
 * 500 ms. It then starts the translator with a plain Intent and shows an interstitial ad. The lock
 * and unlock use the same image getter.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTranslatorClick implements View.OnClickListener {

    public final HomeScreenActivity screen;

    public OpenTranslatorClick(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final HomeScreenActivity homeScreenActivity = this.screen;

                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                view.startAnimation(homeScreenActivity.fadeAnimation);
                homeScreenActivity.getTextTranslateImage().setClickable(false);
                // A thread without a looper gets null here, and checkNotNull throws before
                // anything is posted or started.
                final Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new ReenableTranslatorButtonRunnable(homeScreenActivity), 500L);
                homeScreenActivity.startActivity(new Intent(homeScreenActivity, TranslatorActivity.class));
                homeScreenActivity.showInterstitialAd();
            
    }
}
