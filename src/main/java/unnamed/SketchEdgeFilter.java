/*
 * Scales edges with a ScaleFilter and feeds them to a sketch texture filter built from the sketch1
 * drawable. An OverlayNode overlays that texture result (slot 0) on a mask node (slot 1) and is
 * the group's output. Only CONTRAST_KEY is handled, and it sets the scale factor directly, with no
 * scaling.
 */
package unnamed;

import android.content.Context;

import top.cylenex.R;

public class SketchEdgeFilter extends FilterGroup {
    float edgeStrength = 8.0f;
    /**
     * Field initialisers run in order, so edgeStrength is already 8.0 when this filter is built.
     */
    ScaleFilter edgeFilter = new ScaleFilter(1, edgeStrength);

    public SketchEdgeFilter(Context context) {
        MaskNode maskNode = new MaskNode();
        SketchTextureFilter sketchTexture = new SketchTextureFilter(context, R.drawable.sketch1);
        OverlayNode overlayNode = new OverlayNode();
        edgeFilter.connect(sketchTexture);
        maskNode.connect(overlayNode);
        sketchTexture.connect(overlayNode);
        overlayNode.connect(sketchTexture, 0);
        overlayNode.connect(maskNode, 1);
        overlayNode.connect(this);
        addFilter(edgeFilter);
        addFilter(maskNode);
        addInput(sketchTexture);
        setOutput(overlayNode);
    }

    @Override
    public float getValue(String identifier) {
        if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            return edgeStrength;
        } else {
            return 0.0f;
        }
    }

    @Override
    public void setValue(String identifier, float value) {
        if (identifier.equals(FilterItem.CONTRAST_KEY)) {
            edgeStrength = value;
            edgeFilter.setScale(edgeStrength);
        }
    }
}
