package unnamed;

import android.content.Context;

/**
 * Smooth pass, then edge source, then output filter.
 */
public class DualKeyFilter extends FilterGroup {
    FilterChain filterGroup = new FilterChain();
    OutputFilter outputFilter;

    public DualKeyFilter(Context context, int resourceId, int secondResourceId) {
        SmoothFilter smooth = new SmoothFilter(1, 1.0f);
        EdgeSourceFilter edgeSource = new EdgeSourceFilter(context, resourceId, secondResourceId);
        outputFilter = new OutputFilter();
        filterGroup.addInput(smooth);
        smooth.connect(edgeSource);
        edgeSource.connect(outputFilter);
        outputFilter.connect(this);
        addFilter(filterGroup);
        addInput(smooth);
        addInput(edgeSource);
        setOutput(outputFilter);
    }

    @Override
    public float getValue(String identifier) {
        // Only brightness and contrast reach the chain; other keys read 0.
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            return filterGroup.getValue(identifier);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            return filterGroup.getValue(identifier);
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            filterGroup.setValue(identifier, value);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            filterGroup.setValue(identifier, value);
        }
    }
}
