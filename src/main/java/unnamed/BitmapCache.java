/*
 * Keeps bitmaps keyed by int in a map, with a shared instance that getInstance creates on first
 * use; putBitmap stores a bitmap only while the key holds none, so the first stored bitmap stays.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache
{
    private static BitmapCache instance = null;
    private HashMap<Integer,Bitmap> bitmaps;

    public BitmapCache() {
        if (this.bitmaps == null) {
            this.bitmaps = new HashMap<>();
        }
    }

    public static BitmapCache getInstance() {
        if (BitmapCache.instance == null) {
            BitmapCache.instance = new BitmapCache();
        }
        return BitmapCache.instance;
    }

    public Bitmap getBitmap(final int key) {
        return this.bitmaps.get(key);
    }

    public void putBitmap(final int key, final Bitmap value) {
        if (this.getBitmap(key) == null) {

            this.bitmaps.put(key,value);
        }
    }
}
