/*
 * Passes a SmoothFilter through a line filter into a texture source built from the water drawable.
 * A BlendNode then mixes that texture result (slot 0) with a gamma filter (slot 1) to form the
 * output. SATURATION_KEY maps to the gamma intensity scaled by 10, and CONTRAST_KEY to the
 * smoothing radius with no scaling.
 */
package unnamed;

import android.content.Context;

import top.cylenex.R;

public class WaterRippleFilter extends FilterGroup {
    float intensity = 1.0f;
    GammaFilter gammaFilter;
    SmoothFilter blurFilter;
    float waveScale = 4.0f;

    public WaterRippleFilter(Context context) {
        // waveScale is already initialised when the constructor runs, so the radius starts at 4.
        blurFilter = new SmoothFilter(2, waveScale);
        TextureSourceFilter textureFilter = new TextureSourceFilter(context, R.drawable.water, 1);
        LineFilter lineFilter = new LineFilter(0.01f, 1.0f, 25.0f);
        gammaFilter = new GammaFilter(intensity);
        blurFilter.connect(lineFilter);
        lineFilter.connect(textureFilter);
        BlendNode blendNode = new BlendNode();
        textureFilter.connect(blendNode);
        gammaFilter.connect(blendNode);
        blendNode.connect(textureFilter, 0);
        blendNode.connect(gammaFilter, 1);
        blendNode.connect(this);
        addFilter(blurFilter);
        addFilter(gammaFilter);
        addInput(lineFilter);
        addInput(textureFilter);
        setOutput(blendNode);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            return intensity * 10.0f;
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            return waveScale;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            intensity = value / 10.0f;
            gammaFilter.setGamma(intensity);
        } else if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            waveScale = value;
            // value and waveScale are equal here, so getValue returns whatever was last set.
            blurFilter.setRadius(value);
        }
    }
}
