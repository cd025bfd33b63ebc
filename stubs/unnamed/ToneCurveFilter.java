package unnamed;

import android.graphics.Point;

/**
 * Renderer stand-in for the library's ToneCurveFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class ToneCurveFilter extends Filter {

    public ToneCurveFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
    }
}
