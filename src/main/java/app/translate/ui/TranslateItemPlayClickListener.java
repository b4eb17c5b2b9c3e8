/*
 * Built with a row's position, record and view holder. On click it starts the adapter's fade
 * animation on the clicked view and calls onItemSpeak with the stored position and record.
 */
package app.translate.ui;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;

/**
 * Fades the row and reports a play request, which the listener speaks.
 */
public final class TranslateItemPlayClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateRecord item;
    /**
     * Fixed at construction, so it is the position the row had when this listener was created.
     */
    public final int position;
    public final TranslateHistoryAdapter.RecordViewHolder viewHolder;

    public TranslateItemPlayClickListener(TranslateHistoryAdapter translateHistoryAdapter, int position, TranslateRecord translateRecord, TranslateHistoryAdapter.RecordViewHolder recordViewHolder) {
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
        TranslateHistoryAdapter.RecordViewHolder recordViewHolder = this.viewHolder;
        // The animation runs on the view that received the click, using the adapter's shared fade
        // animation.
        view.startAnimation(translateHistoryAdapter.getFadeAnimation());
        translateHistoryAdapter.getClickListener().onItemSpeak(i, translateRecord);
    }
}
