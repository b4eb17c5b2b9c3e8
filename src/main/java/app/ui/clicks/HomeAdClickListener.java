/*
 * On a tap, fades the button and disables clicks on the conversation image. It posts
 * ReenableConversationButtonRunnable 500 ms later on the current thread's looper. It then requests
 * audio-record permission, passing SpeakNavigationListener as the follow-up.
 */
package app.ui.clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.feature.AppExtensionsKt;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SpeakNavigationListener;

import java.util.Objects;

public final class HomeAdClickListener implements View.OnClickListener {
    public final HomeScreenActivity activity;

    public HomeAdClickListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeScreenActivity activity = this.activity;

        // Start the button animation
        view.startAnimation(activity.fadeAnimation);

        // Temporarily disable click
        activity.getConversationImage().setClickable(false);

        // Post the follow-up task after a delay
        Looper looper = Looper.myLooper();
        // Throws NullPointerException on a thread without a looper. Click listeners run on the
        // main thread, which has one.
        Objects.requireNonNull(looper);
        new Handler(looper).postDelayed(new ReenableConversationButtonRunnable(activity), 500L);

        AppExtensionsKt.requestRecordAudioPermission(activity, new SpeakNavigationListener(activity));
    }
}
