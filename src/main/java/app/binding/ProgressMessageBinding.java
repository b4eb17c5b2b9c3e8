package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressMessageBinding {
    public final TextView messageView;

    /**
     * Only the message text view is stored; the root is not.
     */
    public ProgressMessageBinding(ConstraintLayout rootView, TextView messageView) {
        this.messageView = messageView;
    }
}
