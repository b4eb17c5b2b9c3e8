/*
 * IntentService that, on its worker thread, waits until this app's keyboard appears among the
 * enabled input methods. It then opens SettingScreen and finishes the SettingScreen instance held
 * in that class's static currentActivity field.
 */
package app.ime.setup;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;

import kotlin.jvm.internal.Intrinsics;

public class ImeSetupService extends IntentService {

    public ImeSetupService() {
        super("MyService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        boolean isReady = false;
        String packageName = getPackageName();

        // Wait until this keyboard shows up among the enabled input methods
        while (!isReady) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
                if (imi.getPackageName().equals(packageName)) {
                    isReady = true;
                }
            }
        }

        Intent settingsIntent = new Intent(ImeSetupService.this, SettingScreen.class);
        // NEW_TASK is needed to start an activity from a service context; the action string
        // action_service marks the intent as coming from here.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.setAction("action_service");
        startActivity(settingsIntent);
        // currentActivity must be non-null at this point, or checkNotNull throws before finish is
        // called.
        Activity settingScreen = SettingScreen.currentActivity;
        Intrinsics.checkNotNull(settingScreen);
        settingScreen.finish();
    }
}
