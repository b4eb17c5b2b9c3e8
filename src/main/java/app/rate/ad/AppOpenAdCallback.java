package app.rate.ad;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;

import f.e.b.b.a.l_2;

public final class AppOpenAdCallback extends l_2 {
    public final OpenApp openApp;

    public AppOpenAdCallback(OpenApp openApp) {
        this.openApp = openApp;
    }

    @Override
    public void b(f.e.b.b.a.a error) {
        // On an error the loading dialog is dismissed, if one exists.
        LoadingDialog loadingDialog = openApp.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }


    }

    @Override
    public void d() {
        OpenApp.adDismissed = false;
    }

    @Override
    public void a() {
        OpenApp openApp = this.openApp;
        // The ad and the flag are reset before loadAd runs, so loadAd sees the cleared state.
        openApp.appOpenAd = null;
        OpenApp.adDismissed = true;
        openApp.loadAd();
        LoadingDialog loadingDialog = openApp.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
