/*
 * Chains a SmoothFilter built with (1, 2.0f) into a RadialFilter built with 0.4f that forms the
 * group's output. A colour adjustment fed by the smooth filter is registered as a member filter.
 */
package unnamed;

import android.content.Context;

public class VignetteFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust;

    public VignetteFilter(Context context) {
        colorAdjust = new ColorAdjustFilter();
        SmoothFilter smooth = new SmoothFilter(1, 2.0f);
        RadialFilter radialFilter = new RadialFilter(0.4f);
        colorAdjust.addInput(smooth);
        smooth.connect(radialFilter);
        radialFilter.connect(this);
        addFilter(colorAdjust);
        addInput(smooth);
        setOutput(radialFilter);
    }

    @Override
    public float getValue(String identifier) {
        // Keys are delegated to the colour adjustment, whose target is the smooth filter.
        return colorAdjust.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        // Uses the same forwarding as getValue, with no key filtering.
        colorAdjust.setValue(identifier, value);
    }
}
