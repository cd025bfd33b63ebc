/*
 * Texture ids count up from 1 under a class-wide lock, and the bitmap argument is never read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Renderer stand-in: decodes a picture turned by its orientation, and hands out texture ids.
 */
public class TextureLoader {
    private static int lastTextureId = 0;

    public static Bitmap loadBitmap(Context context, String path, int orientation) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + path);
        }
        if (orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static synchronized int loadTexture(Bitmap bitmap) {
        return ++lastTextureId;
    }
}
