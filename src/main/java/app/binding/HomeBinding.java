package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clBody;
    public final FrameLayout adPlaceholderContainer;
    public final EditText inputText;
    public final CardView resultLayout;
    public final ImageView toolbarIcon;

    /**
     * Takes every view of the translator layout in this order, storing only the root, clBody, the
     * ad container, the input text, the result card (cardView2) and toolbarIcon. Many arguments
     * share a type, so swapping two of them still compiles.
     */
    public HomeBinding(ConstraintLayout rootView, ConstraintLayout clBody, LinearLayout mainContainer,
            FrameLayout adPlaceholderContainer, CardView cardView1, CardView cardView2,
            ConstraintLayout buttonsContainer1, ConstraintLayout buttonsContainer2,
            ConstraintLayout buttonsContainer3, ConstraintLayout languageSelectionContainer,
            ImageView ivLanguageSwap, ImageView languageSwapIcon, EditText textInput, ImageView menuIcon,
            ImageView microphoneIcon, TextView tvInputText, TextView tvTranslatedText, EditText tvUserOutputText,
            ImageView translateIcon, ImageView imageView, Spinner conversationSpinner, Spinner languageSpinner,
            ConstraintLayout translateIconContainer, ImageView secondImageView, Toolbar toolbar,
            ImageView toolbarIcon, ImageView thirdImageView) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.inputText = textInput;
        this.resultLayout = cardView2;
        this.toolbarIcon = toolbarIcon;
    }
}
