package unnamed;

/**
 * Renderer stand-in for the library's ConvolutionFilter shader filter: no GL runs, the frame
 * passes on unchanged.
 */
public class ConvolutionFilter extends Filter {

    public ConvolutionFilter(int size) {
    }
}
