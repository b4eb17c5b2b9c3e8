/*
 * View binding for a list screen that keeps only the root, the ad container and the toolbar icon
 * out of the thirteen views it receives.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adPlaceholderContainer;
    public final ImageView toolbarIcon;

    public ListScreenBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, ImageView ivCross, RecyclerView rvMeanings,
            RecyclerView rvDots, EditText searchInput, ImageView ivMic, ImageView ivSearch,
            CardView btnSearch, Toolbar toolbar, ImageView toolbarBack, TextView tvWord) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        // toolbarIcon is filled from toolbarBack, not from toolbar, so it refers to the back image
        // view.
        this.toolbarIcon = toolbarBack;
    }
}
