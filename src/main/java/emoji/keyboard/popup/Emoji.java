/*
 * Immutable value that carries the emoji text from an EmojiPopup tap to its listener.
 */
package emoji.keyboard.popup;

/**
 * One emoji offered by {@link EmojiPopup}; text is what gets committed when it is tapped.
 */
public class Emoji {
    public final String text;

    public Emoji(String text) {
        this.text = text;
    }
}
