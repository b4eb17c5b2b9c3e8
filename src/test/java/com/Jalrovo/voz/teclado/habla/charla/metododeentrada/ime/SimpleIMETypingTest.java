/*
 * Types into another app's editor through ImeSession and checks the text that reaches it. It
 * covers shift and space, delete and enter, moving between the qwerty and symbol layouts, the
 * keyboard view chosen by the stored theme, and the emoji popup. Codes -1, -2 and -5 are Android's
 * Keyboard constants for shift, mode change and delete, and -4 is its done code, which is shown
 * here to insert a newline. The other codes are used as the tests show them.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: typing on the keyboard into another app's editor. */
@RunWith(RobolectricTestRunner.class)
public class SimpleIMETypingTest {

    @Test
    public void typesAWordWithShiftAndSpace() {
        ImeSession session = new ImeSession("com.example.notes");
        // Shift stays on after a letter: the second -1 turns it off, so "h" becomes "H" while "o"
        // stays lower case, giving "Hola ".
        session.tap(-1);
        session.tap('h');
        session.tap(-1);
        session.tap('o');
        session.tap('l');
        session.tap('a');
        // 32 is the space character.
        session.tap(32);
        assertEquals("Hola ", session.text());
    }

    @Test
    public void deleteAndEnterReachTheEditor() {
        ImeSession session = new ImeSession("com.example.notes");
        session.tap('s');
        session.tap('i');
        // Delete removes the character before the caret, so "si" becomes "s".
        session.tap(-5);
        assertEquals("s", session.text());
        session.tap(-4);
        assertEquals("s\n", session.text());
    }

    @Test
    public void symbolKeysSwitchLayoutsAndBack() {
        ImeSession session = new ImeSession("com.example.notes");
        SimpleIME ime = session.ime;
        // -2 shows symbolsKeyboard; from there -232 goes to symbolsShiftKeyboard, -211 comes back,
        // and -99 returns to qwerty. assertSame shows that the same keyboard objects are reused.
        session.tap(-2);
        assertSame(ime.symbolsKeyboard, ime.keyboardView.getKeyboard());
        session.tap('1');
        session.tap(-232);
        assertSame(ime.symbolsShiftKeyboard, ime.keyboardView.getKeyboard());
        session.tap('%');
        session.tap(-211);
        assertSame(ime.symbolsKeyboard, ime.keyboardView.getKeyboard());
        session.tap(-99);
        assertSame(ime.qwertyKeyboard, ime.keyboardView.getKeyboard());
        // Only the two symbol taps wrote text; the layout keys add nothing.
        assertEquals("1%", session.text());
    }

    @Test
    public void storedThemeShowsItsOwnKeyboardView() {
        // Index 3 is stored before the session starts, so the IME shows the keyboardGreen view and
        // hides the default keyboard view, and taps go through that view.
        ApplicationProvider.getApplicationContext()
                .getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE)
                .edit().putInt("THEME_POS", 3).commit();
        ImeSession session = new ImeSession("com.example.notes");
        SimpleIME ime = session.ime;
        assertEquals(R.id.keyboardGreen, ime.keyboardView.getId());
        assertEquals(View.VISIBLE, ime.keyboardView.getVisibility());
        // inputRootLayout is static on SimpleIME, so it is read from the class and not from the
        // session.
        assertEquals(View.GONE, SimpleIME.inputRootLayout.findViewById(R.id.keyboard).getVisibility());
        session.tap('q');
        assertEquals("q", session.text());
    }

    @Test
    public void emojiKeyOpensThePopupAndATappedEmojiIsCommitted() {
        ImeSession session = new ImeSession("com.example.notes");
        for (char letter : "hola".toCharArray()) {
            session.tap(letter);
        }
        // Moving the caret to 2, between "ho" and "la", makes the emoji go in there instead of at
        // the end.
        session.editor.setSelection(2);
        session.tap(787);
        assertNotNull(session.ime.emojiPopup);
        assertTrue(session.ime.emojiPopup.isShowing());
        GridView grid = session.ime.emojiPopup.getContentView().findViewById(R.id.emoji_grid);
        // Clicks grid position 12; the emoji that cell carries is inserted at the caret.
        grid.performItemClick(null, 12, 12);
        // The emoji is one surrogate pair, two chars, so "ho" plus the emoji ends at index 4,
        // which is what the next check reads.
        assertEquals("ho😍la", session.text());
        // The caret stays right after the emoji.
        assertEquals(4, session.editor.getSelectionStart());
    }
}
