/*
 * Back control for the themes screen. A tap goes through onBackPressed, so the activity's own back
 * handling runs as it does for the system back key, with no click animation.
 */
package app.ui.clicks;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.ThemesActivity;

public final class ThemesBackListener implements View.OnClickListener {
    public final ThemesActivity activity;

    public ThemesBackListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThemesActivity activity = this.activity;

        // Simulate hardware back button press to close the current Activity
        activity.onBackPressed();
    }
}
