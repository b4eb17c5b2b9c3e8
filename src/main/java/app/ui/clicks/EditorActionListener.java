package app.ui.clicks;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

import kotlin.text.StringsKt;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final DictionaryActivity activity;

    public EditorActionListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int action, KeyEvent event) {
        DictionaryActivity activity = this.activity;

        // 0 is IME_NULL and 3 is IME_ACTION_SEARCH. Returning true for these skips the default IME
        // handling; any other action returns false.
        if (action == 0 || action == 3) {
            // Enter key (IME_NULL) or the search action: run the search, once per key press.
            if (event != null && event.getAction() == KeyEvent.ACTION_UP) return true;
            activity.prepareSearch();

            // Get the text from the input field and trim leading/trailing whitespace
            EditText editText = activity.searchInput;
            // A null searchInput turns into the text "null". Unlike SearchClickListener, there is
            // no empty check, so an empty query is passed on as well.
            String query = String.valueOf(editText != null ? editText.getText() : null);
            String trimmedQuery = StringsKt.trim(query).toString();

            // Search for the trimmed word
            activity.searchWord(trimmedQuery);

            return true; // Action consumed
        }

        return false; // Action not consumed
    }
}
