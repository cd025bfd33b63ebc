package unnamed;

/**
 * Renderer stand-in for the library's DuplicateFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class DuplicateFilter extends Filter {

    public DuplicateFilter(int copies) {
    }
}
