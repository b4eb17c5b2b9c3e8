package app.ime.listener;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import emoji.keyboard.popup.EmojiPopup;

/**
 * Implements EmojiPopup.StateListener without overriding anything here. It only keeps the IME reference.
 */
public class ImeStateListener implements EmojiPopup.StateListener {
    public final SimpleIME ime;

    public ImeStateListener(SimpleIME ime) {
        this.ime = ime;
    }
}
