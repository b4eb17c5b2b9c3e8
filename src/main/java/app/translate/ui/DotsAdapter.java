/*
 * Shows a fixed number of dot indicators in a RecyclerView. The dot at selectedPosition is drawn
 * red and every other dot white. Each bind attaches a DotClickListener for that position, and a
 * click tells the OnDotChangeListener, updates selectedPosition and redraws the whole list. A
 * selected value outside 0 to itemCount - 1 leaves every dot white.
 */
package app.translate.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

public final class DotsAdapter extends RecyclerView.Adapter {
    public final OnDotChangeListener changePositionListener;
    public final int itemCount;
    /**
     * Written directly by DotClickListener. A new value only shows on screen after
     * notifyDataSetChanged rebinds the dots.
     */
    public int selectedPosition;

    public static final class DotViewHolder extends RecyclerView.ViewHolder {
        public final ImageView dotImage;

        public DotViewHolder(View view) {
            super(view);
            View dotView = view.findViewById(R.id.dot_img);
            this.dotImage = (ImageView) dotView;
        }
    }

    public interface OnDotChangeListener {
        void onDotSelected(int position);
    }

    public DotsAdapter(int count, int selected, Context context, OnDotChangeListener onDotChangeListener) {
        this.itemCount = count;
        this.selectedPosition = selected;
        this.changePositionListener = onDotChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dots_adapter_item, viewGroup, false);
        return new DotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DotViewHolder dotViewHolder = (DotViewHolder) viewHolder;
        // Every rebind resets the image, so a recycled holder never keeps a stale red dot.
        if (this.selectedPosition == position) {
            dotViewHolder.dotImage.setImageResource(R.drawable.ic_red_dot);
        } else {
            dotViewHolder.dotImage.setImageResource(R.drawable.ic_white_dot);
        }
        // The position is captured at bind time and stays fixed in the listener until the next
        // bind.
        dotViewHolder.itemView.setOnClickListener(new DotClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Set once in the constructor, so the number of dots never changes for this adapter.
        return this.itemCount;
    }
}
