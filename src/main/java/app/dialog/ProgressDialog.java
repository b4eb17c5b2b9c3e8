/*
 * A full-screen, non-cancelable wait dialog whose content comes from the progress_dialog layout.
 * The Lazy delegate runs ProgressBindingInflater on its first getValue, which happens in onCreate,
 * so the layout is inflated at most once per dialog. onCreate then removes the title, makes the
 * window background transparent, stretches the window to the screen, blocks cancelling and sets
 * the please-wait text. dismiss is guarded so that calling it on a dialog that is not showing has
 * no effect.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ProgressMessageBinding;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressDialog extends Dialog {
    /**
     * Holds a ProgressMessageBinding, so each read casts getValue to that type.
     */
    public final Lazy bindingDelegate;

    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingDelegate = LazyKt.lazy(new ProgressBindingInflater(this));
    }

    public static final class ProgressBindingInflater extends Lambda implements Function0 {
        final ProgressDialog dialog;

        public ProgressBindingInflater(ProgressDialog progressDialog) {
            super(0);
            this.dialog = progressDialog;
        }

        @Override // Function0
        public final ProgressMessageBinding invoke() {
            // Inflating with a null parent and attachToRoot false means the root's layout params
            // are not applied; the window size is set explicitly in onCreate instead.
            View view = this.dialog.getLayoutInflater().inflate(R.layout.progress_dialog, (ViewGroup) null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_message);
            if (textView != null) {
                ProgressMessageBinding binding = new ProgressMessageBinding((ConstraintLayout) view, textView);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }
            // Without tv_message the binding cannot be built, so inflation fails at once with the
            // resource name of the missing id rather than later when the text is set.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_message)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or the
        // framework throws.
        requestWindowFeature(1);
        setContentView(((ProgressMessageBinding) this.bindingDelegate.getValue()).rootView);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Colour 0 is fully transparent, so only the layout's own background is visible.
        window.getDecorView().setBackgroundColor(0);
        Window dialogWindow = getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // -1 is MATCH_PARENT for both width and height, so the dialog covers the whole window.
        dialogWindow.setLayout(-1, -1);
        // With cancelling off, the back key does not close the dialog; only dismiss does.
        setCancelable(false);
        ((ProgressMessageBinding) this.bindingDelegate.getValue()).messageView.setText(getContext().getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
