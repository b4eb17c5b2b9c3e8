/*
 * Checks the themes list: five rows with a name, a preview and an Apply button, and the Applied
 * label following the index stored under THEME_POS in "mySharedPrefs". It also checks the message
 * shown for a new or a repeated choice, SimpleIME.isThemesOpen following resume and pause, and the
 * back button replacing the task with home. launch builds the activity and calls layOut, which
 * idles the looper and then forces a measure and layout of the RecyclerView. row() reads view
 * holders through findViewHolderForAdapterPosition, and holders exist only for rows that have been
 * laid out.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import app.feature.AppExtensionsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 9: the themes screen stores the chosen keyboard theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
    /**
     * Kept so the test can pause and resume the same activity later.
     */
    private ActivityController<ThemesActivity> controller;
    private ThemesActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The preferences are cached in a static field; drop the previous test's instance.
        AppExtensionsKt.sharedPrefs = null;
    }

    private void launch() {
        controller = Robolectric.buildActivity(ThemesActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rvThemes);
        layOut();
    }

    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 4000 px size gives the list room to bind all five rows; a smaller
        // height could leave later positions without a holder, and row() would then throw a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Button applyButton(int position) {
        return row(position).findViewById(R.id.themeApplyBtn);
    }

    /**
     * Reads the index straight from the preferences file; -1 means no theme has been stored.
     */
    private int storedTheme() {
        return activity.getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE).getInt("THEME_POS", -1);
    }

    /** Finds a shown text anywhere in the window, such as the Snackbar's message. */
    private static boolean showsText(View view, String text) {
        // Depth-first search for an exact full-text match; starting from the decor view covers
        // every view in the window, including views added outside the content layout.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void applyingAThemeStoresItsIndexAndRelabelsTheRows() {
        launch();
        assertTrue(SimpleIME.isThemesOpen);
        // The adapter must hold exactly the five themes named below, in that order.
        assertEquals(5, list.getAdapter().getItemCount());
        String[] names = {"Light", "Purple", "Dark", "Orange", "Blue"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.themeName)).getText().toString());
            assertNotNull(((android.widget.ImageView) row(i).findViewById(R.id.themePreviewImage)).getDrawable());
            // With nothing stored, row 0 is the one labelled Applied.
            assertEquals(i == 0 ? "Applied" : "Apply", applyButton(i).getText().toString());
        }

        applyButton(2).performClick();
        // The click rebinds rows, so the list is laid out again before the relabelled buttons are
        // read.
        layOut();

        // Tapping row 2 stores index 2, and the labels move from row 0 to row 2.
        assertEquals(2, storedTheme());
        assertEquals("Apply", applyButton(0).getText().toString());
        assertEquals("Applied", applyButton(2).getText().toString());
        assertTrue(showsText(activity.getWindow().getDecorView(), "Theme applied successfully"));

        // The static flag is cleared on pause and set again on resume, so it follows whether this
        // screen is in front.
        controller.pause();
        assertFalse(SimpleIME.isThemesOpen);
        controller.resume();
        assertTrue(SimpleIME.isThemesOpen);

        activity.findViewById(R.id.toolbar_back).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // Home replaces the task: CLEAR_TASK works only with NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoredThemeIsAppliedAndNotAppliedAgain() {
        // Index 3 is stored before launch, so the rows bind with row 3 already applied.
        RuntimeEnvironment.getApplication().getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE)
                .edit().putInt("THEME_POS", 3).commit();
        launch();
        assertEquals("Apply", applyButton(0).getText().toString());
        assertEquals("Applied", applyButton(3).getText().toString());

        applyButton(3).performClick();
        // Only the looper is idled, because the stored value and the message are all that is
        // checked next.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, storedTheme());
        // Tapping the row that is already applied keeps index 3 and shows a different message from
        // the success one.
        assertTrue(showsText(activity.getWindow().getDecorView(), "Theme already applied"));
    }
}
