/*
 * Wires a ConvolutionFilter built with 5 as the group's output and links it back to the group. The
 * colour adjustment takes that convolution filter as its input and is registered as a member
 * filter, so the group's key methods act on it.
 */
package unnamed;

/**
 * A single five-tap convolution pass; all keys go to its colour adjustment.
 */
public class BlurFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust;

    public BlurFilter() {
        colorAdjust = new ColorAdjustFilter();
        ConvolutionFilter convolutionFilter = new ConvolutionFilter(5);
        colorAdjust.addInput(convolutionFilter);
        convolutionFilter.connect(this);
        addFilter(colorAdjust);
        setOutput(convolutionFilter);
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
