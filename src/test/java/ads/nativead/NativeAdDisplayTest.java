/*
 * Loads a native ad through the ads SDK's AdLoader, with NativeAdCallback and AdLoadFailureLogger,
 * into a NativeAdDisplay bound to an activity and a frame. It then runs the main looper so the
 * load finishes. The tests check that the ad reaches the hook before the frame gets its view, and
 * that a destroyed activity gets neither.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** A loaded native ad reaches the screen's hook first and then fills the placeholder frame. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdDisplayTest {
    private final List<NativeAd> hooked = new ArrayList<>();

    private void load(Activity activity, FrameLayout frame) {
        // The hook records every ad and asserts the frame is still empty, so a display that filled
        // the frame first would fail here.
        NativeAdDisplay display = new NativeAdDisplay(activity, ad -> {
            hooked.add(ad);
            // The hook runs before the ad is placed.
            assertEquals(0, frame.getChildCount());
            return Unit.INSTANCE;
        }, frame);
        // The ad unit id comes from a string resource.
        new AdLoader.Builder(activity, activity.getString(R.string.admob_native_ad_speakTranslate))
                .forNativeAd(new NativeAdCallback(display))
                .withAdListener(new AdLoadFailureLogger())
                .build()
                .loadAd(new AdRequest.Builder().build());
        // The load's callbacks are posted to the main looper, and idling runs them before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdGoesToTheHookThenFillsTheFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        load(activity, frame);

        assertEquals(1, hooked.size());
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertEquals(1, frame.getChildCount());
        // The headline reads "Ad" from the loaded native ad; the body view is shown and the icon
        // view is hidden.
        assertEquals("Ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
    }

    @Test
    public void destroyedScreenGetsNothing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout frame = new FrameLayout(controller.get());
        // The activity is destroyed before the load, so the display must drop the ad: no hook call
        // and no child view.
        controller.destroy();
        load(controller.get(), frame);

        assertTrue(hooked.isEmpty());
        assertEquals(0, frame.getChildCount());
    }
}
