/*
 * Click listener that RateDialog puts on the positive button; a click finishes the dialog's
 * activity together with the activities below it in the task that share its affinity.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FinishAffinityClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public FinishAffinityClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        rateDialog.activity.finishAffinity();
    }
}
