/*
 * A bottom-sheet dialog tied to an activity, built from the bottom_sheet_rate layout with a
 * negative and a positive button. RateBindingInflater inflates the layout lazily on the first
 * getBinding call, which onCreate makes before wiring the buttons, so the binding is created once
 * and reused. The negative button dismisses the sheet through DismissClickListener, and the
 * positive one calls finishAffinity on the stored activity through FinishAffinityClickListener.
 * The activity is kept in a public field because that listener reads it directly.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RateDialogBinding;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateDialog extends BottomSheetDialog {
    public static final int DEFAULT;
    public final Activity activity;
    public final Lazy bindingDelegate;

    static {
        DEFAULT = 0;
    }

    public RateDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The Lazy delegate defers inflation until getBinding is first called, which is normally
        // in onCreate.
        this.bindingDelegate = LazyKt.lazy(new RateBindingInflater(this));
    }

    public final RateDialogBinding getBinding() {
        return (RateDialogBinding) this.bindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE (1) must be requested before setContentView below.
        requestWindowFeature(1);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // A ColorDrawable of 0 is transparent, so only the sheet layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // This first getBinding call triggers RateBindingInflater; the later calls reuse the same
        // binding.
        setContentView(getBinding().rootView);
        Window dialogWindow = getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // -1 is MATCH_PARENT, stretching the dialog window across the screen.
        dialogWindow.setLayout(-1, -1);
        // Installs the shared empty listener, so dismissing the sheet has no side effect.
        setOnDismissListener(NoOpDismissListener.INSTANCE);
        getBinding().negativeButton.setOnClickListener(new DismissClickListener(this));
        getBinding().positiveButton.setOnClickListener(new FinishAffinityClickListener(this));
    }

    public static final class RateBindingInflater extends Lambda implements Function0 {
        final RateDialog dialog;

        public RateBindingInflater(RateDialog rateDialog) {
            super(0);
            this.dialog = rateDialog;
        }

        @Override // Function0
        public final RateDialogBinding invoke() {
            View view = this.dialog.getLayoutInflater().inflate(R.layout.bottom_sheet_rate, (ViewGroup) null, false);
            // missingId always holds the id being looked up, so the exception names the first view
            // not found; if the no button exists but bottomDialogYesBtn does not, it reports
            // bottomDialogYesBtn.
            int missingId = R.id.bottomDialogNoBtn;
            Button noButton = (Button) view.findViewById(R.id.bottomDialogNoBtn);
            if (noButton != null) {
                missingId = R.id.bottomDialogYesBtn;
                Button yesButton = (Button) view.findViewById(R.id.bottomDialogYesBtn);
                if (yesButton != null) {
                    // The root is cast to ConstraintLayout and passed twice, as the binding's
                    // rootView and as rootLayout.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.constraintLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
                    if (constraintLayout != null) {
                        missingId = R.id.textView3;
                        TextView textView = (TextView) view.findViewById(R.id.textView3);
                        if (textView != null) {
                            RateDialogBinding binding = new RateDialogBinding(rootLayout, noButton, yesButton,
                                    rootLayout, constraintLayout, textView);
                            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                            return binding;
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
