// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served); not the real library.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
