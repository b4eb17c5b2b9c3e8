package app.ime.listener;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import emoji.keyboard.popup.EmojiPopup;

/**
 * Implements EmojiPopup.BindingCallback without overriding anything here. It only keeps the IME reference.
 */
public class ImeBindingCallback implements EmojiPopup.BindingCallback {
    public final SimpleIME ime;

    public ImeBindingCallback(SimpleIME ime) {
        this.ime = ime;
    }
}
