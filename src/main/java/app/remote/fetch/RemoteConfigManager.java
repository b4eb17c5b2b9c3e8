/*
 * Loads ad settings from Firebase Remote Config. fetchAdSettings sets a 10-second minimum fetch
 * interval and registers the JSON of a default RemoteAdSettings as the in-app default under the
 * keyboard's key. It then fetches and activates, handing the result to RemoteConfigLoadListener,
 * which updates the shared adSettings and calls back the caller.
 */
package app.remote.fetch;

import android.app.Activity;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;

public final class RemoteConfigManager {
    public static final RemoteConfigManager instance = null;
    /**
     * Shared with RemoteConfigLoadListener. It starts as a default object, so a failed first fetch
     * still yields settings.
     */
    public static RemoteAdSettings adSettings = new RemoteAdSettings();
    public static long minFetchInterval = 10L;

    public static final void fetchAdSettings(Activity activity, Function1<? super RemoteAdSettings, Unit> listener) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Reset to 10 on every call, so any other value stored in the field is replaced before the
        // settings are built.
        minFetchInterval = 10L;
        Log.e("TAG", "init: " + minFetchInterval + ' ');
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        long interval = minFetchInterval;
        // Negative intervals are rejected by the builder. With the fixed value of 10, it does not
        // throw.
        settingsBuilder.setMinimumFetchIntervalInSeconds(interval);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(configSettings, "Builder()\n            .s\u2026val)\n            .build()");
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The load listener reads the same key, so the default registered below belongs to the
        // value it parses.
        String configKey = activity.getString(R.string.spanish_voice_keyboard);
        Gson gson = new Gson();
        RemoteAdSettings remoteAdSettings = new RemoteAdSettings();
        StringWriter stringWriter = new StringWriter();
        try {
            // Serialising a fresh RemoteAdSettings produces the default JSON, which parses back to
            // default settings when no remote value exists.
            gson.toJson(remoteAdSettings, RemoteAdSettings.class, gson.newJsonWriter(stringWriter));
        } catch (IOException e) {
            // The writer's checked IOException is rethrown as Gson's unchecked JsonIOException.
            throw new JsonIOException(e);
        }
        Map singletonMap = Collections.singletonMap(configKey, stringWriter.toString());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        // The values go through toString() (byte arrays are decoded with the platform default
        // charset) inside setDefaultsAsync.
        remoteConfig.setDefaultsAsync(singletonMap);
        // The completion listener is scoped to the activity, so the Tasks API removes it if the
        // activity stops before the fetch completes.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new RemoteConfigLoadListener(activity, remoteConfig, listener));
    }
}
