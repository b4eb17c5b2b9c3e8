package app.translate.ui;

import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.TranslateRecord;

/**
 * Fades the row and reports a copy request with the position and record captured when the row was
 * bound.
 */
public final class TranslateItemEditClickListener implements View.OnClickListener {
    public final TranslateHistoryAdapter adapter;
    public final TranslateRecord item;
    public final int position;

    public TranslateItemEditClickListener(TranslateHistoryAdapter translateHistoryAdapter, int position, TranslateRecord translateRecord) {
        this.adapter = translateHistoryAdapter;
        this.position = position;
        this.item = translateRecord;
    }

    @Override
    public final void onClick(View view) {
        TranslateHistoryAdapter translateHistoryAdapter = this.adapter;
        int i = this.position;
        TranslateRecord translateRecord = this.item;
        view.startAnimation(translateHistoryAdapter.getFadeAnimation());
        // Any copying is done by the listener. The adapter's data is not touched here.
        translateHistoryAdapter.getClickListener().onItemCopy(i, translateRecord);
    }
}
