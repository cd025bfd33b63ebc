package top.cylenex;

import android.app.Application;
import android.view.OrientationEventListener;

/**
 * The application: it owns one orientation listener and hands each reading to the callback of
 * the resumed activity.
 */
public class CameraApplication extends Application {

    public interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }

    /**
     * Static, so activities set it without reaching the application; only one callback is held,
     * and setting a new one replaces the old.
     */
    private static OrientationCallback orientationCallback;
    private OrientationEventListener orientationEventListener;

    /**
     * Set in onResume and cleared with null in onPause.
     */
    public static void setOrientationCallback(OrientationCallback callback) {
        orientationCallback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings that arrive while no activity is resumed are dropped.
                if (orientationCallback != null) {
                    orientationCallback.onOrientationChanged(orientation);
                }
            }
        };
        // Without a usable sensor the listener stays off and no reading ever arrives.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }
}
