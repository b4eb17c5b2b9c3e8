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

    /**
     * Takes every view of the layout but keeps only the root, the ad container and the toolbar
     * icon.
     */
    public ListScreenBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, ImageView ivDel, RecyclerView recyclerView,
            RecyclerView secondRecyclerView, EditText editText, ImageView imageView, ImageView secondImageView,
            CardView btnLayout, Toolbar toolbar, ImageView toolbarIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.toolbarIcon = toolbarIcon;
    }
}
