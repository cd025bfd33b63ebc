package unnamed;

/**
 * Renderer stand-in for the library's NoFilterEffect shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class NoFilterEffect extends Filter {
}
