package unnamed;

/**
 * Renderer stand-in for the library's ToneFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class ToneFilter extends Filter {
}
