package app.ui.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.TranslatorActivity;

public final class CopyClickListener implements View.OnClickListener {
    public final TranslatorActivity activity;

    public CopyClickListener(TranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TranslatorActivity activity = this.activity;

        // Start the copy button animation
        view.startAnimation(activity.clickAnimation);

        // Obtain the Clipboard Manager service
        ClipboardManager clipboard = ContextCompat.getSystemService(activity, ClipboardManager.class);

        // Create a ClipData object containing the output text
        ClipData clipData = ClipData.newPlainText("label", activity.getOutputView().getText().toString());

        if (clipboard != null) {
            // Set the clipboard content
            clipboard.setPrimaryClip(clipData);
            // Show a confirmation toast
            Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
