package unnamed;

/**
 * Renderer stand-in for the library's BlurNode shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class BlurNode extends Filter {

    public BlurNode(float radius) {
    }

    public void setRadius(float radius) {
    }
}
