/*
 * Dialog that keeps the Activity it was created with and a binding field, which this class never
 * sets.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;

import app.binding.EmptyStateBinding;

public final class ActivityDialog extends Dialog {


    public EmptyStateBinding binding;
    public Activity activity;


    public ActivityDialog(Activity context) {
        super(context);
        activity = context;
    }

}
