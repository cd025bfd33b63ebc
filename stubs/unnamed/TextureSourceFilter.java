package unnamed;

import android.content.Context;

/**
 * Renderer stand-in for the library's TextureSourceFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class TextureSourceFilter extends Filter {

    public TextureSourceFilter(Context context, int drawable, int blendType) {
    }
}
