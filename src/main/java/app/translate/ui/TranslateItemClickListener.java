package app.translate.ui;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;

/**
 * Handles a tap on a row's share button. It fades it, reports a share of the record, then disables
 * the share button for a short time.
 */
public final class TranslateItemClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateRecord item;
    public final int position;
    public final TranslateHistoryAdapter.RecordViewHolder viewHolder;

    public TranslateItemClickListener(TranslateHistoryAdapter translateHistoryAdapter, int position, TranslateRecord translateRecord, TranslateHistoryAdapter.RecordViewHolder recordViewHolder) {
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
        // position is the index from bind time and is not read again here.
        view.startAnimation(translateHistoryAdapter.getFadeAnimation());
        translateHistoryAdapter.getClickListener().onItemShare(i, translateRecord);
        // Block repeated taps until the delayed task makes the button clickable again
        recordViewHolder.getShareButton().setClickable(false);
        // Removing the callback first keeps only one pending task, so each tap restarts the full
        // 500 ms window.
        recordViewHolder.getHandler().removeCallbacks(recordViewHolder.getCollapseTask());
        recordViewHolder.getHandler().postDelayed(recordViewHolder.getCollapseTask(), 500);
    }
}
