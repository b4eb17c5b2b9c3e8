/*
 * Covers SettingScreen's three setup states, its setting and finish buttons, its reaction to the
 * input-method-changed broadcast, and ImeSetupService's wait. Every test starts from the same
 * baseline: only another keyboard enabled, that keyboard default, and the static fromStartup
 * false. The state is re-read on resume or broadcast, so a test changes the shadows first and then
 * pauses and resumes or sends the broadcast. The service blocks until our keyboard appears in the
 * enabled list, so the test runs it on its own thread.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.AppOpenAds.OpenApp;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;

import app.ime.setup.ImeSetupService;

/** Job 2: keyboard setup states, its two buttons, the input-method broadcast and ImeSetupService. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Shadow of the system InputMethodManager; its enabled list is what the screen and service
     * check.
     */
    private ShadowInputMethodManager imm;
    private InputMethodInfo ours;
    private InputMethodInfo other;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Our keyboard's entry, matched by this app's package and SimpleIME's class name.
        ours = new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Spanish", null);
        other = new InputMethodInfo("com.other", "com.other.Ime", "Other", null);
        imm.setEnabledInputMethodInfoList(Arrays.asList(other));
        setDefault("com.other/.Ime");
        // fromStartup is static and set by home, so it is reset to keep an earlier test from
        // changing back behaviour.
        SettingScreen.fromStartup = false;
    }

    /**
     * Writes the secure setting that names the default keyboard; the screen reads it when resumed
     * or on the broadcast.
     */
    private void setDefault(String ime) {
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", ime);
    }

    /**
     * Uses our component's short flattened form, the form that setting holds.
     */
    private void makeOursDefault() {
        setDefault(new ComponentName(app, SimpleIME.class).flattenToShortString());
    }

    private static void assertImages(SettingScreen screen, int button, int dots) {
        assertEquals(button, shadowOf(((ImageView) screen.findViewById(R.id.setting_button)).getDrawable()).getCreatedFromResId());
        assertEquals(dots, shadowOf(((ImageView) screen.findViewById(R.id.setting_illustration)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Builds and resumes the screen, then clears activities started during setup so each test sees
     * only the starts its own actions cause.
     */
    private static ActivityController<SettingScreen> open(Intent intent) {
        ActivityController<SettingScreen> controller = Robolectric.buildActivity(SettingScreen.class, intent).setup();
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    @Test
    public void showsTheStateOnResumeAndFinishStoresFinishValueAndOpensHome() {
        ActivityController<SettingScreen> controller = open(new Intent(app, SettingScreen.class));
        SettingScreen screen = controller.get();
        assertImages(screen, R.drawable.ic_setting_button, R.drawable.ic_first_dot);
        imm.setEnabledInputMethodInfoList(Arrays.asList(other, ours));
        controller.pause().resume();
        assertImages(screen, R.drawable.ic_enable_button, R.drawable.ic__nd_dot);
        makeOursDefault();
        controller.pause().resume();
        assertImages(screen, R.drawable.ic_disable_button, R.drawable.ic__rd_dot);

        screen.findViewById(R.id.finish_button).performClick();
        assertTrue(app.getSharedPreferences("finish", 0).getBoolean("finishValue", false));
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingButtonOpensSystemSettingsAndTheServiceReopensTheScreenOnceEnabled() throws Exception {
        SettingScreen screen = open(new Intent(app, SettingScreen.class)).get();
        screen.findViewById(R.id.setting_button).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // The static flag is raised before the app leaves for system settings.
        assertTrue(OpenApp.isOpeningSettings);
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(ImeSetupService.class.getName(), service.getComponent().getClassName());

        ImeSetupService setup = Robolectric.buildService(ImeSetupService.class, service).create().get();
        // onHandleIntent blocks while our keyboard is not enabled, so it runs on a separate
        // thread. join(300) then shows it is still waiting, and join(5000) gives it up to 5
        // seconds to notice the change.
        Thread worker = new Thread(() -> setup.onHandleIntent(service));
        worker.start();
        worker.join(300);
        assertTrue("waits while the keyboard is not enabled", worker.isAlive());
        imm.setEnabledInputMethodInfoList(Arrays.asList(other, ours));
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The service starts SettingScreen from the application context with the "action_service"
        // action, and finishes the screen it was started from.
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingScreen.class.getName(), reopened.getComponent().getClassName());
        assertEquals("action_service", reopened.getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onceEnabledTheSettingButtonShowsThePickerInstead() {
        imm.setEnabledInputMethodInfoList(Arrays.asList(other, ours));
        SettingScreen screen = open(new Intent(app, SettingScreen.class)).get();
        // Once enabled, the button shows the keyboard picker, which starts no activity and no
        // service, so both records stay empty.
        screen.findViewById(R.id.setting_button).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void inputMethodBroadcastAndBack() {
        SettingScreen screen = open(new Intent(app, SettingScreen.class)).get();
        // Changed but not to ours: a screen not opened from home stays and shows step 2.
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Idling delivers the broadcast to the screen's receiver before the images are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertImages(screen, R.drawable.ic_enable_button, R.drawable.ic__nd_dot);
        assertFalse(screen.isFinishing());
        // Ours became default: it leaves through back, which opens home when not opened from home.
        makeOursDefault();
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Opened from home (fromStartup): back just closes the screen.
        SettingScreen.fromStartup = true;
        SettingScreen fromHome = open(new Intent(app, SettingScreen.class).putExtra("HomeScreen", true)).get();
        fromHome.onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertNull(shadowOf(fromHome).getNextStartedActivity());
    }
}
