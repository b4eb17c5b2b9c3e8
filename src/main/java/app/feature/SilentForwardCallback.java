/*
 * Explain-reason handler that does nothing beyond null checks, so PermissionX shows no rationale
 * before asking; attached to the record-audio request on API 30 and later.
 */
package app.feature;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SilentForwardCallback implements ExplainReasonCallback {
    public static final SilentForwardCallback instance = new SilentForwardCallback();

    @Override
    public final void onExplainReason(ExplainScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
    }
}
