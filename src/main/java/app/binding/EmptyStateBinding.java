/*
 * Keeps only the root of an empty-state layout; the image and text views are accepted but not
 * stored.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
    public final ConstraintLayout rootView;

    public EmptyStateBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
    }
}
