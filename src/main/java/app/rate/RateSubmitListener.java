/*
 * Click handler for the rate dialog's submit button. When the dialog marks the rating positive, it
 * opens the app's store listing and saves isRateCompleted as true in the dialog's preferences; any
 * other rating is passed to FeedbackSender. With exitApp it then finishes the activity and the
 * activities below it that share its affinity; otherwise it only dismisses the dialog.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class RateSubmitListener implements View.OnClickListener {
        public final boolean exitApp;
        public final RateUsDialog dialog;


        public RateSubmitListener(boolean exitApp, RateUsDialog dialog) {
            this.exitApp = exitApp;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            boolean exit = exitApp;
            final RateUsDialog dialog = this.dialog;
            if (exit) {
                if (dialog.isPositive) {
                    try {
                        // If no app handles the market URI, startActivity throws and a toast is
                        // shown instead; the flag below is saved either way.
                        dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (dialog.activity.getPackageName()))));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(dialog.activity, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    // The put and the apply both read the dialog's editor, which its constructor
                    // creates; without apply the flag would not be written to storage.
                    SharedPreferences.Editor prefsEditor = dialog.prefsEditor;
                    if (prefsEditor != null) {
                        prefsEditor.putBoolean("isRateCompleted", true);
                    }
                    SharedPreferences.Editor prefsEditor2 = dialog.prefsEditor;
                    if (prefsEditor2 != null) {
                        prefsEditor2.apply();
                    }
                } else {
                    // Non-positive ratings go to the feedback email instead of the store.
                    FeedbackSender.send(dialog.activity);
                }
                dialog.activity.finishAffinity();
            } else {
                // Same steps as the exit branch, but the activity is left running and only the
                // dialog is dismissed.
                if (dialog.isPositive) {
                    Uri uri = Uri.parse("market://details?id=" + (dialog.activity.getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        dialog.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(dialog.activity, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    SharedPreferences.Editor prefsEditor = dialog.prefsEditor;
                    if (prefsEditor != null) {
                        prefsEditor.putBoolean("isRateCompleted", true);
                    }
                    SharedPreferences.Editor prefsEditor2 = dialog.prefsEditor;
                    if (prefsEditor2 != null) {
                        prefsEditor2.apply();
                    }
                } else {
                    FeedbackSender.send(dialog.activity);
                }
                dialog.dismiss();
            }
        }
    }
