/*
 * Shared, stateless touch listener that stops the touched view's parent from intercepting touch
 * events while a gesture runs on the view. It releases that hold when the finger lifts.
 */
package app.ui.clicks;

import android.view.MotionEvent;
import android.view.View;

public final class TouchParentLockListener implements View.OnTouchListener {

    public static final TouchParentLockListener instance;

    @Override public final  boolean onTouch(final View view, final MotionEvent motionEvent) {

                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 0xFF keeps only the action code, and 1 is ACTION_UP. Returning
                // false leaves the event to the view's own handling.
                if ((motionEvent.getAction() & '\u00FF') == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            
    }

    static {
        instance = new TouchParentLockListener();
    }
}
