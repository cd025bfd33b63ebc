package unnamed;

/**
 * Renderer stand-in for the library's SmoothFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class SmoothFilter extends Filter {

    public SmoothFilter(int passes, float radius) {
    }

    public void setRadius(float radius) {
    }
}
