// Stand-in for Google Mobile Ads' MediaContent (play-services-ads is not served); not the real library.
package com.google.android.gms.ads;

public interface MediaContent {
}
