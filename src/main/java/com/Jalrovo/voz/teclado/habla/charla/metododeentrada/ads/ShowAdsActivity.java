package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ads;

import android.os.Bundle;

import app.ads.interstitial.InterstitialAds;

import e.b.c.i_2;

public class ShowAdsActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAds ads = InterstitialAds.Companion.getInstance();
        ads.show(this);
        // Finished in onCreate right after show(), so this activity never sets a layout of its
        // own.
        finish();
    }
}
