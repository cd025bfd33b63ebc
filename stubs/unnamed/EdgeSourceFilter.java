package unnamed;

import android.content.Context;

/**
 * Renderer stand-in for the library's EdgeSourceFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class EdgeSourceFilter extends Filter {

    public EdgeSourceFilter(Context context, int drawable, int blendType) {
    }
}
