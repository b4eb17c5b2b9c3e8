package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressMessageBinding {
    public final ConstraintLayout rootView;
    public final TextView messageView;

    /**
     * The root is what the dialog shows, so the message is set on the view that is displayed.
     */
    public ProgressMessageBinding(ConstraintLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }
}
