package app.remote.fetch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;

import f.e.b.b.m.d_2;
import f.e.b.b.m.i_2;
import f.e.d.d0.k_2;
import f.e.d.d0.r.m_2;

import i.p.a.l_2;
import i.p.b.h_2;

import org.json.JSONException;

/**
 * Runs when the remote config fetch completes. On success it parses the string stored under the
 * spanish_voice_keyboard key into RemoteAdSettings. In every case it then passes the current
 * settings to the listener.
 */
public final class RemoteConfigLoadListener implements d_2 {
    public final Activity activity;
    public final k_2 remoteConfig;
    public final l_2 listener;

    @Override
    public final void a(i_2 task) {
        Context context = this.activity;
        k_2 remoteConfig = this.remoteConfig;
        l_2 listener = this.listener;
        h_2.f(context, "$context");
        h_2.f(remoteConfig, "$remoteConfigObj");
        h_2.f(listener, "$listener");
        h_2.f(task, "task");
        // On failure RemoteConfigManager.adSettings stays as it was: the last parsed settings, or
        // the initial instance if none have been parsed yet.
        if (task.o()) {
            String spanishKey = context.getString(R.string.spanish_voice_keyboard);
            m_2 container = remoteConfig.g;
            // The value is looked up in container.c first and in container.d second. A
            // JSONException counts as a missing value.
            f.e.d.d0.r.k_2 active = m_2.a(container.c);
            String value = null;
            if (active != null) {
                try {
                    value = active.b.getString(spanishKey);
                } catch (JSONException e) {}
            }
            String action = value;
            if (value != null) {
                f.e.d.d0.r.k_2 config = m_2.a(container.c);
                if (config != null) {
                    // Callbacks in container.a are run on container.b while holding container.a's
                    // lock, so the list cannot change during iteration.
                    synchronized (container.a) {
                        for (f.e.b.b.f.o.b callback : container.a) {
                            container.b.execute(() -> callback.a(spanishKey, config));
                        }
                    }
                }
            } else {
                f.e.d.d0.r.k_2 config = m_2.a(container.d);
                value = null;
                if (config != null) {
                    try {
                        value = config.b.getString(spanishKey);
                    } catch (JSONException e) {}
                }
                if (value != null) {
                    action = value;
                } else {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", spanishKey));
                    // With no value in either source, a warning is logged and the empty string is
                    // still handed to the parser below.
                    action = "";
                }
            }
            h_2.e(action, "firebaseRemoteConfig.get\u2026.spanish_voice_keyboard))");
            Log.e("TAGG", "getRemoteConfig\n" + action);
            Object parsed = new f.e.e.i_2().b(action, RemoteAdSettings.class);
            // Primitive classes are swapped for their boxed types before the cast
            Class<?> targetType = RemoteAdSettings.class;
            // RemoteAdSettings is not primitive, so this always resolves to
            // RemoteAdSettings.class, and the cast only checks the parsed type.
            Class<?> casted = targetType == Integer.TYPE ? Integer.class : targetType == Float.TYPE ? Float.class : targetType == Byte.TYPE ? Byte.class : targetType == Double.TYPE ? Double.class : targetType == Long.TYPE ? Long.class : targetType == Character.TYPE ? Character.class : targetType == Boolean.TYPE ? Boolean.class : targetType == Short.TYPE ? Short.class : targetType == Void.TYPE ? Void.class : RemoteAdSettings.class;
            h_2.e(casted.cast(parsed), "Gson().fromJson(\n       \u2026ngs::class.java\n        )");
            // Stored statically so later calls, and failed fetches, reuse the last parsed
            // settings.
            RemoteConfigManager.adSettings = (RemoteAdSettings)parsed;
        }
        // Reached on both success and failure, so the listener is called once per completion.
        l_2 listener2 = this.listener;
        RemoteAdSettings adSettings = RemoteConfigManager.adSettings;
        listener2.i(adSettings);
    }

    public RemoteConfigLoadListener(Activity activity, k_2 remoteConfig, l_2 listener) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.listener = listener;
    }
}
