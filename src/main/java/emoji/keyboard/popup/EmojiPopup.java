/*
 * Builds a popup window whose content is a grid of the fixed EMOJIS array. Each tapped cell goes
 * to whichever listener sits in commitTextListener at the moment of the tap. The constructor does
 * all the wiring, so the view passed in must already contain emoji_grid.
 */
package emoji.keyboard.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;

/**
 * A popup over the keyboard showing a grid of common emoji. Its content is rootView (inflated
 * from emoji_listview_layout); a tapped emoji goes to commitTextListener. A touch outside the popup
 * closes it.
 */
public class EmojiPopup extends PopupWindow {

    /** Held for the keyboard's state; nothing is called on it. */
    public interface StateListener {
    }

    /** Held for the keyboard's binding; nothing is called on it. */
    public interface BindingCallback {
    }

    /**
     * Grid positions index this array directly, so its order is the on-screen order, and the
     * adapter must be built from this same array.
     */
    public static final String[] EMOJIS = {
            "😀", "😃", "😄", "😁", "😆", "😅", "😂", "🤣", "😊", "😇",
            "🙂", "😉", "😍", "😘", "😋", "😜", "🤔", "😐", "😴", "😎",
            "😢", "😭", "😡", "😱", "🥳", "👍", "👎", "👏", "🙏", "💪",
            "👋", "🤝", "❤", "💔", "🔥", "⭐", "🎉", "🌹", "☀", "✅"
    };

    public final View rootView;
    public StateListener stateListener;
    /**
     * Can be set after construction, because the click handler reads it on every tap; while it is
     * null, taps do nothing.
     */
    public OnEmojiClickedListener commitTextListener;
    public BindingCallback bindingCallback;

    public EmojiPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        setContentView(rootView);
        // Gives the popup an opaque white backdrop behind the grid.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);

        GridView grid = rootView.findViewById(R.id.emoji_grid);
        // The three-argument ArrayAdapter needs emoji_cell to be a single TextView, and each cell
        // shows one string from EMOJIS.
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.emoji_cell, EMOJIS));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (commitTextListener != null) {
                    // position is used straight as the array index, which is valid because the
                    // adapter holds this same EMOJIS array; every tap builds a new Emoji.
                    commitTextListener.onEmojiClicked(new Emoji(EMOJIS[position]));
                }
            }
        });
    }
}
