package app.remote.fetch;

import android.app.Activity;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import f.e.d.d0.c;
import f.e.d.d0.d_2;
import f.e.d.d0.p;
import f.e.d.d0.q;
import f.e.d.i_2;
import f.e.d.q.y;
import f.e.e.o;

import i.k_2;
import i.p.a.l_2;
import i.p.b.h_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a 10-second minimum fetch interval and registers serialized default settings for the key.
 * It then fetches, and RemoteConfigLoadListener delivers the result.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager instance = null;
    /**
     * Initial settings, used until a fetch succeeds and parses.
     */
    public static RemoteAdSettings adSettings = new RemoteAdSettings(null, null, null, null, null, null, null, null, null, null, 1023, null);
    public static long minFetchInterval = 10L;

    public static final void fetchAdSettings(Activity activity, l_2<? super RemoteAdSettings, k_2> listener) {
        y yVar = y.INSTANCE;
        h_2.f(activity, "context");
        h_2.f(listener, "listener");
        // Reset on every call, so each fetch uses 10 seconds regardless of earlier changes to this
        // field.
        minFetchInterval = 10L;
        Log.e("TAG", "init: " + minFetchInterval + ' ');
        i_2 firebaseApp = i_2.b();
        firebaseApp.a();
        f.e.d.d0.k_2 remoteConfig = firebaseApp.d.a(q.class).c();
        h_2.e(remoteConfig, "getInstance()");
        p.b settingsBuilder = new p.b();
        long interval = minFetchInterval;
        // Negative intervals are rejected. With the fixed value of 10, this throw is not reached.
        if (interval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + interval + " is an invalid argument");
        }
        settingsBuilder.a = interval;
        p configSettings = new p(settingsBuilder, null);
        h_2.e(configSettings, "Builder()\n            .s\u2026val)\n            .build()");
        f.e.b.b.d.a.c(remoteConfig.b, new f.e.d.d0.a(remoteConfig, configSettings));
        // The string resource is the config key, the same key RemoteConfigLoadListener reads.
        String string = activity.getString(R.string.spanish_voice_keyboard);
        f.e.e.i_2 gson = new f.e.e.i_2();
        RemoteAdSettings remoteAdSettings = new RemoteAdSettings(null, null, null, null, null, null, null, null, null, null, 1023, null);
        StringWriter stringWriter = new StringWriter();
        try {
            // A default-constructed RemoteAdSettings is serialized to JSON and becomes the default
            // value for that key.
            gson.f(remoteAdSettings, RemoteAdSettings.class, gson.e(stringWriter));
        } catch (IOException e2) {
            throw new o(e2);
        }
        Map singletonMap = Collections.singletonMap(string, stringWriter.toString());
        h_2.e(singletonMap, "singletonMap(pair.first, pair.second)");
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) singletonMap.entrySet()) {
            Object value = entry.getValue();
            // Byte arrays are decoded with the platform default charset. Every other value goes
            // through toString().
            if (value instanceof byte[]) {
                hashMap.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            Date date = f.e.d.d0.r.k_2.f;
            new JSONObject();
            f.e.d.d0.r.k_2 defaults = new f.e.d.d0.r.k_2(new JSONObject(hashMap), f.e.d.d0.r.k_2.f, new JSONArray(), new JSONObject());
            remoteConfig.e.c(defaults).p(yVar, c.a_4);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            f.e.b.b.d.a.D(null);
        }
        f.e.d.d0.r.l_2 fetchHandler = remoteConfig.f;
        // Reads the saved minimum_fetch_interval_in_seconds, falling back to f.e.d.d0.r.l_2.i when
        // none is stored.
        long fetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", f.e.d.d0.r.l_2.i);
        // Completion goes to RemoteConfigLoadListener, which calls the listener whether the fetch
        // succeeded or not.
        fetchHandler.e.b().i(fetchHandler.c, new f.e.d.d0.r.d_2(fetchHandler, fetchInterval)).p(yVar, f.e.d.d0.b.a_4).p(remoteConfig.b, new d_2(remoteConfig))
                .b(activity, new RemoteConfigLoadListener(activity, remoteConfig, listener));
    }
}
