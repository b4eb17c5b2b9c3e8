/*
 * Home-screen click listener. It fades the tapped view, locks the dictionary image against
 * repeated taps and then asks for the record-audio permission, with a DictionaryNavigationListener
 * to act on the result. ReenableTranslateButtonRunnable, posted 500 ms later on the current
 * thread's looper, makes the image clickable again.
 */
package app.ui.clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryNavigationListener;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import app.feature.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTranslateClick implements View.OnClickListener {

    public final HomeScreenActivity screen;

    public HomeTranslateClick(final HomeScreenActivity homeScreenActivity) {

                this.screen = homeScreenActivity;
            
    }

    @Override public final  void onClick(final View view) {

                final HomeScreenActivity homeScreenActivity = this.screen;

                Intrinsics.checkNotNullParameter(homeScreenActivity, "this$0");
                view.startAnimation(homeScreenActivity.fadeAnimation);
                homeScreenActivity.getDictionaryImage().setClickable(false);
                // Looper.myLooper() returns null on a thread without a looper, and checkNotNull
                // then throws. This must therefore run on a looper thread, such as the main thread
                // where clicks arrive.
                final Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                new Handler(looper).postDelayed(new ReenableTranslateButtonRunnable(homeScreenActivity), 500L);
                AppExtensionsKt.requestRecordAudioPermission(homeScreenActivity, new DictionaryNavigationListener(homeScreenActivity));
            
    }
}
