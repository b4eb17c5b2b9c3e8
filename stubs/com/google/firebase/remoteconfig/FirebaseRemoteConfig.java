// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served); not
// the real library. No network: a fetch brings no values of its own, so getString gives the default
// set by setDefaultsAsync ("" when none). Tasks come from the real play-services-tasks.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> fetchedValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Test seam, not part of the real API: every later fetch brings these values (as a Remote
     * Config server would) until this is called again; null or an empty map brings none.
     */
    public static synchronized void setFetchedValues(Map<String, String> values) {
        fetchedValues.clear();
        if (values != null) {
            fetchedValues.putAll(values);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        boolean activated;
        synchronized (FirebaseRemoteConfig.class) {
            synchronized (this) {
                activated = !activeValues.equals(fetchedValues);
                activeValues.clear();
                activeValues.putAll(fetchedValues);
            }
        }
        return Tasks.forResult(activated);
    }

    public synchronized String getString(String key) {
        if (activeValues.containsKey(key)) {
            return activeValues.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return "";
    }
}
