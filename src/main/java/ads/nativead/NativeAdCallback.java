package ads.nativead;

import i.p.a.l_2;

/**
 * Holds the callback it is given; this class has no other state.
 */
public final class NativeAdCallback implements f.e.b.b.a.a0.b.c {
    public final l_2 callback;

    public NativeAdCallback(l_2 callback) {
        this.callback = callback;
    }
}
