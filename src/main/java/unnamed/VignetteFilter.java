package unnamed;

import android.content.Context;

/**
 * A smooth pass followed by a radial pass with parameter 0.4.
 */
public class VignetteFilter extends FilterGroup {
    FilterChain filterGroup;

    public VignetteFilter(Context context) {
        filterGroup = new FilterChain();
        SmoothFilter smooth = new SmoothFilter(1, 2.0f);
        RadialFilter radialFilter = new RadialFilter(0.4f);
        filterGroup.addInput(smooth);
        smooth.connect(radialFilter);
        radialFilter.connect(this);
        addFilter(filterGroup);
        addInput(smooth);
        setOutput(radialFilter);
    }

    @Override
    public float getValue(String identifier) {
        // Keys are delegated to the chain whose entry is the smooth filter.
        return filterGroup.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        filterGroup.setValue(identifier, value);
    }
}
