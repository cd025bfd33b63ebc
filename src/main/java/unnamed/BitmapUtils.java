package unnamed;

import android.graphics.Bitmap;

final class BitmapUtils {

    /**
     * The bitmap's size in bytes.
     */
    static int getBitmapSize(Bitmap bitmap) {
        // Row bytes times height, e.g. 40×30 ARGB_8888 gives 4800.
        return bitmap.getByteCount();
    }
}
