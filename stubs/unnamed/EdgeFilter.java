package unnamed;

/**
 * Renderer stand-in for the library's EdgeFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class EdgeFilter extends Filter {

    public EdgeFilter(float strength) {
    }
}
