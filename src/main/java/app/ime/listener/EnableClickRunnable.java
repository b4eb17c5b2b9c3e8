/*
 * Re-enables the theme button when it runs. The theme button's click handler posts it with a 1000
 * ms delay.
 */
package app.ime.listener;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime.SimpleIME;

public final class EnableClickRunnable implements Runnable {
    public final SimpleIME ime;

    @Override
    public final void run() {
        ime.themeButton.setClickable(true);
    }

    public EnableClickRunnable(SimpleIME ime) {
        this.ime = ime;
    }
}
