package unnamed;

/**
 * Renderer stand-in for the library's RadialFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class RadialFilter extends Filter {

    public RadialFilter(float radius) {
    }
}
