/*
 * Takes the group's output from the shaded filter at the end of a scale, line and duplicate chain.
 * getValue reports strength times 10 for SATURATION_KEY, so the default 1.0 reads as 10, and
 * returns 0 for all other keys. setValue divides by 10 and passes the result to the field's gamma
 * filter.
 */
package unnamed;

import android.content.Context;

import top.cylenex.R;

/**
 * Scaled line art is duplicated into a shaded filter built with IMAGE_MODE and blend enabled.
 */
public class SketchShadowFilter extends FilterGroup {
    float strength = 1.0f;
    /**
     * This is initialised after strength, so the gamma filter starts at 1.0.
     */
    GammaFilter gammaFilter = new GammaFilter(strength);

    public SketchShadowFilter(Context context) {
        ScaleFilter scaleFilter = new ScaleFilter(1, 5.0f);
        ShadedFilter shade = new ShadedFilter(context, R.drawable.sketch1, 2, FilterItem.IMAGE_MODE, true);
        LineFilter lineFilter = new LineFilter(0.3f, 1.0f, 45.0f);
        DuplicateFilter duplicateFilter = new DuplicateFilter(2);
        scaleFilter.connect(lineFilter);
        lineFilter.connect(duplicateFilter);
        duplicateFilter.connect(shade);
        shade.connect(this);
        addFilter(scaleFilter);
        addInput(duplicateFilter);
        addInput(lineFilter);
        setOutput(shade);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            return strength * 10.0f;
        }
        if (identifier.equals(FilterItem.LEVELS_KEY)) {
            return 0.0f;
        }
        return 0.0f;
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            strength = value / 10.0f;
            gammaFilter.setGamma(strength);
        } else if (identifier.equals(FilterItem.LEVELS_KEY)) {
        }
    }
}
