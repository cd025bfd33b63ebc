/*
 * Chains grain noise, a tone curve and a gamma filter in series. The gamma filter is the group's
 * output, and a colour adjustment takes the noise filter as its input. LEVELS_KEY goes to the
 * grain amount (scaled by 1000) and SATURATION_KEY to the gamma value (scaled by 10). CONTRAST_KEY
 * and BRIGHTNESS_KEY are routed to the colour adjustment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

public class CurveFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust;
    float grain = 0.003f;
    float opacity = 0.8f;
    GrainNoiseFilter noiseFilter = new GrainNoiseFilter(grain);
    GammaFilter gammaFilter;

    public CurveFilter(Context context) {
        // The same three-point array is passed for all four curve arguments, so every curve shares
        // these control points.
        Point[] points = {new Point(122, 0), new Point(123, 255), new Point(255, 255)};
        ToneCurveFilter toneCurve = new ToneCurveFilter(points, points, points, points);
        colorAdjust = new ColorAdjustFilter();
        gammaFilter = new GammaFilter(opacity);
        colorAdjust.addInput(noiseFilter);
        noiseFilter.connect(toneCurve);
        toneCurve.connect(gammaFilter);
        gammaFilter.connect(this);
        addFilter(colorAdjust);
        addInput(noiseFilter);
        addInput(toneCurve);
        setOutput(gammaFilter);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.LEVELS_KEY)) {
            // The default grain of 0.003 reads as 3, and setValue divides by 1000 to go back.
            return grain * 1000.0f;
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            // The contrast key maps onto the colour adjustment's saturation key.
            return colorAdjust.getValue(FilterItem.SATURATION_KEY);
        } else if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            return colorAdjust.getValue(FilterItem.BRIGHTNESS_KEY);
        } else if (identifier.equals(FilterItem.SATURATION_KEY)) {
            return opacity * 10.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.LEVELS_KEY)) {
            grain = value / 1000.0f;
            noiseFilter.setNoise(grain);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            // This is the set side of the key remap that getValue reads through.
            colorAdjust.setValue(FilterItem.SATURATION_KEY, value);
        } else if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            colorAdjust.setValue(FilterItem.BRIGHTNESS_KEY, value);
        } else if (identifier.equals(FilterItem.SATURATION_KEY)) {
            // Opacity is the gamma filter's value: a slider value of 8 restores the initial 0.8.
            opacity = value / 10.0f;
            gammaFilter.setGamma(opacity);
        }
    }
}
