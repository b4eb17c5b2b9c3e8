/*
 * Completes a Remote Config fetch. On success it reads the ad-settings JSON stored under the
 * keyboard's key and parses it with Gson into the shared static settings. After both successful
 * and failed fetches, it then passes the current settings to the caller's listener.
 * RemoteConfigManager supplies the activity, the config object and the listener.
 */
package app.remote.fetch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigLoadListener implements OnCompleteListener<Boolean> {
    public final Activity activity;
    public final FirebaseRemoteConfig remoteConfig;
    public final Function1 listener;

    @Override
    public final void onComplete(Task<Boolean> task) {
        Context context = this.activity;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Function1 listener = this.listener;
        // Each check throws if its value is null, before any work is done.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfigObj");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(task, "task");
        // On a failed task nothing is read, so the listener gets the settings stored before, which
        // at first are a default RemoteAdSettings.
        if (task.isSuccessful()) {
            String spanishKey = context.getString(R.string.spanish_voice_keyboard);
            // getString gives the fetched value, else the default set by RemoteConfigManager, else
            // the empty string.
            String settingsJson = remoteConfig.getString(spanishKey);
            Intrinsics.checkNotNullExpressionValue(settingsJson, "firebaseRemoteConfig.get\u2026.spanish_voice_keyboard))");
            Log.e("TAGG", "getRemoteConfig\n" + settingsJson);
            // Gson throws on malformed JSON, which ends the callback before the listener is
            // invoked.
            Object parsed = new Gson().fromJson(settingsJson, RemoteAdSettings.class);
            if (parsed == null) {
                // An empty value parses to null; the last parsed settings are kept then.
                parsed = RemoteConfigManager.adSettings;
            }
            Intrinsics.checkNotNullExpressionValue(RemoteAdSettings.class.cast(parsed), "Gson().fromJson(\n       \u2026ngs::class.java\n        )");
            // This replaces the shared settings object, which later reads of
            // RemoteConfigManager.adSettings see.
            RemoteConfigManager.adSettings = (RemoteAdSettings)parsed;
        }
        Function1 listener2 = this.listener;
        RemoteAdSettings adSettings = RemoteConfigManager.adSettings;
        // Runs after both successful and failed fetches with whatever object adSettings holds at
        // this point.
        listener2.invoke(adSettings);
    }

    public RemoteConfigLoadListener(Activity activity, FirebaseRemoteConfig remoteConfig, Function1 listener) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.listener = listener;
    }
}
