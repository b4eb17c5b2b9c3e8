/*
 * White dialog that shows the app-open loading layout and that AppOpenAdCallback closes once the
 * ad is dismissed or fails to show.
 */
package app.rate.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

public final class LoadingDialog extends Dialog {

    public Activity activity;

    public LoadingDialog(Activity context) {
        super(context);
        activity = context;
    }


    @Override
    public void dismiss() {
        // Dismissal is skipped unless the dialog is showing and its activity is not finishing, so
        // a repeated call, or one made while the activity finishes, does nothing.
        if (isShowing() && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_open_loading);

        // getWindow is checked before each use, so a dialog without a window still gets its
        // content view without failing here.
        if (getWindow() != null)
            getWindow().setGravity(Gravity.CENTER);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        if (getWindow() != null) {
            // MATCH_PARENT in both directions sizes the dialog window to its full parent, so the
            // white background covers the screen behind the loading layout.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
