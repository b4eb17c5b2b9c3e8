/*
 * Runs DictionaryActivity under Robolectric against a DictionaryServer started on a free port for
 * each test. The server's base URL is passed in through the "dictionary.base.url" system property
 * before the activity is built. Each test types or speaks a word and starts a search with the
 * button or the keyboard's search action. It then polls with waitFor until the word title or a
 * toast appears. Assertions read the first row of the meanings list, the dots list, the clipboard
 * and the static SimpleIME.isDictionaryOpen flag. tearDown stops the server and clears the
 * property, so no later test sees a dead URL.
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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import localserver.DictionaryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the dictionary against the local stand-in of the dictionary service. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
    private DictionaryServer server;
    private ActivityController<DictionaryActivity> controller;
    private DictionaryActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new DictionaryServer();
        // Port 0 lets the system choose a free port, and start returns the base URL for it. The
        // property is read when a search runs, not only when the activity is built:
        // failedRequestIsReported changes it after setup and still gets the failure toast.
        System.setProperty("dictionary.base.url", server.start(0));
        controller = Robolectric.buildActivity(DictionaryActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
        // System properties live for the whole JVM, so leaving this set would point other test
        // classes at a stopped server.
        System.clearProperty("dictionary.base.url");
    }

    /**
     * Polls for up to 10 seconds. Each pass moves the main looper's clock 20 ms forward, running
     * whatever becomes due, then sleeps 10 ms of real time so work on other threads can finish and
     * post back. If the condition is true after the first pass, it returns after about 30 ms.
     * Otherwise the final assert fails with "timed out" once the deadline passes.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Sets the text and clicks the search button the way a user would. It does not wait, so
     * callers that expect a network answer follow it with waitFor.
     */
    private void search(String word) {
        activity.searchInput.setText(word);
        activity.findViewById(R.id.btn_search).performClick();
    }

    private TextView wordTitle() {
        return activity.findViewById(R.id.tv_word);
    }

    /** The text of a view in the first meaning's row. */
    private String firstRow(int id) {
        RecyclerView meanings = activity.findViewById(R.id.rv_meanings);
        // Advancing the looper 50 ms lets the RecyclerView lay out and bind its rows before child
        // 0 is read. If the list is still empty, getChildAt(0) is null and the call throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((TextView) meanings.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void searchedWordShowsItsMeanings() throws Exception {
        // The flag is already true once setup has resumed the activity; pausing clears it again at
        // the end of this test.
        assertTrue(SimpleIME.isDictionaryOpen);

        search("hello");
        waitFor(() -> "hello".contentEquals(wordTitle().getText()));

        assertEquals("exclamation", firstRow(R.id.part_of_speech));
        assertEquals("Used as a greeting or to begin a phone call.\n", firstRow(R.id.definition));
        assertEquals("hello there, Katie!\n", firstRow(R.id.example));
        // The first meaning's synonyms are split over two columns, each entry ending in a newline:
        // two on the left and one on the right for this word.
        assertEquals("hi\ngreetings\n", firstRow(R.id.left_syno));
        assertEquals("hey\n", firstRow(R.id.right_syno));
        // The dots stay hidden for this word; the bank test shows them visible when the word has
        // two entries.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_dots).getVisibility());
        assertEquals(View.VISIBLE, activity.crossButtonDictionary.getVisibility());

        RecyclerView meanings = activity.findViewById(R.id.rv_meanings);
        // Tapping the definition heading copies that definition, with its trailing newline, to the
        // system clipboard.
        meanings.getChildAt(0).findViewById(R.id.definition_headingsss).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Used as a greeting or to begin a phone call.\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The cross button empties the search field and then hides itself.
        activity.crossButtonDictionary.performClick();
        assertEquals("", activity.searchInput.getText().toString());
        assertEquals(View.GONE, activity.crossButtonDictionary.getVisibility());

        controller.pause();
        assertFalse(SimpleIME.isDictionaryOpen);
    }

    @Test
    public void blankInputAsksForAWord() {
        // Whitespace alone counts as blank. The toast is shown at once, with no request, so no
        // waitFor is needed.
        search("  ");

        assertEquals("Write Some Word First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownWordIsReported() throws Exception {
        search("zzyzx");

        // Toasts are reset between tests, so a non-null value means this search's answer has
        // arrived.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.tr_word_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestIsReported() throws Exception {
        // Nothing listens on port 1, so the connection is refused.
        System.setProperty("dictionary.base.url", "http://127.0.0.1:1");
        search("hello");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.tr_dictionary_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dotsSwitchBetweenEntriesOfTheKeyboardSearch() throws Exception {
        activity.searchInput.setText("bank");
        // Goes through the keyboard's search action instead of the button, so that path is covered
        // too.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "bank".contentEquals(wordTitle().getText()));

        RecyclerView dots = activity.findViewById(R.id.rv_dots);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, dots.getAdapter().getItemCount());
        assertEquals("A place that keeps and lends money.\n", firstRow(R.id.definition));

        // Clicking the second dot switches the meanings list to the word's second entry;
        // firstRow's idle covers the rebind.
        dots.getChildAt(1).performClick();

        assertEquals("The land alongside a river or lake.\n", firstRow(R.id.definition));
        assertEquals("shore\nside\n", firstRow(R.id.left_syno));
        assertEquals("edge\nriverside\n", firstRow(R.id.right_syno));
    }

    @Test
    public void speechResultFillsTheSearchAndBackLeaves() {
        // The icon asks for speech recognition with request code 101. The recognised list is
        // returned under the recognizer's results key, and its first item fills the search field.
        activity.delayedIcon.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);

        ArrayList<String> results = new ArrayList<>();
        results.add("bank");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", results));
        assertEquals("bank", activity.searchInput.getText().toString());

        // The toolbar icon closes the screen.
        activity.getBinding().toolbarIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
