/*
 * When permissions are refused for good, asks PermissionX to show a dialog sending the user to
 * system Settings, with OK and Cancel buttons; used below API 30.
 */
package app.feature;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionSettingsDialog implements ForwardToSettingsCallback {
    public static final PermissionSettingsDialog instance = new PermissionSettingsDialog();

    @Override
    public final void onForwardToSettings(ForwardScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        // deniedList is passed through so the dialog covers exactly the permissions still refused.
        scope.showForwardToSettingsDialog(deniedList, "You need to allow necessary permissions in Settings manually", "OK", "Cancel");
    }
}
