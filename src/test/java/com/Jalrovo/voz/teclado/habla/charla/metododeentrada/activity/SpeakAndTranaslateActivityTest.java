/*
 * Drives SpeakAndTranaslateActivity against a TranslateServer whose URL reaches the activity
 * through "translate.base.url". Speech recognition is simulated by answering the activity's
 * recognizer request with a result list. The left mic uses request code 1 and the left spinner's
 * language; the right mic uses code 2 and the right spinner's language. Each recognised text shows
 * a dialog while it is translated, and the result is added at the top of rvTranslation.
 * speakAndWait polls until the row count matches and the dialog is gone, then lays the list out so
 * rows can be read by adapter position. tearDown also clears FirebaseRemoteConfig's fetched
 * values, so the ad test's settings do not reach other tests.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.interstitial.InterstitialAdManager;
import app.rate.ActivityDialog;
import app.translate.ui.TranslateHistoryAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import localserver.TranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Job 7: speak and translate, against the local stand-in of the translation service. */
@RunWith(RobolectricTestRunner.class)
public class SpeakAndTranaslateActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private final TranslateServer server = new TranslateServer();
    private ActivityController<SpeakAndTranaslateActivity> controller;
    private SpeakAndTranaslateActivity activity;
    private RecyclerView list;

    /**
     * The activity is not built here, so a test can set remote-config values before launch; the ad
     * test needs them in place while the activity starts.
     */
    @Before
    public void setUp() throws Exception {
        System.setProperty("translate.base.url", server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("translate.base.url");
        FirebaseRemoteConfig.setFetchedValues(null);
    }

    private void launch() {
        controller = Robolectric.buildActivity(SpeakAndTranaslateActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rvTranslation);
        idle();
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike a clock-advancing wait, each pass only runs due tasks, then sleeps 10 ms of real time
     * so the translation request can complete. It gives up with "timed out" after 10 seconds.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps a mic and checks the recognition request it starts. */
    private Intent tapMic(int micId, int requestCode, String language) {
        activity.findViewById(micId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        assertEquals(language, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        return request.intent;
    }

    /** Taps a mic and answers its recognition request with text. */
    private void speak(int micId, int requestCode, String language, String text) {
        Intent request = tapMic(micId, requestCode, language);
        // A one-item result list, delivered as an OK result for the same request intent, just as
        // the recognizer would deliver it.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(text)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    private void speakAndWait(int micId, int requestCode, String language, String text, int rows) throws Exception {
        speak(micId, requestCode, language, text);
        waitFor(() -> list.getAdapter().getItemCount() == rows && !ShadowDialog.getLatestDialog().isShowing());
        // Rows are bound only after an exact measure and a layout. Without this,
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Position 0 is the newest row, because each new result is added on top.
     */
    private String rowText(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private View rowView(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void recognisedSpeechIsTranslatedIntoTheList() throws Exception {
        launch();
        Spinner left = activity.findViewById(R.id.leftSpinner);
        Spinner right = activity.findViewById(R.id.rightSpinner);
        assertEquals("Spanish", left.getSelectedItem());
        assertEquals("English", right.getSelectedItem());
        assertTrue(SimpleIME.isSpeakTranslateOpen);
        // With no rows yet, the placeholder shows; once the first row arrives the list replaces
        // it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_placeholder).getVisibility());

        speakAndWait(R.id.mic_speak_and_translate, 1, "es", "hola mundo", 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_placeholder).getVisibility());
        assertEquals("Spanish", rowText(0, R.id.translatorItemHeadingLeft));
        assertEquals("hola mundo", rowText(0, R.id.translatorItemTextLeft));
        assertEquals("English", rowText(0, R.id.translatorItemHeadingRight));
        assertEquals("hello world", rowText(0, R.id.translatorItemTextRight));
        // The translation is also spoken through TextToSpeech as soon as it arrives.
        assertEquals("hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // The second result translates the other way and goes on top.
        speakAndWait(R.id.mic_conversation_2, 2, "en", "thanks", 2);
        assertEquals("English", rowText(0, R.id.translatorItemHeadingLeft));
        assertEquals("gracias", rowText(0, R.id.translatorItemTextRight));
        assertEquals("Spanish", rowText(0, R.id.translatorItemHeadingRight));
        // The earlier row moved down to position 1 and keeps its own translation.
        assertEquals("hello world", rowText(1, R.id.translatorItemTextRight));

        // Row actions: tapping the card opens them; copy, speak, share act on the translation.
        rowView(0, R.id.cardViewItem).performClick();
        // Tapping a card shows its action bar of copy, speak, share and delete; row 1's bar is
        // open after its tap.
        rowView(1, R.id.cardViewItem).performClick();
        assertEquals(View.VISIBLE, rowView(1, R.id.actions).getVisibility());
        // Copy puts row 0's translation, not its source text, on the clipboard.
        rowView(0, R.id.copyTranslateItem).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gracias", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rowView(1, R.id.speakTranslateItem).performClick();
        assertEquals("hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Share sends the translation as plain ACTION_SEND text with no chooser.
        rowView(1, R.id.shareTranslateItem).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("hello world", share.getStringExtra(Intent.EXTRA_TEXT));

        // Swap exchanges the spinners; the left mic then recognises in English.
        activity.findViewById(R.id.switcherConversation).performClick();
        // Idling lets the spinner selections settle before they are read.
        idle();
        assertEquals("English", left.getSelectedItem());
        assertEquals("Spanish", right.getSelectedItem());
        tapMic(R.id.mic_speak_and_translate, 1, "en");

        // Close opens home.
        activity.findViewById(R.id.toolbar_back).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so home starts a fresh task in place of this one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
        controller.pause();
        // The static flag set while the screen is open is cleared on pause.
        assertFalse(SimpleIME.isSpeakTranslateOpen);
    }

    @Test
    public void emptyResultToastsAndDeletingTheLastRowShowsThePlaceholder() throws Exception {
        launch();
        // An empty recognised text brings the toast and dismisses the dialog without adding a row,
        // so the placeholder stays.
        speak(R.id.mic_speak_and_translate, 1, "es", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_placeholder).getVisibility());

        speakAndWait(R.id.mic_speak_and_translate, 1, "es", "gato", 1);
        assertEquals("cat", rowText(0, R.id.translatorItemTextRight));
        rowView(0, R.id.cardViewItem).performClick();
        rowView(0, R.id.deleteTranslateItem).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deleting the last row opens ActivityDialog, empties the adapter, hides the list and
        // shows the placeholder again.
        assertTrue(dialog instanceof ActivityDialog);
        assertTrue(dialog.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_placeholder).getVisibility());
    }

    @Test
    public void eachRowKeepsItsOwnLanguagesAfterAFailureAndADelete() throws Exception {
        launch();
        // Reading the adapter's itemList checks the languages stored in each record, not only what
        // the rows display.
        TranslateHistoryAdapter adapter = (TranslateHistoryAdapter) list.getAdapter();
        speakAndWait(R.id.mic_conversation_2, 2, "en", "thanks", 1);
        // Spoken into the right mic: the record goes from English to Spanish.
        assertEquals("English", adapter.itemList.get(0).getTranslateFromLanguage());
        assertEquals("Spanish", adapter.itemList.get(0).getTranslateToLanguage());

        // A failed result leaves no labels behind for the rows below the next one.
        speak(R.id.mic_speak_and_translate, 1, "es", "");
        // The failed result leaves only a dismissed dialog and no row, so the next row count is
        // still 2.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        speakAndWait(R.id.mic_speak_and_translate, 1, "es", "gato", 2);
        // Row 1 is the earlier "thanks" record, and its headings still come from its own
        // English-to-Spanish languages.
        assertEquals("English", rowText(1, R.id.translatorItemHeadingLeft));
        assertEquals("Spanish", rowText(1, R.id.translatorItemHeadingRight));

        // Deleting the newest row takes its labels with it.
        rowView(0, R.id.cardViewItem).performClick();
        rowView(0, R.id.deleteTranslateItem).performClick();
        idle();
        // A fresh layout after the delete rebinds rows at their new positions before they are
        // read.
        list.layout(0, 0, 1080, 1920);
        assertEquals("gracias", rowText(0, R.id.translatorItemTextRight));
        assertEquals("English", rowText(0, R.id.translatorItemHeadingLeft));
    }

    @Test
    public void everySecondResultFirstShowsTheInterstitial() throws Exception {
        // The fetched remote-config value is set before launch, so the ad manager has preloaded an
        // interstitial by the time the screen is up.
        FirebaseRemoteConfig.setFetchedValues(Collections.singletonMap("spanish_voice_keyboard", "{\"interistitial_id\":{\"value\":1}}"));
        launch();
        // The manager is a single shared instance, and loadedAd is the ad it holds ready.
        InterstitialAdManager ads = InterstitialAdManager.companion.getInstance();
        InterstitialAd preloaded = ads.loadedAd;
        assertNotNull(preloaded);

        // The first result shows the preloaded ad; once it is dismissed the text is translated and
        // the next ad is loaded.
        speakAndWait(R.id.mic_speak_and_translate, 1, "es", "perro", 1);
        assertEquals("dog", rowText(0, R.id.translatorItemTextRight));
        assertNotNull(ads.loadedAd);
        // A different object proves a new ad was loaded after the first one was shown.
        assertNotSame(preloaded, ads.loadedAd);

        // The second one translates at once and leaves the loaded ad alone.
        InterstitialAd next = ads.loadedAd;
        speakAndWait(R.id.mic_speak_and_translate, 1, "es", "casa", 2);
        assertEquals("house", rowText(0, R.id.translatorItemTextRight));
        // The same object proves the second result neither showed nor replaced the ad, so ads
        // alternate with results.
        assertSame(next, ads.loadedAd);
    }
}
