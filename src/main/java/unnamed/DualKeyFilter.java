/*
 * Runs a smooth filter into an edge-source filter and then an output filter, which is the group's
 * output. A colour adjustment takes the smooth filter as its input. The Context, resource id and
 * blend type are passed unchanged to the edge-source filter.
 */
package unnamed;

import android.content.Context;

public class DualKeyFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust = new ColorAdjustFilter();
    OutputFilter outputFilter;

    public DualKeyFilter(Context context, int resourceId, int blendType) {
        // The smoothing here is built with 1.0f, whereas the image-source groups in this package
        // use 2.0f.
        SmoothFilter smooth = new SmoothFilter(1, 1.0f);
        EdgeSourceFilter edgeSource = new EdgeSourceFilter(context, resourceId, blendType);
        outputFilter = new OutputFilter();
        colorAdjust.addInput(smooth);
        smooth.connect(edgeSource);
        edgeSource.connect(outputFilter);
        outputFilter.connect(this);
        addFilter(colorAdjust);
        addInput(smooth);
        addInput(edgeSource);
        setOutput(outputFilter);
    }

    @Override
    public float getValue(String identifier) {
        // Only brightness and contrast reach the colour adjustment; other keys read 0.
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            return colorAdjust.getValue(identifier);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            return colorAdjust.getValue(identifier);
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        // Keys other than brightness and contrast are ignored, so getValue keeps returning 0 for
        // them.
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            colorAdjust.setValue(identifier, value);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            colorAdjust.setValue(identifier, value);
        }
    }
}
