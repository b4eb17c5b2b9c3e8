/*
 * Lists the five built-in themes as preview cards, each with an image, a name and an apply button.
 * Each bind reads the applied index from shared preferences under THEME_POS, with 0 as the
 * default. It labels that card Applied and the others Apply. Each button gets a
 * ThemeApplyClickListener that holds both indices.
 */
package app.translate.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.Models.ThemesPreviewModel;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import app.feature.AppExtensionsKt;

public final class ThemesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The order matters because a card's array index is the value stored as THEME_POS. For
     * example, a stored 2 means Dark, and reordering the array changes which theme a saved value
     * selects.
     */
    public final ThemesPreviewModel[] themes = {new ThemesPreviewModel(R.drawable.light, "Light"), new ThemesPreviewModel(R.drawable.purple, "Purple"), new ThemesPreviewModel(R.drawable.dark, "Dark"), new ThemesPreviewModel(R.drawable.orange, "Orange"), new ThemesPreviewModel(R.drawable.bluebgdis, "Blue")};

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final Button applyButton;
        public final ImageView previewImage;
        public final TextView themeNameText;

        public ThemeViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.themePreviewImage);
            this.previewImage = (ImageView) imageView;
            View nameView = view.findViewById(R.id.themeName);
            this.themeNameText = (TextView) nameView;
            View buttonView = view.findViewById(R.id.themeApplyBtn);
            this.applyButton = (Button) buttonView;
        }
    }

    public ThemesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);
        return new ThemeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        // Read on every bind rather than cached. After ThemeApplyClickListener saves a new index,
        // notifyDataSetChanged is enough to move the Applied label. Example: a stored 3 makes the
        // Orange card show Applied.
        int appliedPosition = AppExtensionsKt.getSharedPrefs(this.context).getInt("THEME_POS", 0);
        themeViewHolder.previewImage.setImageResource(this.themes[position].getImageId());
        themeViewHolder.themeNameText.setText(this.themes[position].getThemeName());
        AppExtensionsKt.tintBackground(themeViewHolder.applyButton, R.color.colorPrimary);
        // Set on every bind so a recycled card never keeps an old label.
        themeViewHolder.applyButton.setText(appliedPosition == position ? "Applied" : "Apply");
        // The listener keeps the applied index as of this bind. A rebind replaces it, which the
        // apply path triggers through notifyDataSetChanged.
        themeViewHolder.applyButton.setOnClickListener(new ThemeApplyClickListener(appliedPosition, position, this));
    }

    @Override
    public int getItemCount() {
        // Always 5, the size of the fixed themes array.
        return this.themes.length;
    }
}
