/*
 * Builds a running SimpleIME bound to an EditText in a plain activity, so tests can type with real
 * key touches and read the editor's text. The constructor's steps depend on each other in the
 * order shown. The editor is focused, its InputConnection is taken, the service is created and its
 * window gets a token, and only then are startInput and the show call made. tap() finds a key by
 * its first code on whichever keyboard is showing and sends a touch down and up at that key's
 * centre.
 */
package com.Jalrovo.voz.teclado.habla.charla.metododeentrada.ime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * SimpleIME started the way Android starts it for a focused editor: the service is created, the
 * editor's InputConnection is handed over through the public InputMethod interface (startInput),
 * and showSoftInputWithToken (the system's call) shows the window, which makes the input view
 * and calls onStartInputView.
 */
final class ImeSession {
    final SimpleIME ime;
    final EditText editor;

    /**
     * packageName is set on the EditorInfo after the connection is created, so the IME sees the
     * given package as the editor's owner.
     */
    ImeSession(String packageName) {
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        editor = new EditText(app.get());
        app.get().setContentView(editor);
        editor.requestFocus();
        app.windowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        info.packageName = packageName;

        ime = Robolectric.buildService(SimpleIME.class).create().get();
        // onCreateInputMethodInterface returns the interface the system would call; casting it to
        // InputMethod lets the test make those calls itself.
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        // attachToken would also register a window context, which Robolectric cannot; the window
        // gets its token directly.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        method.startInput(connection, info);
        // Showing the window creates the input view; the idle afterwards runs whatever it posted,
        // so keyboardView is ready when the constructor returns.
        method.showSoftInputWithToken(InputMethod.SHOW_EXPLICIT, null, new Binder(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text() {
        return editor.getText().toString();
    }

    /** Touches the key with this code on the keyboard view the IME shows. */
    void tap(int code) {
        // Only codes[0], the key's primary code, is compared, and the first matching key wins.
        for (Keyboard.Key key : ime.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Touching the key's centre, in keyboard-view coordinates, keeps the touch off
                // neighbouring keys.
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                ime.keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event follows the down by 10 ms, a short press.
                ime.keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A code that is not on the current layout fails the test instead of silently typing
        // nothing.
        throw new AssertionError("no key " + code + " on the shown keyboard");
    }
}
