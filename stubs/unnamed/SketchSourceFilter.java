package unnamed;

import android.content.Context;

/**
 * Renderer stand-in for the library's SketchSourceFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class SketchSourceFilter extends Filter {

    public SketchSourceFilter(Context context, int drawable, int blendType) {
    }
}
