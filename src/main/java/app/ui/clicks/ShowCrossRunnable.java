/*
 * ClearTextListener posts this 1000 ms after it hides the cross button. It makes the activity's
 * delayedIcon visible again, and does nothing if that view is null.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.ImageView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.DictionaryActivity;

public final class ShowCrossRunnable implements Runnable {
    public final DictionaryActivity activity;

    public ShowCrossRunnable(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DictionaryActivity activity = this.activity;

        // Make the delayed icon VISIBLE again, if present
        ImageView imageView = activity.delayedIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
