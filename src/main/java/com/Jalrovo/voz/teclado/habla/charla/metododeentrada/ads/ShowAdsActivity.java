/*
 * Activity that asks the shared InterstitialAdManager instance to show an ad with itself as host,
 * then finishes inside onCreate without setting any content view.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.interstitial.InterstitialAdManager;

public class ShowAdsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdManager ads = InterstitialAdManager.companion.getInstance();
        ads.show(this);
        finish();
    }
}
