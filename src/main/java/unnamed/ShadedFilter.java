package unnamed;

import android.content.Context;

/**
 * Wraps a source filter chosen by type; with blend the source is the output, otherwise it is mixed
 * with a gamma pass.
 */
public class ShadedFilter extends FilterGroup {
    FilterChain filterGroup;
    GammaFilter gammaFilter;
    float sharpness = 1.0f;
    float intensity = 1.0f;

    public ShadedFilter(Context context, int resourceId, int secondResourceId, int type, boolean blend) {
        Filter imageSource;
        if (type == FilterItem.MODE_ONE) {
            imageSource = new SketchSourceFilter(context, resourceId, secondResourceId);
        } else if (type == FilterItem.MODE_TWO) {
            imageSource = new TextureSourceFilter(context, resourceId, secondResourceId);
        } else {
            imageSource = new ImageSourceFilter(context, resourceId, secondResourceId);
        }
        if (blend) {
            filterGroup = new FilterChain();
            SmoothFilter smooth = new SmoothFilter(1, 2.0f);
            filterGroup.addInput(smooth);
            smooth.connect(imageSource);
            // In both branches the smooth filter is the graph entry and must be registered as an
            // input.
            imageSource.connect(this);
            addFilter(filterGroup);
            addInput(smooth);
            setOutput(imageSource);
        } else {
            filterGroup = new FilterChain();
            SmoothFilter smooth = new SmoothFilter(1, 2.0f);
            FilterNode blendNode = new BlendNode();
            gammaFilter = new GammaFilter(intensity);
            imageSource.connect(blendNode);
            gammaFilter.connect(blendNode);
            blendNode.connect(imageSource, 0);
            blendNode.connect(gammaFilter, 1);
            filterGroup.addInput(smooth);
            smooth.connect(imageSource);
            blendNode.connect(this);
            addFilter(filterGroup);
            addFilter(gammaFilter);
            addInput(smooth);
            addInput(imageSource);
            setOutput(blendNode);
        }
    }

    @Override
    public float getValue(String key) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            return 10.0f * intensity;
        } else {
            return filterGroup.getValue(key);
        }
    }

    @Override
    public void setValue(String key, float value) {
        if (key.equals(FilterItem.SATURATION_KEY)) {
            // gammaFilter is created only when blend is false, so this key must not be set on a
            // blended instance.
            intensity = value / 10.0f;
            gammaFilter.setGamma(intensity);
        } else {
            filterGroup.setValue(key, value);
        }
    }
}
