/*
 * Runnable that shows a short "Something went wrong" toast with the Context given at construction
 * whenever it is run, so it can be posted to run later.
 */
package app.rate;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToastTask implements Runnable {
        public final Context context;

        public ErrorToastTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            Context context = this.context;
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
