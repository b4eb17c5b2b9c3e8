package app.ui.clicks;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

/**
 * Plays the shared click animation, then goes through onBackPressed so the activity's own back
 * handling runs.
 */
public final class BackClickListener implements View.OnClickListener {
    public final DictionaryActivity activity;

    public BackClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DictionaryActivity activity = this.activity;

        // Start the back button animation
        view.startAnimation(activity.clickAnimation);

        // Simulate hardware back button press to close the Activity
        activity.onBackPressed();
    }
}
