package unnamed;

/**
 * A single five-tap convolution pass; all keys go to its chain.
 */
public class BlurFilter extends FilterGroup {
    FilterChain filterGroup;

    public BlurFilter() {
        filterGroup = new FilterChain();
        ConvolutionFilter convolutionFilter = new ConvolutionFilter(5);
        filterGroup.addInput(convolutionFilter);
        convolutionFilter.connect(this);
        addFilter(filterGroup);
        setOutput(convolutionFilter);
    }

    @Override
    public float getValue(String identifier) {
        return filterGroup.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        filterGroup.setValue(identifier, value);
    }
}
