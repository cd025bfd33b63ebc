package unnamed;

/**
 * Renderer stand-in for the library's ScaleFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class ScaleFilter extends Filter {

    public ScaleFilter(int passes, float scale) {
    }

    public void setScale(float scale) {
    }
}
