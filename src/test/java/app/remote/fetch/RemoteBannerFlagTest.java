/*
 * Feeds JSON to the remote config under the key named by the spanish_voice_keyboard string, and
 * checks how RemoteConfigManager turns it into RemoteAdSettings. ThemesActivity then reads
 * ad_banner_themes to either hide adLayout or put an AdView in it. fetchAdSettings hands settings
 * to each callback once the main looper runs. It falls back to the last settings when the fetched
 * value is empty, and to the defaults when nothing is fetched.
 */
package app.remote.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.ThemesActivity;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.remote.RemoteAdSettings;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The remote ad settings reach a screen: its banner flag 0 hides the banner, 1 loads it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteBannerFlagTest {

    @After
    public void tearDown() {
        // The fetched values are static, so they are cleared to keep one test's JSON out of the
        // next.
        FirebaseRemoteConfig.setFetchedValues(null);
    }

    private FrameLayout themesBannerWithFetched(String json) {
        Context context = ApplicationProvider.getApplicationContext();
        FirebaseRemoteConfig.setFetchedValues(Collections.singletonMap(context.getString(R.string.spanish_voice_keyboard), json));
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // Runs the fetch callback and the banner load before the layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.adLayout);
    }

    @Test
    public void bannerFlagZeroHidesTheBannerAndOneLoadsIt() {
        // Only ad_banner_themes is given, and its value alone decides this screen's banner.
        FrameLayout hidden = themesBannerWithFetched("{\"ad_banner_themes\":{\"value\":0}}");
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());

        FrameLayout shown = themesBannerWithFetched("{\"ad_banner_themes\":{\"value\":1}}");
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.getChildAt(0) instanceof AdView);
        // The AdView has one child once the banner has loaded.
        assertEquals(1, ((AdView) shown.getChildAt(0)).getChildCount());
    }

    @Test
    public void anEmptyFetchedValueKeepsTheLastSettings() {
        RemoteAdSettings last = new RemoteAdSettings();
        // Seeding adSettings makes the fallback visible: an empty fetched value must not be parsed
        // into new settings.
        RemoteConfigManager.adSettings = last;
        Context context = ApplicationProvider.getApplicationContext();
        FirebaseRemoteConfig.setFetchedValues(Collections.singletonMap(context.getString(R.string.spanish_voice_keyboard), ""));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RemoteAdSettings> delivered = new ArrayList<>();
        RemoteConfigManager.fetchAdSettings(activity, settings -> {
            delivered.add(settings);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, delivered.size());
        // The same object, not an equal copy, so the manager hands back exactly what it held.
        assertSame(last, delivered.get(0));
    }

    @Test
    public void withNothingFetchedEveryListenerGetsTheDefaults() {
        // Seeded with a value of 0, so the assertion below can only pass if the defaults replace
        // the seeded settings.
        RemoteConfigManager.adSettings = new Gson().fromJson("{\"ad_banner_themes\":{\"value\":0}}", RemoteAdSettings.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RemoteAdSettings> delivered = new ArrayList<>();
        RemoteConfigManager.fetchAdSettings(activity, settings -> {
            delivered.add(settings);
            return Unit.INSTANCE;
        });
        // Two callbacks are registered before the looper runs, and each must be called exactly
        // once.
        RemoteConfigManager.fetchAdSettings(activity, settings -> {
            delivered.add(settings);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, delivered.size());
        // The serialized defaults: every banner 1, the interstitial 0.
        assertEquals(1, delivered.get(0).getAd_banner_themes().getValue());
        assertEquals(0, delivered.get(1).getInteristitial_id().getValue());
    }
}
