package app.translate.ui;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;

/**
 * Fades the row and reports a delete request for the record and the position captured when the row
 * was bound.
 */
public final class TranslateItemDeleteClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateRecord item;
    public final int position;

    public TranslateItemDeleteClickListener(TranslateHistoryAdapter translateHistoryAdapter, int i, TranslateRecord translateRecord) {
        this.adapter = translateHistoryAdapter;
        this.position = i;
        this.item = translateRecord;
    }

    @Override
    public final void onClick(View view) {
        TranslateHistoryAdapter translateHistoryAdapter = this.adapter;
        int i = this.position;
        TranslateRecord translateRecord = this.item;
        view.startAnimation(translateHistoryAdapter.fadeAnimation);
        // Removing the record is left to the listener. This class does not change the adapter's
        // data.
        translateHistoryAdapter.clickListener.onDeleteClicked(i, translateRecord);
    }
}
