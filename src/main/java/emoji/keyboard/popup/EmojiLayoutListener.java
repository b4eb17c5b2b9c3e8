/*
 * Resizes a showing popup to the height its content wants, on each global layout pass, and keeps
 * the current width.
 */
package emoji.keyboard.popup;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of the popup's emoji view. A popup opened with no height (its caller read the
 * height of a panel not yet laid out) takes the height its emoji view asks for.
 */
public class EmojiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiPopup popup;

    public EmojiLayoutListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Only a height of zero triggers the resize, so a popup opened with a real height is left
        // alone, and a hidden popup is skipped.
        if (popup.isShowing() && popup.getHeight() == 0) {
            popup.update(popup.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
