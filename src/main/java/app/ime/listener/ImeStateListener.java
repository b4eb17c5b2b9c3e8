package app.ime.listener;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

import g.a.a.l_2;

/**
 * Implements l_2.c without overriding anything here. It only keeps the IME reference.
 */
public class ImeStateListener implements l_2.c {
    public final SimpleIME ime;

    public ImeStateListener(SimpleIME ime) {
        this.ime = ime;
    }
}
