package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adPlaceholderContainer;
    public final Spinner categorySpinner;
    public final ImageView ivDel;
    public final ImageView ivSecondary;
    public final Spinner languageSpinner;
    public final RecyclerView recyclerView;
    public final ImageView toolbarIcon;

    /**
     * Receives every view in the layout. Those not assigned below, such as both CardViews, the
     * toolbar and viewAllButton, are not kept after construction.
     */
    public SettingsBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, CardView appCtv, CardView btnLayout, ImageView imageView,
            Spinner categorySpinner, ImageView ivDel, ImageView ivSecondary, Spinner languageSpinner,
            RecyclerView recyclerView, ImageView tvContent, Toolbar toolbar, ImageView toolbarIcon,
            ConstraintLayout viewAllButton) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.categorySpinner = categorySpinner;
        this.ivDel = ivDel;
        this.ivSecondary = ivSecondary;
        this.languageSpinner = languageSpinner;
        this.recyclerView = recyclerView;
        this.toolbarIcon = toolbarIcon;
    }
}
