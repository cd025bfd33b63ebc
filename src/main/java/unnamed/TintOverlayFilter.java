/*
 * Runs a SmoothFilter into a tint filter that is the group's output. A colour adjustment fed by
 * the smooth filter handles every key through getValue and setValue.
 */
package unnamed;

public class TintOverlayFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust = new ColorAdjustFilter();
    TintFilter tintFilter = new TintFilter(new float[]{0.5f, 0.5f, 0.5f}, 0.4f);

    public TintOverlayFilter() {
        SmoothFilter smooth = new SmoothFilter(1, 1.0f);
        colorAdjust.addInput(smooth);
        smooth.connect(tintFilter);
        tintFilter.connect(this);
        addFilter(colorAdjust);
        addInput(smooth);
        setOutput(tintFilter);
    }

    @Override
    public float getValue(String identifier) {
        return colorAdjust.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        colorAdjust.setValue(identifier, value);
    }

    public void setTint(float red, float green, float blue) {
        // Takes components from 0 to 255 and divides them by 255, so (128, 64, 0) becomes roughly
        // (0.50, 0.25, 0.0).
        tintFilter.setColour(red / 255.0f, green / 255.0f, blue / 255.0f);
    }
}
