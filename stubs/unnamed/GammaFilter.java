package unnamed;

/**
 * Renderer stand-in for the library's GammaFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class GammaFilter extends Filter {

    public GammaFilter(float gamma) {
    }

    public void setGamma(float gamma) {
    }
}
