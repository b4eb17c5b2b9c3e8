package ads.nativead;

import android.util.Log;

import f.e.b.b.a.m_2;

import i.p.b.h_2;

public final class AdLoadFailureLogger extends f.e.b.b.a.c {
    @Override
    public void c(m_2 loadAdError) {
        h_2.f(loadAdError, "loadAdError");
        Log.e("nativeAdError", "\n           domain: " + loadAdError.c + ", code: " + loadAdError.a + ", message: " + loadAdError.b + "\n          \"");
    }
}
