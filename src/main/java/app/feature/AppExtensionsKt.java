/*
 * Helpers that take an Android view, context or activity as their first argument. They tint a view
 * background, ask for the record-audio permission through PermissionX, add an adaptive banner ad
 * and check connectivity. The methods do not depend on one another. The only shared state is the
 * static preferences cache, which the first getSharedPrefs call fills. The permission request ties
 * together this package's explain-reason, forward-to-settings and result callback classes.
 */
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
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppExtensionsKt {
    /**
     * Process-wide cache for getSharedPrefs. It is null until the first call, and after that every
     * call returns this same object; being public, other code can also replace it.
     */
    public static SharedPreferences sharedPrefs;

    public static final void tintBackground(View view, int colour) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // mutate() gives this view its own drawable state, so the tint does not reach other views
        // that share the same background drawable.
        Drawable background = view.getBackground().mutate();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "<this>");
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // colour arrives as a colour resource id and is overwritten with the resolved colour
        // value; API 23 and later use the overload that takes the context theme.
        if (Build.VERSION.SDK_INT >= 23) {
            colour = resources.getColor(colour, theme);
        } else {
            colour = resources.getColor(colour);
        }
        background.setTint(colour);
        view.setBackground(background);
    }

    public static final void requestRecordAudioPermission(FragmentActivity activity, Function1<? super Boolean, Unit> callback) {
        RequestCallback resultCallback;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        List permissions = ArraysKt.asList(new String[]{"android.permission.RECORD_AUDIO"});
        PermissionBuilder builder;
        // Both branches build the same request and differ only in which callback instances they
        // attach. Their explain-reason handlers do nothing, so no rationale is shown before the
        // system prompt.
        if (Build.VERSION.SDK_INT >= 30) {
            builder = PermissionX.init(activity).permissions(permissions);
            builder.onExplainRequestReason(SilentForwardCallback.instance);
            builder.onForwardToSettings(PermissionSettingsDialogAlt.instance);
            resultCallback = new PermissionResultCallbackR(callback);
        } else {
            builder = PermissionX.init(activity).permissions(permissions);
            builder.onExplainRequestReason(SilentRationaleCallback.instance);
            builder.onForwardToSettings(PermissionSettingsDialog.instance);
            resultCallback = new PermissionResultCallbackLegacy(callback);
        }
        // callback gets true only when every requested permission was granted and false otherwise;
        // a null callback drops the result.
        builder.request(resultCallback);
    }

    public static final void loadBannerAd(Activity activity, FrameLayout myView, String id) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(myView, "myView");
        Intrinsics.checkNotNullParameter(id, "id");
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        Intrinsics.checkNotNullParameter(activity, "context");
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // The banner width is the screen width in dp, truncated: 1080 px at density 2.75 gives
        // 392.7, so 392 is passed.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest build = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        adView.loadAd(build);
        // The load is started before the view is attached; addView appends it to myView after any
        // existing children.
        myView.addView(adView);
    }

    public static final SharedPreferences getSharedPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences prefs = sharedPrefs;
        // Only the first call's context opens the file, in private mode (0); later calls ignore
        // their context and return the cached object.
        if (prefs == null) {
            prefs = context.getSharedPreferences("mySharedPrefs", 0);
            sharedPrefs = prefs;
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(\"my\u2026\n        prefs = it\n    }");
        }
        return prefs;
    }

    public static final boolean isNetworkConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intrinsics.checkNotNull(cm);
        // Returns false when there is no active network, otherwise whether that network reports
        // itself connected.
        if (cm.getActiveNetworkInfo() != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            Intrinsics.checkNotNull(activeNetworkInfo);
            return activeNetworkInfo.isConnected();
        }
        return false;
    }
}
