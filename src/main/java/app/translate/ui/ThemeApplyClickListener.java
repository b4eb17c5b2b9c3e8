/*
 * Click handler for a theme card's apply button. appliedPosition is the saved theme index read
 * when the card was bound. If it equals the clicked index, only a message is shown. Otherwise the
 * clicked index is saved under THEME_POS and the adapter rebinds, so every card reads the
 * preference again.
 */
package app.translate.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.feature.AppExtensionsKt;

public final class ThemeApplyClickListener implements View.OnClickListener {
    public final int appliedPosition;
    public final int clickedPosition;
    public final ThemesAdapter themesAdapter;

    public ThemeApplyClickListener(int appliedPosition, int clickedPosition, ThemesAdapter adapter) {
        this.appliedPosition = appliedPosition;
        this.clickedPosition = clickedPosition;
        this.themesAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        String message;
        ThemesAdapter adapter = this.themesAdapter;
        if (this.appliedPosition == this.clickedPosition) {
            message = "Theme already applied";
        } else {
            SharedPreferences.Editor edit = AppExtensionsKt.getSharedPrefs(adapter.context).edit();
            edit.putInt("THEME_POS", this.clickedPosition);
            // apply writes to disk later, but the in-memory preferences already hold the new
            // value. That lets the rebind on the next line read it.
            edit.apply();
            adapter.notifyDataSetChanged();
            message = "Theme applied successfully";
        }
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(view, message, -1).show();
    }
}
