/*
 * Builds a fixed graph in which the tint feeds a line filter and an AddNode combines the line
 * output (slot 0) with a soft-focus group (slot 1). A BlendNode then mixes that sum with the gamma
 * output to form the group's output. SATURATION_KEY, LEVELS_KEY and BRIGHTNESS_KEY map onto gamma,
 * line size and tint level.
 */
package unnamed;

public class ComicFilter extends FilterGroup {
    GammaFilter gammaFilter;
    LineFilter lineFilter;
    float contrast = 1.2f;
    float saturation = 0.4f;
    /**
     * Used as the LineFilter line size. LEVELS_KEY shows it minus 3, so 6 reads as 3.
     */
    int levels = 6;
    TintFilter tintFilter = new TintFilter(new float[]{0.4f, 0.4f, 0.4f}, 1.0f);

    public ComicFilter() {
        SoftFocusFilter softFocusFilter = new SoftFocusFilter();
        lineFilter = new LineFilter(0.27f, 1.0f, levels);
        AddNode addNode = new AddNode();
        tintFilter.connect(lineFilter);
        lineFilter.connect(addNode);
        softFocusFilter.connect(addNode);
        addNode.connect(lineFilter, 0);
        addNode.connect(softFocusFilter, 1);
        gammaFilter = new GammaFilter(contrast);
        BlendNode blendNode = new BlendNode();
        addNode.connect(blendNode);
        gammaFilter.connect(blendNode);
        blendNode.connect(this);
        blendNode.connect(addNode, 0);
        blendNode.connect(gammaFilter, 1);
        addFilter(softFocusFilter);
        addFilter(tintFilter);
        addFilter(gammaFilter);
        addInput(lineFilter);
        addInput(addNode);
        setOutput(blendNode);
    }

    @Override
    public float getValue(String key) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            // SATURATION_KEY drives the gamma value held in contrast: 1.2 reads as 12, and
            // setValue divides by 10 to get it back.
            return contrast * 10.0f;
        } else if (key.equals(FilterItem.LEVELS_KEY)) {
            return levels - 3;
        } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
            return saturation * 10.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String key, float value) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            contrast = value / 10.0f;
            gammaFilter.setGamma(contrast);
        } else if (key.equals(FilterItem.LEVELS_KEY)) {
            levels = (int) (3 + value);
            lineFilter.setLineSize(levels);
        } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
            // BRIGHTNESS_KEY sets the grey tint level held in saturation. A value of 4 restores
            // the initial 0.4.
            saturation = value / 10.0f;
            tintFilter.setColour(saturation, saturation, saturation);
        }
    }
}
