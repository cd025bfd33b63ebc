package unnamed;

import android.content.Context;

/**
 * Renderer stand-in for the library's OutlineSourceFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class OutlineSourceFilter extends Filter {

    public OutlineSourceFilter(Context context, int drawable, int blendType) {
    }
}
