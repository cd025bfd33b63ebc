package unnamed;

/**
 * Renderer stand-in for the library's OutputFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class OutputFilter extends Filter {
}
