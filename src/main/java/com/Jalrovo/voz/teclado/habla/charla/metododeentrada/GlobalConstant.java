/*
 * Application subclass that creates one OpenApp instance in onCreate, exposes it through the
 * public openAppAds field and sets that field to null in onTerminate.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada;

import android.app.Application;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;

public final class GlobalConstant extends Application {
    public OpenApp openAppAds;

    @Override
    public void onCreate() {
        super.onCreate();
        this.openAppAds = new OpenApp(this);
    }

    @Override
    public void onTerminate() {
        this.openAppAds = null;
        super.onTerminate();
    }
}
