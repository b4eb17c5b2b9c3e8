/*
 * Click handler that passes a history row's actions layout and its up and down arrow views to the
 * adapter's click listener through onActionsToggle. Any showing or hiding is left to that
 * listener. It works on the adapter and view holder given at construction.
 */
package app.translate.ui;

import android.view.View;

public final class SubItemClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateHistoryAdapter.RecordViewHolder viewHolder;

    public SubItemClickListener(TranslateHistoryAdapter translateHistoryAdapter, TranslateHistoryAdapter.RecordViewHolder recordViewHolder) {
        this.adapter = translateHistoryAdapter;
        this.viewHolder = recordViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TranslateHistoryAdapter translateHistoryAdapter = this.adapter;
        TranslateHistoryAdapter.RecordViewHolder recordViewHolder = this.viewHolder;
        translateHistoryAdapter.getClickListener().onActionsToggle(recordViewHolder.getActionsLayout(), recordViewHolder.getArrowUp(), recordViewHolder.getArrowDown());
    }
}
