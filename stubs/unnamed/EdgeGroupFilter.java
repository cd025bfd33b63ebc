package unnamed;

/**
 * Renderer stand-in for the library's EdgeGroupFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class EdgeGroupFilter extends Filter {
}
