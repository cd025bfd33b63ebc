package unnamed;

import android.graphics.Bitmap;

/**
 * Renderer stand-in for the library's BitmapTextureFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class BitmapTextureFilter extends Filter {

    public void setBitmap(Bitmap bitmap) {
    }
}
