package unnamed;

/**
 * Renderer stand-in for the library's GrainNoiseFilter shader filter: no GL runs, the frame passes
 * on unchanged.
 */
public class GrainNoiseFilter extends Filter {

    public GrainNoiseFilter(float noise) {
    }

    public void setNoise(float noise) {
    }
}
