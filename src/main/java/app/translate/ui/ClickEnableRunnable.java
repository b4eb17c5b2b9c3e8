/*
 * Runnable that, when run, makes the share button of the history row held by the stored view
 * holder clickable again, undoing an earlier setClickable(false).
 */
package app.translate.ui;

public final class ClickEnableRunnable implements Runnable {
    public final TranslateHistoryAdapter.RecordViewHolder viewHolder;

    public ClickEnableRunnable(TranslateHistoryAdapter.RecordViewHolder recordViewHolder) {
        this.viewHolder = recordViewHolder;
    }

    @Override
    public final void run() {
        TranslateHistoryAdapter.RecordViewHolder recordViewHolder = this.viewHolder;
        recordViewHolder.getShareButton().setClickable(true);
    }
}
