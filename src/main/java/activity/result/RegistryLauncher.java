/*
 * Launcher bound to one key of an ActivityResultRegistry, doing the same work as the anonymous
 * launcher that register builds. launch marks the key in the registry's launchedKeys before
 * handing off to doLaunch, and unregister delegates to release.
 */
package activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class RegistryLauncher extends ActivityResultLauncher {

    public final ActivityResultRegistry registry;
    public final String key;
    public final int requestCode;
    public final ActivityResultContract contract;

    public RegistryLauncher(ActivityResultRegistry registry, String key, final int requestCode, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        this.registry.launchedKeys.add(this.key);
        // The registry's current code for the key wins over the code captured here; the captured
        // code is used only once release has dropped the key's mapping.
        Integer storedCode = this.registry.keyToRequestCode.get(this.key);
        this.registry.doLaunch(storedCode != null ? storedCode : this.requestCode, this.contract, input, null);
    }

    @Override
    public void unregister() {
        registry.release(key);
    }
}
