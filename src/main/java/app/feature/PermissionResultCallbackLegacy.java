package app.feature;

import i.p.a.l_2;
import i.p.b.h_2;

import java.util.List;

/**
 * Used below API 30. Only the allGranted flag reaches the callback, and both lists are ignored.
 * With a null callback the result is dropped.
 */
public final class PermissionResultCallbackLegacy implements f.g.a.b.c {
    public final l_2 callback;

    public PermissionResultCallbackLegacy(l_2 callBack) {
        callback = callBack;
    }

    @Override
    public final void a(boolean allGranted, List grantedList, List deniedList) {
        l_2 callBack = callback;
        h_2.f(grantedList, "<anonymous parameter 1>");
        h_2.f(deniedList, "<anonymous parameter 2>");
        if (allGranted) {
            if (callBack != null) {
                callBack.i(true);
            }
        } else if (callBack != null) {
            callBack.i(false);
        }
    }
}
