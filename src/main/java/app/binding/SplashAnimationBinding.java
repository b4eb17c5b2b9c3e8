/*
 * Holds the splash screen's root, ad container and Lottie animation view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class SplashAnimationBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adPlaceholderContainer;
    public final LottieAnimationView animationView;

    /**
     * Of the eleven arguments only the first, third and fourth are stored; the finish and settings
     * icons, illustration, toolbar, back icon and inner layouts are dropped.
     */
    public SplashAnimationBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, LottieAnimationView animationView, ConstraintLayout constraintLayout,
            ImageView finish, ConstraintLayout mainLayout, ImageView setting,
            ImageView illustration, Toolbar toolbar, ImageView back) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.animationView = animationView;
    }
}
