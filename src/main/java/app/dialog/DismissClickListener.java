/*
 * Click listener that closes the RateDialog it was built with; RateDialog puts it on the negative
 * button.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public DismissClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog rateDialog = this.dialog;
        // this$0 is only the name reported if the dialog reference is null; otherwise dismiss
        // closes the bottom sheet.
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        rateDialog.dismiss();
    }
}
