/*
 * Transforms a bitmap, and key returns a string identifying the transform.
 */
package unnamed;

import android.graphics.Bitmap;

public interface Transformation {
    public Bitmap transform(Bitmap bitmap);
    public String key();
}
