package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Paths in the app folder (external storage / ImageUtils.appName), the folder MyCreationActivity
 * lists.
 */
public class FileUtils {

    /**
     * Shared by both prefixes, so an image and a video never get the same stamp.
     */
    private static long lastStamp = 0;

    public static void prepareStorage() {
        getAppFolder().mkdirs();
    }

    public static String createNewFilePath() {
        return newPath("IMG_", ".jpg");
    }

    public static String getOutputVideoPath() {
        return newPath("VID_", ".mp4");
    }

    private static File getAppFolder() {
        return new File(Environment.getExternalStorageDirectory(), ImageUtils.appName);
    }

    /**
     * Names the file after the time in milliseconds; a second call in the same millisecond takes
     * the next number, so every call gets its own path.
     */
    private static synchronized String newPath(String prefix, String extension) {
        prepareStorage();
        long stamp = System.currentTimeMillis();
        // Also keeps stamps rising if the clock steps back: last 1000 and clock 998 give 1001.
        if (stamp <= lastStamp) {
            stamp = lastStamp + 1;
        }
        lastStamp = stamp;
        return new File(getAppFolder(), prefix + stamp + extension).getAbsolutePath();
    }
}
