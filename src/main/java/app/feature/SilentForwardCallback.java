package app.feature;

import f.g.a.e.c;

import i.p.b.h_2;

import java.util.List;

/**
 * Stateless shared instance whose callback does nothing with the scope or the denied list.
 */
public final class SilentForwardCallback implements f.g.a.b.a {
    public static final SilentForwardCallback instance = new SilentForwardCallback();

    @Override
    public final void a(c scope, List deniedList) {
        h_2.f(scope, "scope");
        h_2.f(deniedList, "deniedList");
    }
}
