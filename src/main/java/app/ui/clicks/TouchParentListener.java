package app.ui.clicks;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchParentListener implements View.OnTouchListener {
    public static final TouchParentListener INSTANCE = new TouchParentListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Keep the parent from intercepting touches while this view is touched
        ViewParent parent = view.getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        // Check for ACTION_UP (0x01) to allow the parent to intercept again
        if ((motionEvent.getAction() & 0xFF) == 1) {
            parent.requestDisallowInterceptTouchEvent(false);
        }

        // Returning false lets the view still run its own touch handling.
        return false;
    }
}
