/*
 * Starts an email app with the feedback address and a subject built from string resources. When no
 * app can take the intent, startActivity throws ActivityNotFoundException and a toast is shown
 * instead.
 */
package app.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

/**
 * The feedback step for a rating below 5: opens an email to the developer, with the app's name in
 * the subject, instead of the store page.
 */
public final class FeedbackSender {

    public static void send(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI lets only email apps answer, so the recipient is
        // passed as an array in EXTRA_EMAIL rather than inside the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " Feedback");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find email app", Toast.LENGTH_LONG).show();
        }
    }
}
