/*
 * Callback that EmojiPopup invokes once per grid tap, with a new Emoji each time.
 */
package emoji.keyboard.popup;

/**
 * Told about each emoji tapped in {@link EmojiPopup}.
 */
public interface OnEmojiClickedListener {
    void onEmojiClicked(Emoji emoji);
}
