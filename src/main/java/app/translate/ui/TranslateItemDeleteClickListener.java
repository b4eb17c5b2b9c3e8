package app.translate.ui;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;

/**
 * Fades the row and reports a delete request for the record and the position captured when the row
 * was bound, with the row's actions layout and arrows so the listener can collapse them.
 */
public final class TranslateItemDeleteClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateRecord item;
    public final int position;
    public final TranslateHistoryAdapter.RecordViewHolder viewHolder;

    public TranslateItemDeleteClickListener(TranslateHistoryAdapter translateHistoryAdapter, int position, TranslateRecord translateRecord, TranslateHistoryAdapter.RecordViewHolder recordViewHolder) {
        this.adapter = translateHistoryAdapter;
        this.position = position;
        this.item = translateRecord;
        this.viewHolder = recordViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TranslateHistoryAdapter translateHistoryAdapter = this.adapter;
        int i = this.position;
        TranslateRecord translateRecord = this.item;
        view.startAnimation(translateHistoryAdapter.getFadeAnimation());
        // Removing the record is left to the listener. This class does not change the adapter's
        // data.
        translateHistoryAdapter.getClickListener().onItemDelete(i, translateRecord, viewHolder.getActionsLayout(), viewHolder.getArrowUp(), viewHolder.getArrowDown());
    }
}
