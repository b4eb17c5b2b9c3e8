/*
 * Click handler for a dictionary row's example heading. It reads the row's example text, removes
 * every *, ^, ! and ~ character, and passes the result to the adapter's
 * DictionaryClickListener.onWordCopied.
 */
package app.translate.ui;

import android.view.View;

import kotlin.text.StringsKt;

public final class ExampleCopyClickListener implements View.OnClickListener {
    public final DictionaryAdapter dictionaryAdapter;
    public final DictionaryAdapter.DictionaryViewHolder holder;

    public ExampleCopyClickListener(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryAdapter adapter) {
        this.holder = dictionaryViewHolder;
        this.dictionaryAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Reads the text as it is shown at click time. Replacement is literal, so "~run~ fast!"
        // becomes "run fast".
        DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder = this.holder;
        DictionaryAdapter adapter = this.dictionaryAdapter;
        // Strip the markup characters before handing the text on
        adapter.listener.onWordCopied(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(dictionaryViewHolder.exampleText.getText().toString(), "*", "", false), "^", "", false), "!", "", false), "~", "", false));
    }
}
