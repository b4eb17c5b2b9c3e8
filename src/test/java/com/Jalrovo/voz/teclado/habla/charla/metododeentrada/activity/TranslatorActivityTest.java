/*
 * Exercises the text translator against a TranslateServer started on a free local port, whose base
 * URL reaches the app through the translate.base.url system property. setUp starts a fresh server
 * for each test, and tearDown stops it and clears the property. The answer arrives asynchronously,
 * so translate() clicks the button, checks the progress dialog, and then uses waitFor(), which
 * alternates idling the paused main looper with real sleeps until the dialog closes. The tests
 * then check the output, swap, clear, copy, share, speech input and the IME flag.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.feature.Translator;
import localserver.TranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the text translator against the local stand-in of the translation service. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorActivityTest {
    private final TranslateServer server = new TranslateServer();
    private ActivityController<TranslatorActivity> controller;
    private TranslatorActivity activity;

    @Before
    public void setUp() throws Exception {
        // start(0) binds any free port and returns the base URL that the app's requests are built
        // on.
        System.setProperty("translate.base.url", server.start(0));
        controller = Robolectric.buildActivity(TranslatorActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps later tests from reaching a server that has stopped.
        System.clearProperty("translate.base.url");
    }

    /**
     * Polls for up to 10 s of wall time. Each round runs the main looper's pending tasks, where a
     * posted result lands, then sleeps 10 ms so other threads can progress. The final assert fails
     * with "timed out" if the condition never became true.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String output() {
        return activity.getOutputEditText().getText().toString();
    }

    private void translate(String text) throws InterruptedException {
        activity.getInputEditText().setText(text);
        activity.findViewById(R.id.translate_button).performClick();
        // The dialog must be up right after the click, before any idling, and must show the
        // please_wait text.
        assertTrue(activity.progressDialog.isShowing());
        TextView message = activity.progressDialog.findViewById(R.id.tv_message);
        assertEquals(activity.getString(R.string.please_wait), message.getText().toString());
        waitFor(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void typedTextIsTranslatedAndShown() throws Exception {
        assertTrue(SimpleIME.isTranslatorOpen);
        // The default pair is Spanish to English.
        assertEquals("es", activity.inputLanguageCode);
        assertEquals("en", activity.outputLanguageCode);

        translate("hola mundo");

        // resultLayout becomes visible only once an answer has been written to the output.
        assertEquals("hello world", output());
        assertEquals(View.VISIBLE, activity.getBinding().resultLayout.getVisibility());

        controller.pause();
        assertFalse(SimpleIME.isTranslatorOpen);
    }

    @Test
    public void blankInputOnlyAsksForText() {
        // Whitespace-only input counts as blank, so only a toast appears and no dialog opens.
        activity.getInputEditText().setText("   ");
        activity.findViewById(R.id.translate_button).performClick();

        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void swapExchangesSpinnersAndCodes() throws Exception {
        int source = activity.getSourceLanguageSpinner().getSelectedItemPosition();
        int target = activity.getTargetLanguageSpinner().getSelectedItemPosition();
        activity.getInputEditText().setText("hola");

        activity.findViewById(R.id.iv_swap).performClick();
        // Idling runs any work the swap posted before the spinners and codes are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(target, activity.getSourceLanguageSpinner().getSelectedItemPosition());
        assertEquals(source, activity.getTargetLanguageSpinner().getSelectedItemPosition());
        // Swapping also empties the input field.
        assertEquals("", activity.getInputEditText().getText().toString());
        assertEquals("en", activity.inputLanguageCode);
        assertEquals("es", activity.outputLanguageCode);
        translate("hello world");
        // With the pair reversed to en to es, the server answers in Spanish, which proves the
        // language codes changed along with the spinners.
        assertEquals("hola mundo", output());
    }

    @Test
    public void markersInTheAnswerComeBackAsAmpersandAndPercent() {
        // A Translator built directly with a no-op callback lets the test call its request method
        // without the activity or the dialog.
        Translator translator = new Translator(activity, translation -> { });
        // The service gets and echoes the markers that cleanTranslation puts for "&" and "%".
        String query = URLEncoder.encode(translator.cleanTranslation("hola & 50%"), StandardCharsets.UTF_8);
        // The URL is built by hand with the query parameters the service reads, so only the marker
        // handling around the request is under test.
        String answer = translator.requestTranslation(System.getProperty("translate.base.url")
                + "/translate_a/single?client=gtx&sl=es&tl=en&dt=t&q=" + query, false);

        // The echoed markers come back as "&" and "%", and the spaces around them are gone: "hola
        // & 50%" yields "hello&50%".
        assertEquals("hello&50%", answer);
    }

    @Test
    public void failedRequestShowsTheFailText() throws Exception {
        // Nothing listens on port 1, so the connection is refused.
        System.setProperty("translate.base.url", "http://127.0.0.1:1");

        // The refused connection makes the request fail, but the dialog still closes, so waitFor
        // returns.
        translate("hola");

        // On failure, the output holds a fixed message instead of staying empty.
        assertEquals("Fail to Translate", output());
    }

    @Test
    public void clearEmptiesBothTextsAndHidesTheResult() throws Exception {
        translate("gato");
        // Clear resets both fields and sets resultLayout to GONE.
        activity.findViewById(R.id.iv_clear).performClick();

        assertEquals("", activity.getInputEditText().getText().toString());
        assertEquals("", output());
        assertEquals(View.GONE, activity.getBinding().resultLayout.getVisibility());
    }

    @Test
    public void copyShareSpeakAndBackActOnTheOutput() throws Exception {
        translate("perro");

        activity.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item carries the translated text, not the input.
        assertEquals("dog", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_share).performClick();
        // Share goes through a chooser, and the actual send intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("dog", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_speak).performClick();
        // Robolectric's TextToSpeech shadow records the last text spoken, which must be the
        // output.
        assertEquals("dog", shadowOf(activity.textToSpeech).getLastSpokenText());

        // The toolbar icon starts the home screen and finishes the translator.
        activity.getBinding().toolbarIcon.performClick();
        assertEquals(HomeScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speechResultFillsTheInput() {
        activity.micImage.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The speech request carries the current source code, which is "es" by default.
        assertEquals("es", request.intent.getStringExtra("android.speech.extra.LANGUAGE"));

        ArrayList<String> results = new ArrayList<>();
        results.add("buenos dias");
        // Delivering the recognizer's result list as an OK result fills the input with the
        // recognized phrase.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", results));

        assertEquals("buenos dias", activity.getInputEditText().getText().toString());
    }
}
