package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Renderer stand-in: decodes a raw resource into a Bitmap.
 */
public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, int rawId) {
        return BitmapFactory.decodeStream(context.getResources().openRawResource(rawId));
    }
}
