package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runnables posted to HANDLER run on the main thread, where views may be changed.
 */
final class ImageLoader {

    /**
     * A handler on the main thread.
     */
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
