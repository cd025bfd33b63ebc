package unnamed;

/**
 * Renderer stand-in for the library's SketchLayerFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class SketchLayerFilter extends Filter {
}
