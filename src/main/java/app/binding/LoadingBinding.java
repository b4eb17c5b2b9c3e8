package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adPlaceholderLayout;
    public final FrameLayout adPlaceholderContainer;
    public final ImageView getStarted;
    public final ProgressBar progressBar;

    /**
     * Unlike the other bindings, this one also keeps the placeholder LinearLayout, alongside the
     * ad container, the Get Started button and the progress bar.
     */
    public LoadingBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, ImageView getStarted, ImageView imageView,
            ConstraintLayout mainContainer, ProgressBar progressBar, TextView tvLoading) {
        this.rootView = rootView;
        this.adPlaceholderLayout = adPlaceholderLayout;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.getStarted = getStarted;
        this.progressBar = progressBar;
    }
}
