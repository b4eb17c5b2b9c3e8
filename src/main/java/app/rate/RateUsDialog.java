/*
 * Star-rating dialog that inflates its layout, shows it over a transparent window and hands its
 * two buttons to RateSubmitListener and NotNowListener. It listens to its own rating bar. Ratings
 * of 4 or below clear isPositive, hide the high-rating view and switch the submit icon to
 * feedback; higher ratings do the reverse. The listeners read isPositive, activity and prefsEditor
 * from this instance, so those fields carry the user's choice to the click handlers.
 * inflateAndShow must run before any rating change, because onRatingChanged uses the binding it
 * creates.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import app.binding.RateUsBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateUsDialog extends Dialog implements RatingBar.OnRatingBarChangeListener {


    public RateUsBinding binding;
    public Activity activity;
    public final SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The constructor sets this to true, so submitting without touching the bar counts as
     * positive.
     */
    public boolean isPositive = false;

    public RateUsDialog(Activity context) {
        super(context);
        activity = context;
        isPositive = true;
        // Opens the private preferences file named spanishkeyboard and keeps its editor so
        // RateSubmitListener can store isRateCompleted.
        prefs = context.getSharedPreferences("spanishkeyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * exitApp is handed to both button listeners.
     */
    public final void inflateAndShow(boolean exitApp) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rate_us, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.RatingBar;
        MaterialRatingBar ratingBar = (MaterialRatingBar) view.findViewById(R.id.RatingBar);
        if (ratingBar != null) {
            missingId = R.id.imageView2;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
            if (imageView2 != null) {
                missingId = R.id.notNowButton;
                ImageView notNowButton = (ImageView) view.findViewById(R.id.notNowButton);
                if (notNowButton != null) {
                    missingId = R.id.rateMsgText;
                    TextView rateMsgText = (TextView) view.findViewById(R.id.rateMsgText);
                    if (rateMsgText != null) {
                        missingId = R.id.submitRating;
                        ImageView submitRating = (ImageView) view.findViewById(R.id.submitRating);
                        if (submitRating != null) {
                            missingId = R.id.textView2;
                            TextView textView2 = (TextView) view.findViewById(R.id.textView2);
                            if (textView2 != null) {
                                missingId = R.id.textView3;
                                TextView textView3 = (TextView) view.findViewById(R.id.textView3);
                                if (textView3 != null) {
                                    // All seven views were found, so the binding is built with the
                                    // inflated root cast to LinearLayout.
                                    binding = new RateUsBinding((LinearLayout) view, ratingBar, imageView2,
                                            notNowButton, rateMsgText, submitRating, textView2, textView3);
                                    setContentView(binding.rootView);
                                    setCancelable(true);
                                    Window window = getWindow();
                                    // A transparent window background means only the inflated
                                    // layout is drawn.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    binding.ratingBar.setOnRatingBarChangeListener(this);
                                    binding.submitButton.setOnClickListener(new RateSubmitListener(exitApp, this));
                                    binding.notNowButton.setOnClickListener(new NotNowListener(exitApp, this));
                                    super.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, and its
        // resource name goes into the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 4.5 stars counts as 4 and is not positive; only a rating of 5 or
        // more shows the high-rating view.
        if ((int) rating <= 4) {
            isPositive = false;
            binding.submitButton.setImageResource(R.drawable.ic_feedback);
            binding.highRatingView.setVisibility(View.INVISIBLE);
        } else {
            isPositive = true;
            binding.highRatingView.setVisibility(View.VISIBLE);
            binding.submitButton.setImageResource(R.drawable.ic_resource_continue);
        }
    }
}
