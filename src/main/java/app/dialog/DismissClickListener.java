package app.dialog;

import android.view.View;

import e.b.c.q;

import i.p.b.h_2;

public final class DismissClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public DismissClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        q rateDialog = this.dialog;
        h_2.f(rateDialog, "this$0");
        // The negative button closes only this dialog; the activity keeps running.
        rateDialog.dismiss();
    }
}
