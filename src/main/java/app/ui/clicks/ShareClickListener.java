package app.ui.clicks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final HomeScreenActivity activity;

    public ShareClickListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeScreenActivity activity = this.activity;

        // Start the share button animation
        v.startAnimation(activity.fadeAnimation);

        // Temporarily disable click
        activity.getShareImage().setClickable(false);

        // Post the follow-up task after a delay
        Looper looper = Looper.myLooper();
        // myLooper() is null on a thread without a looper; onClick runs on the main thread, so it
        // is set there.
        Objects.requireNonNull(looper);
        new Handler(looper).postDelayed(new ReenableShareButtonRunnable(activity), 1000L);

        // Get the default share message
        String messageText = activity.getString(R.string.share_message);

        // Prepare the Intent for sharing text
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Spanish Voice Keyboard");
        shareIntent.putExtra("android.intent.extra.TEXT", messageText);

        // Launch the system share sheet
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
