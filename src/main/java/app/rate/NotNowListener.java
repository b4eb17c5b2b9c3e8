/*
 * Click handler for the rate dialog's not-now button. It dismisses the dialog and, when built with
 * exitApp true, also finishes the dialog's activity together with the activities below it in its
 * task that share its affinity.
 */
package app.rate;

import android.view.View;

public final class NotNowListener implements View.OnClickListener {
        public final boolean exitApp;
        public final RateUsDialog dialog;

        public NotNowListener(boolean exitApp, RateUsDialog dialog) {
            this.exitApp = exitApp;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            boolean exit = exitApp;
            RateUsDialog dialog = this.dialog;
            dialog.dismiss();
            if (exit) {
                dialog.activity.finishAffinity();
            }
        }
    }
