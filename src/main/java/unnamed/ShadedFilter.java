/*
 * Picks the source filter from type: sketch source, texture source, or otherwise image source, all
 * built from the same context, resource and blend type. With blend set, a smooth filter feeds that
 * source directly and the source is the output. Without blend, a BlendNode mixes the source (slot
 * 0) with a gamma filter (slot 1) and becomes the output. SATURATION_KEY maps to the gamma
 * intensity times 10, and every other key goes to the colour adjustment.
 */
package unnamed;

import android.content.Context;

public class ShadedFilter extends FilterGroup {
    ColorAdjustFilter colorAdjust;
    GammaFilter gammaFilter;
    float sharpness = 1.0f;
    float intensity = 1.0f;

    public ShadedFilter(Context context, int resourceId, int blendType, int type, boolean blend) {
        Filter imageSource;
        if (type == FilterItem.SKETCH_MODE) {
            imageSource = new SketchSourceFilter(context, resourceId, blendType);
        } else if (type == FilterItem.TEXTURE_MODE) {
            imageSource = new TextureSourceFilter(context, resourceId, blendType);
        } else {
            imageSource = new ImageSourceFilter(context, resourceId, blendType);
        }
        if (blend) {
            colorAdjust = new ColorAdjustFilter();
            SmoothFilter smooth = new SmoothFilter(1, 2.0f);
            colorAdjust.addInput(smooth);
            smooth.connect(imageSource);
            imageSource.connect(this);
            addFilter(colorAdjust);
            addInput(smooth);
            setOutput(imageSource);
        } else {
            colorAdjust = new ColorAdjustFilter();
            SmoothFilter smooth = new SmoothFilter(1, 2.0f);
            FilterNode blendNode = new BlendNode();
            gammaFilter = new GammaFilter(intensity);
            imageSource.connect(blendNode);
            gammaFilter.connect(blendNode);
            blendNode.connect(imageSource, 0);
            blendNode.connect(gammaFilter, 1);
            colorAdjust.addInput(smooth);
            smooth.connect(imageSource);
            blendNode.connect(this);
            addFilter(colorAdjust);
            addFilter(gammaFilter);
            addInput(smooth);
            addInput(imageSource);
            setOutput(blendNode);
        }
    }

    @Override
    public float getValue(String key) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            // An intensity of 1.0 reads as 10, and setValue divides by 10 to go back.
            return 10.0f * intensity;
        } else {
            return colorAdjust.getValue(key);
        }
    }

    @Override
    public void setValue(String key, float value) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            intensity = value / 10.0f;
            gammaFilter.setGamma(intensity);
        } else {
            colorAdjust.setValue(key, value);
        }
    }
}
