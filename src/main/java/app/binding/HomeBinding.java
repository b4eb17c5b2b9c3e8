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
     * ad container, the input text, the result card (cardResult) and toolbarIcon. Many arguments
     * share a type, so swapping two of them still compiles.
     */
    public HomeBinding(ConstraintLayout rootView, ConstraintLayout clBody, LinearLayout mainContainer,
            FrameLayout adPlaceholderContainer, CardView cardInput, CardView cardResult,
            ConstraintLayout inputActions, ConstraintLayout outputActions,
            ConstraintLayout translateBar, ConstraintLayout languageBar,
            ImageView ivSwap, ImageView ivSwapArrow, EditText inputText, ImageView ivClear,
            ImageView ivMic, TextView tvInputHeading, TextView tvOutputHeading, EditText outputText,
            ImageView ivTranslate, ImageView ivCopy, Spinner sourceSpinner, Spinner targetSpinner,
            ConstraintLayout translateButton, ImageView ivShare, Toolbar toolbar,
            ImageView toolbarBack, ImageView ivSpeak) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.adPlaceholderContainer = adPlaceholderContainer;
        this.inputText = inputText;
        this.resultLayout = cardResult;
        this.toolbarIcon = toolbarBack;
    }
}
