package app.feature;

import f.g.a.e.c;

import i.p.b.h_2;

import java.util.List;

/**
 * Stateless shared instance; it leaves the scope and the denied list unused, so this step shows
 * nothing.
 */
public final class SilentRationaleCallback implements f.g.a.b.a {
    public static final SilentRationaleCallback instance = new SilentRationaleCallback();

    @Override
    public final void a(c scope, List deniedList) {
        h_2.f(scope, "scope");
        h_2.f(deniedList, "deniedList");
    }
}
