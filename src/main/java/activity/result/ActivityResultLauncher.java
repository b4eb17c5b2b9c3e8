package activity.result;

import android.annotation.SuppressLint;

/**
 * Handle from ActivityResultRegistry.register; unregister releases its key.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(@SuppressLint("UnknownNullness") I input, e.j.b.c options);

    public abstract void unregister();
}
