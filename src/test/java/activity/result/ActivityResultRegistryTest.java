/*
 * Drives an ActivityResultRegistry whose doLaunch only records request codes. It checks that
 * register gives each key a code, that launch passes that code on, and that onActivityResult
 * routes results to the registered callback. It also covers a result that arrives while the key
 * has no callback, which is held until the key is registered again. Finally it checks the parcel
 * round trip of the package's own ActivityResult.
 */
package activity.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 14: request codes, launches and result routing of the activity-result registry. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultRegistryTest {
    private final List<Integer> launchedCodes = new ArrayList<>();
    private final List<androidx.activity.result.ActivityResult> delivered = new ArrayList<>();
    /**
     * doLaunch starts nothing and only records the code, so the tests feed results back by hand
     * through onActivityResult.
     */
    private final ActivityResultRegistry registry = new ActivityResultRegistry() {
        @Override
        public <I, O> void doLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
                ActivityOptionsCompat options) {
            launchedCodes.add(requestCode);
        }
    };
    private final ActivityResultContracts.StartActivityForResult contract =
            new ActivityResultContracts.StartActivityForResult();

    @Test
    public void launchUsesTheKeysCodeAndItsResultReachesTheCallback() {
        ActivityResultLauncher<Intent> launcher = registry.register("pick", contract, delivered::add);
        launcher.launch(new Intent("pick"), null);
        // keyToRequestCode is read directly to learn which code register picked for the key.
        int code = registry.keyToRequestCode.get("pick");
        assertEquals(List.of(code), launchedCodes);

        // true means the code matched a registered key and the result was taken.
        assertTrue(registry.onActivityResult(code, Activity.RESULT_OK, new Intent("picked")));
        assertEquals(1, delivered.size());
        assertEquals(Activity.RESULT_OK, delivered.get(0).getResultCode());
        assertEquals("picked", delivered.get(0).getData().getAction());
    }

    @Test
    public void aResultWithoutCallbackIsHeldUntilRegisterAndUnknownCodesAreRefused() {
        registry.register("pick", contract, delivered::add);
        int code = registry.keyToRequestCode.get("pick");
        // A launcher built by hand marks the key as having a launch in flight, and that is what
        // makes the following release keep the code.
        new RegistryLauncher(registry, "pick", code, contract).launch(new Intent("pick"), null);
        registry.release("pick");  // a launch is pending, so the key keeps its code

        // Accepted because the code is still mapped; with no callback, the result is stored
        // instead of delivered.
        assertTrue(registry.onActivityResult(code, Activity.RESULT_CANCELED, null));
        assertTrue(delivered.isEmpty());
        // Registering the key again delivers the stored result at once.
        registry.register("pick", contract, delivered::add);
        assertEquals(Activity.RESULT_CANCELED, delivered.get(0).getResultCode());

        // A code that no key holds is refused.
        assertFalse(registry.onActivityResult(code + 1, Activity.RESULT_OK, null));
        registry.release("pick");  // nothing pending now: the key and its code are dropped
        assertFalse(registry.onActivityResult(code, Activity.RESULT_OK, null));

        Parcel parcel = Parcel.obtain();
        new ActivityResult(Activity.RESULT_OK, new Intent("sent")).writeToParcel(parcel, 0);
        // The write left the position at the end of the data, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0);
        ActivityResult back = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(Activity.RESULT_OK, back.resultCode);
        assertEquals("sent", back.data.getAction());
    }
}
