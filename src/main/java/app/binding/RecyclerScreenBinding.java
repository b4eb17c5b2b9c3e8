/*
 * View binding for a screen with a toolbar, a RecyclerView and an ad container, keeping the root,
 * the container, the list and the toolbar icon.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adPlaceholderContainer;
    public final RecyclerView recyclerView;
    public final ImageView toolbarIcon;

    /**
     * The placeholder LinearLayout, the Toolbar and the title text are accepted but not stored, so
     * they cannot be reached through this binding.
     */
    public RecyclerScreenBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, RecyclerView recyclerView, Toolbar toolbar, ImageView toolbarIcon,
            TextView tvTitle) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.recyclerView = recyclerView;
        this.toolbarIcon = toolbarIcon;
    }
}
