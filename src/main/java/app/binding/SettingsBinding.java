/*
 * View binding for a screen with two spinners, two microphone icons, a RecyclerView and an ad
 * container; it stores those views together with the root and the toolbar icon.
 */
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
    /**
     * leftSpinner and rightSpinner are filled by position from same-typed arguments, so passing
     * them in the wrong order compiles and silently swaps the two.
     */
    public final Spinner leftSpinner;
    public final ImageView micConversation2;
    public final ImageView micSpeakAndTranslate;
    public final Spinner rightSpinner;
    public final RecyclerView recyclerView;
    public final ImageView toolbarIcon;

    /**
     * Receives every view in the layout. Those not assigned below, such as both CardViews, the
     * toolbar and translateActions, are not kept after construction.
     */
    public SettingsBinding(ConstraintLayout rootView, LinearLayout adPlaceholderLayout,
            FrameLayout adPlaceholderContainer, CardView cardView2, CardView cardViewConversation, ImageView ivPlaceholder,
            Spinner leftSpinner, ImageView micConversation2, ImageView micSpeakAndTranslate, Spinner rightSpinner,
            RecyclerView recyclerView, ImageView switcherConversation, Toolbar toolbar, ImageView toolbarIcon,
            ConstraintLayout translateActions) {
        this.rootView = rootView;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.leftSpinner = leftSpinner;
        // The two microphone icons share the ImageView type, so the same ordering rule applies to
        // them.
        this.micConversation2 = micConversation2;
        this.micSpeakAndTranslate = micSpeakAndTranslate;
        this.rightSpinner = rightSpinner;
        this.recyclerView = recyclerView;
        // Here toolbarIcon comes from a parameter of the same name, while the list screen binding
        // fills it from toolbarBack.
        this.toolbarIcon = toolbarIcon;
    }
}
