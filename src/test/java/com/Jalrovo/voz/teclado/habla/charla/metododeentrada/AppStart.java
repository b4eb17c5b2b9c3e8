/*
 * Runs the app's onboarding path under Robolectric with native graphics on a fixed 360x640dp hdpi
 * screen, saving each screen as a PNG. Two local servers are started, and the URLs their start(0)
 * calls return go to the app through system properties before any activity is built. Both servers
 * are stopped in finally, even when an assertion fails. Each screen is reached by reading the
 * intent the previous one started and building that activity from it.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SettingScreen;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import localserver.DictionaryServer;
import localserver.TranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app in Robolectric from the launcher intent with the local
 * stand-in servers up, taps Get Started once it shows, goes on from the keyboard setup screen to
 * home, and saves a PNG of each screen under target/screens/. Run with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TranslateServer translateServer = new TranslateServer();
        DictionaryServer dictionaryServer = new DictionaryServer();
        // The properties must be set before the first activity is built, so the app reads these
        // URLs.
        System.setProperty("translate.base.url", translateServer.start(0));
        System.setProperty("dictionary.base.url", dictionaryServer.start(0));
        try {
            Application app = ApplicationProvider.getApplicationContext();
            // RECORD_AUDIO is granted in advance, so the app finds it already allowed.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull(launcher);

            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
            save(splash, "1-splash");
            // Advances the main looper's clock by six seconds, so delayed splash work runs and Get
            // Started appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            save(splash, "2-splash-get-started");
            splash.findViewById(R.id.getStarted).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Robolectric only records the started intent; the next activity is built from it by
            // hand.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(SettingScreen.class.getName(), next.getComponent().getClassName());
            SettingScreen setting = Robolectric.buildActivity(SettingScreen.class, next).setup().get();
            save(setting, "3-keyboard-setup");
            setting.findViewById(R.id.finish_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            next = shadowOf(setting).getNextStartedActivity();
            assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
            HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
            save(home, "4-home");
        } finally {
            translateServer.stop();
            dictionaryServer.stop();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs pending main-looper work, so the screen is captured in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // At hdpi, 360x640dp comes to 540x960 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at full screen size by hand, so drawing fills
        // the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; a directory that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
