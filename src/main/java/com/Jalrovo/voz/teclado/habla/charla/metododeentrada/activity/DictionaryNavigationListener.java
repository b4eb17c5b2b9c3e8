/*
 * Kotlin one-argument callback bound to a HomeScreenActivity: invoke opens DictionaryActivity,
 * then asks the activity for an interstitial. The argument is cast and unboxed, so it must be a
 * non-null Boolean or invoke throws.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DictionaryNavigationListener extends Lambda implements Function1 {
    public final HomeScreenActivity activity;

    public DictionaryNavigationListener(HomeScreenActivity homeScreenActivity) {
        super(1);
        this.activity = homeScreenActivity;
    }

    @Override
    public Object invoke(Object granted) {
        ((Boolean) granted).booleanValue();
        this.activity.startActivity(new Intent(this.activity, DictionaryActivity.class));
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
