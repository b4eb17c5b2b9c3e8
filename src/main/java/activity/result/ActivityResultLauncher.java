/*
 * Abstract handle that starts a launch with typed input and options, and releases its own
 * registration.
 */
package activity.result;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(@SuppressLint("UnknownNullness") I input, ActivityOptionsCompat options);

    public abstract void unregister();
}
