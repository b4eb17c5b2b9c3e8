package app.ime.listener;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import g.a.a.l_2;

/**
 * Implements l_2.b without overriding anything here. It only keeps the IME reference.
 */
public class ImeBindingCallback implements l_2.b {
    public final SimpleIME ime;

    public ImeBindingCallback(SimpleIME ime) {
        this.ime = ime;
    }
}
