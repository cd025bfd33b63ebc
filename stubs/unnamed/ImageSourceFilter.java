package unnamed;

import android.content.Context;

/**
 * Renderer stand-in for the library's ImageSourceFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class ImageSourceFilter extends Filter {

    public ImageSourceFilter(Context context, int drawable, int blendType) {
    }
}
