/*
 * Appends the clicked emoji's text to the IME's pending typed word. It then commits that whole
 * buffer to the current input connection and clears it, so any letters already held in the buffer
 * are sent together with the emoji.
 */
package app.ime.listener;

import android.view.inputmethod.InputConnection;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import emoji.keyboard.popup.Emoji;
import emoji.keyboard.popup.OnEmojiClickedListener;

public class CommitTextListener implements OnEmojiClickedListener {
    public final SimpleIME ime;

    @Override
    public void onEmojiClicked(Emoji emoji) {
        this.ime.typedWord.append(emoji.text);
        SimpleIME simpleIME = this.ime;
        InputConnection currentInputConnection = simpleIME.getCurrentInputConnection();
        if (simpleIME.typedWord.length() > 0) {
            StringBuilder sb = simpleIME.typedWord;
            currentInputConnection.commitText(sb, 1);
            simpleIME.typedWord.setLength(0);
        }
    }

    public CommitTextListener(SimpleIME ime) {
        this.ime = ime;
    }
}
