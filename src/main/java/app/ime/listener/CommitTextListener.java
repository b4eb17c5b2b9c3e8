package app.ime.listener;

import android.view.inputmethod.InputConnection;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import g.a.a.b.b_2;

public class CommitTextListener implements b_2 {
    public final SimpleIME ime;

    /**
     * Appends the tapped item's text to the pending word and commits it at once.
     */
    @Override
    public void a(g.a.a.o.a emojiImageView) {
        this.ime.typedWord.append(emojiImageView.n);
        SimpleIME simpleIME = this.ime;
        InputConnection currentInputConnection = simpleIME.getCurrentInputConnection();
        // Empty text is not committed. After a commit the buffer is emptied, so the same text is
        // never sent twice.
        if (simpleIME.typedWord.length() > 0) {
            StringBuilder sb = simpleIME.typedWord;
            currentInputConnection.commitText(sb, sb.length());
            simpleIME.typedWord.setLength(0);
        }
    }

    public CommitTextListener(SimpleIME ime) {
        this.ime = ime;
    }
}
