/*
 * Holds the root and the two buttons of the bottom_sheet_rate layout; RateDialog wires the
 * negative button to dismiss and the positive one to finishAffinity.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RateDialogBinding {
    public final ConstraintLayout rootView;
    public final Button negativeButton;
    public final Button positiveButton;

    public RateDialogBinding(ConstraintLayout rootView, Button negativeButton, Button positiveButton,
            ConstraintLayout rootLayout, ConstraintLayout constraintLayout, TextView textView3) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
