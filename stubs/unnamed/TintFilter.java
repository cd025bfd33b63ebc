package unnamed;

/**
 * Renderer stand-in for the library's TintFilter shader filter: no GL runs, the frame passes on
 * unchanged.
 */
public class TintFilter extends Filter {

    public TintFilter(float[] tint, float mix) {
    }

    public void setTint(float red, float green, float blue) {
    }

    public void setColour(float red, float green, float blue) {
    }
}
