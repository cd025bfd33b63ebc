/*
 * Builds a pencil-style group from a tint filter, a line filter, a gamma filter and two-input
 * nodes, in one of two layouts chosen by the blur flag. In both layouts the tint feeds the line
 * filter, and the line result is combined with a second source: a soft-focus group when blur is
 * set, otherwise a mask node. A BlendNode then mixes that result with the gamma output to form the
 * group's output. Three UI keys map onto gamma, line size and tint lightness.
 */
package unnamed;

import android.content.Context;

public class ColorPencilEffect extends FilterGroup {
    GammaFilter gammaFilter;
    LineFilter lineFilter;

    /**
     * Line size handed to LineFilter. LEVELS_KEY reads it back as radius - 3, so the default 5
     * shows as 2.
     */
    int radius = 5;
    float gamma = 1.3f;
    float lightness;
    TintFilter tintFilter;

    public ColorPencilEffect(Context context, boolean blur) {
        // With blur, lightness starts at 0.6 and LineFilter gets 0.17 and 0.7. Without blur,
        // lightness is 0.35, LineFilter gets 0.27 and 0.9, and the mask/AddNode pair takes the
        // place of soft focus/OverlayNode.
        if (blur) {
            lightness = 0.6f;
            tintFilter = new TintFilter(new float[]{lightness, lightness, lightness}, 1.0f);
            SoftFocusFilter softFocusFilter = new SoftFocusFilter();
            lineFilter = new LineFilter(0.17f, 0.7f, radius);
            OverlayNode overlayNode = new OverlayNode();
            tintFilter.connect(lineFilter);
            lineFilter.connect(overlayNode);
            softFocusFilter.connect(overlayNode);
            overlayNode.connect(lineFilter, 0);
            overlayNode.connect(softFocusFilter, 1);
            gammaFilter = new GammaFilter(gamma);
            BlendNode blendNode = new BlendNode();
            overlayNode.connect(blendNode);
            gammaFilter.connect(blendNode);
            blendNode.connect(this);
            blendNode.connect(overlayNode, 0);
            blendNode.connect(gammaFilter, 1);
            addFilter(softFocusFilter);
            addFilter(tintFilter);
            addFilter(gammaFilter);
            addInput(lineFilter);
            addInput(overlayNode);
            setOutput(blendNode);
            // This return keeps the non-blur wiring below from also running on the same group.
            return;
        }
        lightness = 0.35f;
        tintFilter = new TintFilter(new float[]{lightness, lightness, lightness}, 1.0f);
        MaskNode maskNode = new MaskNode();
        lineFilter = new LineFilter(0.27f, 0.9f, radius);
        AddNode addNode = new AddNode();
        tintFilter.connect(lineFilter);
        lineFilter.connect(addNode);
        maskNode.connect(addNode);
        addNode.connect(lineFilter, 0);
        addNode.connect(maskNode, 1);
        gammaFilter = new GammaFilter(gamma);
        BlendNode blendNode = new BlendNode();
        addNode.connect(blendNode);
        gammaFilter.connect(blendNode);
        blendNode.connect(this);
        blendNode.connect(addNode, 0);
        blendNode.connect(gammaFilter, 1);
        addFilter(maskNode);
        addFilter(tintFilter);
        addFilter(gammaFilter);
        addInput(lineFilter);
        addInput(addNode);
        setOutput(blendNode);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            // A gamma of 1.3 reads as 13, and setValue divides by 10, so the two round-trip.
            return gamma * 10.0f;
        } else if (identifier.equals(FilterItem.LEVELS_KEY)) {
            return radius - 3;
        } else if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            return lightness * 10.0f;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.SATURATION_KEY)) {
            gamma = value / 10.0f;
            gammaFilter.setGamma(gamma);
        } else if (identifier.equals(FilterItem.LEVELS_KEY)) {
            // The cast truncates, so 2.7 gives radius 5 and any fraction of the slider value is
            // dropped.
            radius = (int) (3 + value);
            lineFilter.setLineSize(radius);
        } else if (identifier.equals(FilterItem.LEVELS_KEY)) {
            radius = (int) (value + 3);
            lineFilter.setLineSize(radius);
        } else if (identifier.equals(FilterItem.BRIGHTNESS_KEY)) {
            lightness = value / 10.0f;
            // All three tint channels get the same value, which keeps the tint grey.
            tintFilter.setColour(lightness, lightness, lightness);
        }
    }
}
