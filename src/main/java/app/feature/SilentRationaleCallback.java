/*
 * Explain-reason handler that does nothing beyond null checks, so PermissionX shows no rationale
 * before asking; attached to the record-audio request below API 30.
 */
package app.feature;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SilentRationaleCallback implements ExplainReasonCallback {
    public static final SilentRationaleCallback instance = new SilentRationaleCallback();

    @Override
    public final void onExplainReason(ExplainScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
    }
}
