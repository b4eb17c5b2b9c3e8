/*
 * Reports a PermissionX request outcome to an optional boolean callback: true when all requested
 * permissions were granted, false otherwise; this variant is used on API 30 and later.
 */
package app.feature;

import com.permissionx.guolindev.callback.RequestCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionResultCallbackR implements RequestCallback {
    public final Function1 callback;

    public PermissionResultCallbackR(Function1 callBack) {
        callback = callBack;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        Function1 callBack = callback;
        // The granted and denied lists are null-checked but otherwise unused, and a null callback
        // makes the result a no-op.
        Intrinsics.checkNotNullParameter(grantedList, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(deniedList, "<anonymous parameter 2>");
        if (allGranted) {
            if (callBack != null) {
                callBack.invoke(true);
            }
        } else if (callBack != null) {
            callBack.invoke(false);
        }
    }
}
