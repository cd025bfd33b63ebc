/*
 * Sends a ScaleFilter built with (1, 6.0f) through a DuplicateFilter built with 2 into an
 * outline-source filter, which is the group's output. A colour adjustment takes the scale filter
 * as its input. Both value methods forward every key to that adjustment unchanged.
 */
package unnamed;

import android.content.Context;

public class EmbossFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust = new ColorAdjustFilter();

    public EmbossFilter(Context context, int resourceId, int blendType) {
        ScaleFilter scale = new ScaleFilter(1, 6.0f);
        OutlineSourceFilter outlineSource = new OutlineSourceFilter(context, resourceId, blendType);
        DuplicateFilter duplicate = new DuplicateFilter(2);
        colorAdjust.addInput(scale);
        scale.connect(duplicate);
        duplicate.connect(outlineSource);
        outlineSource.connect(this);
        addFilter(colorAdjust);
        addInput(duplicate);
        addInput(scale);
        setOutput(outlineSource);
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
