package app.ui.clicks;

import android.view.View;
import android.widget.ImageView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;

public final class SplashRevealRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashRevealRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashScreenActivity activity = this.activity;
        // Sets the "Get Started" button visibility to VISIBLE
        ImageView imageView = activity.getStartedButton;
        // The button may be unset; the binding layouts below are used without a null check.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }

        // Hides the loading layout and shows the main content layout
        activity.getBinding().progressBar.setVisibility(View.INVISIBLE);
        activity.getBinding().getStarted.setVisibility(View.VISIBLE);
    }
}
