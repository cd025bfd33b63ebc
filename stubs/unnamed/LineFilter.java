package unnamed;

/**
 * Renderer stand-in for the library's LineFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class LineFilter extends Filter {

    public LineFilter(float threshold, float strength, float lineSize) {
    }

    public void setLevels(float levels) {
    }

    public void setLineSize(float lineSize) {
    }
}
