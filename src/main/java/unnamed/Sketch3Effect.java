/*
 * Smooths the colour-adjusted input with radius 2 and feeds it to subBlend at slot 0. edgeGroup,
 * also an initial filter, reads the raw input and feeds slot 1. subBlend's result goes through a
 * TextureSourceFilter configured by the resource id and blend type, and then to this group. All
 * settings are passed straight to colorAdjust.
 */
package unnamed;

import android.content.Context;

public class Sketch3Effect extends FilterGroup {
  ColorAdjustFilter colorAdjust = new ColorAdjustFilter();

  public Sketch3Effect(Context context, int resourceId, int blendType) {
    EdgeGroupFilter edgeGroup = new EdgeGroupFilter();
    SmoothFilter smoothFilter = new SmoothFilter(1, 2f);
    FilterNode subBlend = new SubBlendNode();
    // This is the group's last stage, so the texture-source step is applied after the edge blend.
    TextureSourceFilter textureSource = new TextureSourceFilter(context, resourceId, blendType);
    colorAdjust.addTarget(smoothFilter);
    smoothFilter.addTarget(subBlend);
    edgeGroup.addTarget(subBlend);
    subBlend.addTarget(textureSource);
    subBlend.registerFilterLocation(smoothFilter, 0);
    subBlend.registerFilterLocation(edgeGroup, 1);//add edge
    textureSource.addTarget(this);

    registerInitialFilter(colorAdjust);
    registerInitialFilter(edgeGroup);
    registerFilter(smoothFilter);
    registerFilter(subBlend);
    registerTerminalFilter(textureSource);
  }

  @Override
  public float getValue(String key) {
    // Only the colour adjustment is adjustable; the smoothing and edge strengths stay fixed.
    return colorAdjust.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    colorAdjust.setValue(key, value);
  }
}
