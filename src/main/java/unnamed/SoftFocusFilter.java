/*
 * Feeds a BlurNode (slot 0) and an EdgeDetectFilter (slot 1) into a SharpenNode that forms the
 * output. BRIGHTNESS_KEY maps to the blur threshold times 10.
 */
package unnamed;

public class SoftFocusFilter extends FilterGroup {
    BlurNode blurFilter;
    float threshold = 0.2f;

    public SoftFocusFilter() {
        EdgeDetectFilter edge = new EdgeDetectFilter(true);
        blurFilter = new BlurNode(threshold);
        SharpenNode sharpen = new SharpenNode();
        edge.connect(sharpen);
        blurFilter.connect(sharpen);
        sharpen.connect(this);
        sharpen.connect(blurFilter, 0);
        sharpen.connect(edge, 1);
        addFilter(blurFilter);
        addFilter(edge);
        setOutput(sharpen);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            return threshold * 10.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            threshold = value / 10.0f;
            // The threshold is applied as the blur node's radius; a value of 2 restores the
            // initial 0.2.
            blurFilter.setRadius(threshold);
        }
    }
}
