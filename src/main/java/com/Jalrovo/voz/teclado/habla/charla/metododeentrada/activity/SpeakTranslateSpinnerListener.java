/*
 * Writes the chosen language straight into the activity's public fields, so whatever later reads
 * leftLanguage, rightLanguage or the headings sees the spinner's current choice.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.view.View;
import android.widget.AdapterView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.Languages;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

/**
 * Spinner listener of one side of SpeakAndTranaslateActivity: true for the left spinner, false for
 * the right. The selected entry of languagesList becomes that side's language, flag and heading.
 */
public final class SpeakTranslateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final boolean left;
    public final SpeakAndTranaslateActivity activity;

    public SpeakTranslateSpinnerListener(boolean left, SpeakAndTranaslateActivity activity) {
        this.left = left;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes languagesList directly, so the spinner's adapter must list the
        // languages in that same order: position 3 means languagesList.get(3).
        Languages language = activity.languagesList.get(position);
        // The app has no per-language flag images, so both sides show the same plain flag.
        if (left) {
            // Only this side's three fields change, and the other side keeps its language, flag
            // and heading.
            activity.leftLanguage = language;
            activity.inputFlag = R.drawable.ic_flag;
            activity.inputLanguageHeading = language.getName();
        } else {
            activity.rightLanguage = language;
            activity.outputFlag = R.drawable.ic_flag;
            activity.outputLanguageHeading = language.getName();
        }
    }

    /**
     * No selection leaves the previous language of this side in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
