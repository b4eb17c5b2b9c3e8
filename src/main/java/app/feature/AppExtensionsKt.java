package app.feature;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import e.n.b.n_2;

import i.p.a.l_2;
import i.p.b.h_2;

import java.util.List;

public final class AppExtensionsKt {
    public static SharedPreferences sharedPrefs;

    /**
     * The view must already have a background. colour is a colour resource id that is resolved to
     * a colour value before tinting. mutate() keeps the tint off other views that share the same
     * drawable.
     */
    public static final void tintBackground(View $this$tintBackground, int colour) {
        h_2.f($this$tintBackground, "<this>");
        Drawable background = $this$tintBackground.getBackground().mutate();
        Context context = $this$tintBackground.getContext();
        h_2.e(context, "context");
        h_2.f(context, "<this>");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> threadLocal = e.j.c.b.j_2.a_4;
        // The theme-aware getColor overload exists only from API 23; older releases fall back to
        // the overload without a theme.
        if (Build.VERSION.SDK_INT >= 23) {
            colour = resources.getColor(colour, theme);
        } else {
            colour = resources.getColor(colour);
        }
        background.setTint(colour);
        $this$tintBackground.setBackground(background);
    }

    /**
     * Asks only for RECORD_AUDIO. On API 30 and above it attaches the Alt dialog and the R result
     * callback, and below that the legacy pair. The callback gets true only when everything was
     * granted.
     */
    public static final void requestRecordAudioPermission(n_2 $this$requestRecordAudioPermission, l_2<? super Boolean, i.k_2> callback) {
        f.g.a.b.c resultCallback;
        h_2.f($this$requestRecordAudioPermission, "<this>");
        List permissions = i.l.e_2.m(new String[]{"android.permission.RECORD_AUDIO"});
        f.g.a.e.i_2 builder;
        if (Build.VERSION.SDK_INT >= 30) {
            builder = new f.g.a.a($this$requestRecordAudioPermission).a(permissions);
            builder.p = SilentForwardCallback.instance;
            builder.q = PermissionSettingsDialogAlt.instance;
            resultCallback = new PermissionResultCallbackR(callback);
        } else {
            builder = new f.g.a.a($this$requestRecordAudioPermission).a(permissions);
            builder.p = SilentRationaleCallback.instance;
            builder.q = PermissionSettingsDialog.instance;
            resultCallback = new PermissionResultCallbackLegacy(callback);
        }
        builder.e(resultCallback);
    }

    public static final void loadBannerAd(Activity $this$loadBannerAd, FrameLayout myView, String id) {
        h_2.f($this$loadBannerAd, "<this>");
        h_2.f(myView, "myView");
        h_2.f(id, "id");
        f.e.b.b.a.k_2 adView = new f.e.b.b.a.i_2($this$loadBannerAd);
        adView.setAdUnitId(id);
        h_2.f($this$loadBannerAd, "context");
        DisplayMetrics displayMetrics = $this$loadBannerAd.getResources().getDisplayMetrics();
        // The ad width is the screen width in dp, truncated. For example, 1080 px at density 2.75
        // gives 392.
        adView.setAdSize(f.e.b.b.a.g_2.a($this$loadBannerAd, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
        f.e.b.b.a.f_2.a requestBuilder = new f.e.b.b.a.f_2.a();
        f.e.b.b.a.f_2 build = new f.e.b.b.a.f_2(requestBuilder);
        h_2.e(build, "Builder().build()");
        adView.a(build);
        myView.addView(adView);
    }

    /**
     * The first call caches the preferences in a static field, so contexts passed later are
     * ignored. Mode 0 means private.
     */
    public static final SharedPreferences getSharedPrefs(Context context) {
        h_2.f(context, "<this>");
        SharedPreferences prefs = sharedPrefs;
        if (prefs == null) {
            prefs = context.getSharedPreferences("mySharedPrefs", 0);
            sharedPrefs = prefs;
            h_2.e(prefs, "getSharedPreferences(\"my\u2026\n        prefs = it\n    }");
        }
        return prefs;
    }

    /**
     * Returns false when there is no active network; otherwise reports whether that network is
     * connected.
     */
    public static final boolean isNetworkConnected(Context $this$isNetworkConnected) {
        h_2.f($this$isNetworkConnected, "<this>");
        ConnectivityManager cm = (ConnectivityManager) $this$isNetworkConnected.getSystemService("connectivity");
        h_2.c(cm);
        if (cm.getActiveNetworkInfo() != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            h_2.c(activeNetworkInfo);
            return activeNetworkInfo.isConnected();
        }
        return false;
    }
}
