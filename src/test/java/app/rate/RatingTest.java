/*
 * Drives the rating flow of HomeScreenActivity. Until a rating is stored, both the crown image and
 * the back key open RateUsDialog; once it is stored, back opens the RateDialog exit sheet instead.
 * The rating bar value picks the submit icon and the state of the high-rating view, and submit
 * opens either the store page or a mailto feedback intent. Whether rating is complete is read from
 * the isRateCompleted key in the spanishkeyboard preferences.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RateDialog;

/** Job 5: the rate-us dialog (crown: stays; back: exits the app) and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static HomeScreenActivity openHome() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Clears activities started during setup, so getNextStartedActivity returns what the
        // dialog starts.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static boolean rated() {
        // Mode 0 is MODE_PRIVATE.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("spanishkeyboard", 0)
                .getBoolean("isRateCompleted", false);
    }

    private static RateUsDialog rate(float stars) {
        // Takes the most recently shown dialog, so it must be called right after the action that
        // opened RateUsDialog.
        RateUsDialog dialog = (RateUsDialog) ShadowDialog.getLatestDialog();
        // Setting the rating is what updates the submit icon and the high-rating view checked
        // below.
        dialog.binding.ratingBar.setRating(stars);
        return dialog;
    }

    @Test
    public void fiveStarsShowContinueThenSubmitOpensTheStoreAndStoresTheRating() {
        HomeScreenActivity home = openHome();
        home.findViewById(R.id.crown_image).performClick();
        RateUsDialog dialog = rate(5f);
        // At 5 stars, submit shows the continue icon and the high-rating view is visible.
        assertEquals(R.drawable.ic_resource_continue, shadowOf(dialog.binding.submitButton.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.binding.highRatingView.getVisibility());

        dialog.binding.submitButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        // Only the store path stores the rating; the dialog closes and the activity stays open.
        assertTrue(rated());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void lowRatingSendsFeedbackWithoutStoringAndTheExitVariantsFinish() {
        HomeScreenActivity home = openHome();
        home.onBackPressed();
        RateUsDialog dialog = rate(3f);
        // At 3 stars, submit shows the feedback icon and the high-rating view is made INVISIBLE,
        // not GONE.
        assertEquals(R.drawable.ic_feedback, shadowOf(dialog.binding.submitButton.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, dialog.binding.highRatingView.getVisibility());
        dialog.binding.submitButton.performClick();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        assertFalse(rated());
        // When the dialog was opened from back, submit also finishes the activity.
        assertTrue(home.isFinishing());

        // Not now: from the crown it only dismisses; from back it also finishes the app.
        home = openHome();
        home.findViewById(R.id.crown_image).performClick();
        dialog = (RateUsDialog) ShadowDialog.getLatestDialog();
        dialog.binding.notNowButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((RateUsDialog) ShadowDialog.getLatestDialog()).binding.notNowButton.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitSheetNoDismissesAndYesFinishes() {
        // A stored rating makes back show the exit sheet; commit() writes synchronously, so the
        // value is in place before the activity is built.
        ApplicationProvider.getApplicationContext().getSharedPreferences("spanishkeyboard", 0)
                .edit().putBoolean("isRateCompleted", true).commit();
        HomeScreenActivity home = openHome();
        home.onBackPressed();
        RateDialog sheet = (RateDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottomDialogNoBtn).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((RateDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.bottomDialogYesBtn).performClick();
        assertTrue(home.isFinishing());
    }
}
