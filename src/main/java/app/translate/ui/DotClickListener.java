/*
 * Click handler for one dot in DotsAdapter. It first reports the dot's position to
 * OnDotChangeListener, then marks that position selected and redraws every dot, so the listener
 * runs before the red dot moves.
 */
package app.translate.ui;

import android.view.View;

public final class DotClickListener implements View.OnClickListener {
    public final DotsAdapter dotsAdapter;
    public final int position;

    public DotClickListener(DotsAdapter adapter, int position) {
        this.dotsAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DotsAdapter adapter = this.dotsAdapter;
        int i = this.position;
        adapter.changePositionListener.onDotSelected(i);
        adapter.selectedPosition = i;
        adapter.notifyDataSetChanged();
    }
}
