/*
 * Builds HomeScreenActivity with the microphone permission granted and checks what each tap
 * starts, read back from Robolectric's record of started activities and from the latest dialog.
 * openHome resets the static SettingScreen.fromStartup, which would otherwise carry over between
 * tests. It also clears activities started during setup, so tap returns only the one its own click
 * started. Back-press behaviour depends on the "isRateCompleted" flag in the "spanishkeyboard"
 * preferences. The refused-permission path ends in the PermissionX settings prompt.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.RateDialog;
import app.rate.RateUsDialog;

/** Job 4: the home screen's feature images, the mic prompt, crown, share and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private HomeScreenActivity home;

    @Before
    public void openHome() {
        // With the permission granted, taps on the conversation image go straight to their screen;
        // the permission test revokes it to reach the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SettingScreen.fromStartup = false;
        home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
    }

    /**
     * Returns the next recorded activity start, or null if the click started none.
     */
    private Intent tap(int id) {
        View image = home.findViewById(id);
        image.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachImageOpensItsScreenAndStaysLockedUntilItsRunnable() {
        assertEquals("Spanish Voice Keyboard", home.getSupportActionBar().getTitle().toString());
        int[] images = {R.id.textTranslate_image, R.id.conversation_image, R.id.dictionary_image,
                R.id.keyboardsetting_img, R.id.theme_image};
        Class<?>[] screens = {TranslatorActivity.class, SpeakAndTranaslateActivity.class,
                DictionaryActivity.class, SettingScreen.class, ThemesActivity.class};
        // Each image, once tapped, becomes unclickable until a posted task re-enables it.
        // Advancing the looper 500 ms must run that task, so a second quick tap cannot open the
        // screen twice.
        for (int i = 0; i < images.length; i++) {
            Intent started = tap(images[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            View image = home.findViewById(images[i]);
            assertFalse(image.isClickable());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(image.isClickable());
            // The settings image marks its start with the "HomeScreen" extra and sets fromStartup,
            // which makes back on SettingScreen just close it.
            if (screens[i] == SettingScreen.class) {
                assertTrue(started.getBooleanExtra("HomeScreen", false));
                assertTrue(SettingScreen.fromStartup);
            }
        }

        // The crown opens RateUsDialog. Share starts a chooser whose wrapped intent carries
        // share_message as its text.
        tap(R.id.crown_image);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        Intent chooser = tap(R.id.share_Image);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsRateUsUntilRatedThenTheExitSheet() {
        // The first back press shows RateUsDialog and keeps the screen open while rating is not
        // done.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertFalse(home.isFinishing());

        // commit writes synchronously, so the next back press already sees the rating as done and
        // shows the RateDialog exit sheet instead.
        app.getSharedPreferences("spanishkeyboard", 0).edit().putBoolean("isRateCompleted", true).commit();
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertFalse(home.isFinishing());
    }

    @Test
    public void micRefusedForGoodShowsTheSettingsPromptWhoseCancelGoesOn() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // The device's own microphone permission group, which the prompt lists.
        PermissionGroupInfo microphone = new PermissionGroupInfo();
        microphone.name = Manifest.permission_group.MICROPHONE;
        microphone.packageName = "android";
        microphone.labelRes = Resources.getSystem().getIdentifier("permgrouplab_microphone", "string", "android");
        microphone.icon = Resources.getSystem().getIdentifier("perm_group_microphone", "drawable", "android");
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(microphone);
        // Tapping conversation without the permission makes the activity request it. Robolectric
        // only records the request, so the refusal is delivered by hand, and idling lets the
        // prompt appear.
        tap(R.id.conversation_image);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's negative button closes it, and the screen still goes on to
        // SpeakAndTranaslateActivity.
        prompt.findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(SpeakAndTranaslateActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
