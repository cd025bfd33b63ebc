// Stand-in for the Google Mobile Ads banner size: only the standard banner the code uses.
package unnamed;

public class AdSize {

    /** The standard banner, 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
