package app.ui.clicks;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

import kotlin.text.StringsKt;

public final class SearchClickListener implements View.OnClickListener {
    public final DictionaryActivity activity;

    public SearchClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DictionaryActivity activity = this.activity;

        // Start the search button animation
        view.startAnimation(activity.clickAnimation);

        // Any exception from prepareSearch or searchWord is only logged. A null message is logged
        // as "null".
        try {
            // 1. Prepare the search
            activity.prepareSearch();

            // 2. Check if the input field is empty
            EditText editText = activity.searchInput;
            // A null searchInput gives the non-empty text "null", which passes the empty check and
            // gets searched.
            String query = String.valueOf(editText != null ? editText.getText() : null);
            String trimmedQuery = StringsKt.trim(query).toString(); // Trim the input query

            // Whitespace-only input trims to empty and shows the toast instead of searching.
            if (trimmedQuery.length() == 0) {
                // 3. Show a toast message if the input is empty
                Toast.makeText(activity, "Write Some Word First", Toast.LENGTH_SHORT).show();
            } else {
                // 4. Read the input again and search for it
                EditText editText2 = activity.searchInput;
                // Read again after the check, so the text searched is whatever the field holds at
                // this moment.
                String newQuery = String.valueOf(editText2 != null ? editText2.getText() : null);
                String finalQuery = StringsKt.trim(newQuery).toString(); // Trim the input query again

                // Search for the trimmed word
                activity.searchWord(finalQuery);
            }
        } catch (Exception e) {
            // 5. Log any exceptions
            Log.e("Msg", String.valueOf(e.getMessage()));
        }
    }
}
