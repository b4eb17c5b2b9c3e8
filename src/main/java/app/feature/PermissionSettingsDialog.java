package app.feature;

import f.g.a.e.d_2;

import i.p.b.h_2;

import java.util.List;

public final class PermissionSettingsDialog implements f.g.a.b.b {
    public static final PermissionSettingsDialog instance = new PermissionSettingsDialog();

    @Override
    public final void a(d_2 scope, List deniedList) {
        h_2.f(scope, "scope");
        h_2.f(deniedList, "deniedList");
        // Hands the denied list to the scope together with the fixed message and the OK/Cancel
        // labels.
        scope.a(deniedList, "You need to allow necessary permissions in Settings manually", "OK", "Cancel");
    }
}
