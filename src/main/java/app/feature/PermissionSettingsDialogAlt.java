package app.feature;

import f.g.a.e.d_2;

import i.p.b.h_2;

import java.util.List;

/**
 * Used on API 30 and above. Its text and labels match PermissionSettingsDialog.
 */
public final class PermissionSettingsDialogAlt implements f.g.a.b.b {
    public static final PermissionSettingsDialogAlt instance = new PermissionSettingsDialogAlt();

    @Override
    public final void a(d_2 scope, List deniedList) {
        h_2.f(scope, "scope");
        h_2.f(deniedList, "deniedList");
        scope.a(deniedList, "You need to allow necessary permissions in Settings manually", "OK", "Cancel");
    }
}
