/*
 * Holds the dialog's views as final fields, so the rating flow can reach the bar, the buttons and
 * the top-rating message without looking them up again.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateUsBinding {
    public final LinearLayout rootView;
    public final MaterialRatingBar ratingBar;
    public final ImageView submitButton;
    public final ImageView notNowButton;
    public final TextView highRatingView;

    /**
     * Receives every view of dialog_rate_us in lookup order. Only the root, the bar, the two buttons
     * and the message shown for a top rating are kept.
     */
    public RateUsBinding(LinearLayout rootView, MaterialRatingBar ratingBar, ImageView imageView2,
            ImageView notNowButton, TextView rateMsgText, ImageView submitRating, TextView textView2,
            TextView textView3) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        // The submit button is the sixth argument, submitRating, and not imageView2, so callers
        // must pass the views in the order the parameter list gives.
        this.submitButton = submitRating;
        this.notNowButton = notNowButton;
        this.highRatingView = rateMsgText;
    }
}
