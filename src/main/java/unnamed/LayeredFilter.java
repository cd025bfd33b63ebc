/*
 * Feeds a smooth filter (slot 0) and a tone filter (slot 1) into a MixNode. The MixNode's result
 * goes to an image-source filter that is the group's output. A colour adjustment takes the smooth
 * filter as its input, and getValue and setValue forward every key to it.
 */
package unnamed;

import android.content.Context;

public class LayeredFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust;

    public LayeredFilter(Context context, int resourceId, int blendType) {
        ToneFilter toneFilter = new ToneFilter();
        colorAdjust = new ColorAdjustFilter();
        SmoothFilter smooth = new SmoothFilter(1, 2.0f);
        FilterNode mask = new MixNode();
        ImageSourceFilter imageSource = new ImageSourceFilter(context, resourceId, blendType);
        colorAdjust.addInput(smooth);
        smooth.connect(mask);
        toneFilter.connect(mask);
        mask.connect(imageSource);
        mask.connect(smooth, 0);
        mask.connect(toneFilter, 1);
        imageSource.connect(this);
        addFilter(colorAdjust);
        addFilter(toneFilter);
        addInput(smooth);
        addInput(mask);
        setOutput(imageSource);
    }

    @Override
    public float getValue(String identifier) {
        return colorAdjust.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        colorAdjust.setValue(identifier, value);
    }
}
