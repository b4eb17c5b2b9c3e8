/*
 * Checks MainActivity's setup states, which depend on two things the shadows control: whether the
 * keyboard is in InputMethodManager's enabled list, and whether Settings.Secure
 * "default_input_method" names it. Not enabled shows the setting button with the first dot.
 * Enabled but not default shows the enable button with the second dot. Default shows the disable
 * button with the third dot. The state is read again on resume, so each change is followed by
 * pause and resume. The second test runs ImeSetupService on the test thread after the keyboard is
 * already enabled, so the service acts at once.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;

import app.ime.setup.ImeSetupService;

/**
 * Job 3: the older setup screen shows the same three states, its setting button leads through the
 * setup service back to the setup screen, and its finish button opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Compares the resource id each ImageView's drawable was created from, via the drawable's
     * shadow, so the check does not depend on pixels.
     */
    private static void assertImages(MainActivity screen, int button, int dots) {
        assertEquals(button, shadowOf(((ImageView) screen.findViewById(R.id.setting_button)).getDrawable()).getCreatedFromResId());
        assertEquals(dots, shadowOf(((ImageView) screen.findViewById(R.id.setting_illustration)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheStateOnResumeAndFinishOpensHome() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        InputMethodInfo other = new InputMethodInfo("com.other", "com.other.Ime", "Other", null);
        // Uses this app's package and SimpleIME's class name, so it matches the component the
        // screen looks for.
        InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Spanish", null);
        imm.setEnabledInputMethodInfoList(Arrays.asList(other));
        // The short flattened component form, package then "/.Ime", which is how the secure
        // setting names the default keyboard.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", "com.other/.Ime");

        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity screen = controller.get();
        assertImages(screen, R.drawable.ic_setting_button, R.drawable.ic_first_dot);
        imm.setEnabledInputMethodInfoList(Arrays.asList(other, ours));
        // Pausing and resuming makes the screen re-read both settings, moving it to the second
        // state.
        controller.pause().resume();
        assertImages(screen, R.drawable.ic_enable_button, R.drawable.ic__nd_dot);
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                new ComponentName(app, SimpleIME.class).flattenToShortString());
        controller.pause().resume();
        assertImages(screen, R.drawable.ic_disable_button, R.drawable.ic__rd_dot);

        // Drops starts recorded so far, so the next started activity is the one from the finish
        // click.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.finish_button).performClick();
        // The finish button stores finishValue true in the "finish" preferences before it opens
        // home.
        assertTrue(app.getSharedPreferences("finish", 0).getBoolean("finishValue", false));
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSetupServiceClosesItOnceEnabledAndOpensTheSetupScreen() {
        SettingScreen.currentActivity = null; // a fresh process: SettingScreen never ran
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        // With nothing enabled, the setting button opens the system input-method settings and
        // starts the setup service.
        imm.setEnabledInputMethodInfoList(Arrays.asList());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        screen.findViewById(R.id.setting_button).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        Intent service = shadowOf(screen).getNextStartedService();

        // Our keyboard is enabled before the service runs, so onHandleIntent finds it at once and
        // returns instead of waiting. It finishes the screen and starts SettingScreen from the
        // application context, which is why the start is read from the application's shadow.
        imm.setEnabledInputMethodInfoList(Arrays.asList(
                new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Spanish", null)));
        Robolectric.buildService(ImeSetupService.class, service).create().get().onHandleIntent(service);
        assertTrue(screen.isFinishing());
        assertEquals(SettingScreen.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
