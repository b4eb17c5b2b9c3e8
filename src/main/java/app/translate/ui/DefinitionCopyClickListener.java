/*
 * Click handler for a dictionary row's definition heading. It reads the row's definition text,
 * removes every *, ^, ! and ~ character, and passes the result to the adapter's
 * DictionaryClickListener.onWordCopied.
 */
package app.translate.ui;

import android.view.View;

import kotlin.text.StringsKt;

public final class DefinitionCopyClickListener implements View.OnClickListener {
    public final DictionaryAdapter dictionaryAdapter;
    public final DictionaryAdapter.DictionaryViewHolder holder;

    public DefinitionCopyClickListener(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryAdapter adapter) {
        this.holder = dictionaryViewHolder;
        this.dictionaryAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The text is read when the click happens, not when the row is bound. Replacement is
        // literal and case-sensitive, so "a *big* cat!" becomes "a big cat".
        DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder = this.holder;
        DictionaryAdapter adapter = this.dictionaryAdapter;
        // Strip the markup characters before handing the text on
        adapter.listener.onWordCopied(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(dictionaryViewHolder.definitionText.getText().toString(), "*", "", false), "^", "", false), "!", "", false), "~", "", false));
    }
}
