package unnamed;

/**
 * Renderer stand-in for the library's EdgeDetectFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class EdgeDetectFilter extends Filter {

    public EdgeDetectFilter(boolean inverted) {
    }
}
