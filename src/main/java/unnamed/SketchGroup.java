/*
 * Feeds the colour-adjusted image into slot 0 of subBlend and an edge pass of the raw input, with
 * threshold 0.2, into slot 1. The blend result goes through a HalftoneFilter built from the given
 * pattern resource and scaling, and then to this group. All settings go to colorAdjust.
 */
package unnamed;

import android.content.Context;

public class SketchGroup extends FilterGroup {
  ColorAdjustFilter colorAdjust;

  public SketchGroup(Context context, int resourceId, int scaling) {
    colorAdjust = new ColorAdjustFilter();
    EdgeFilter edgeFilter = new EdgeFilter(0.2f);
    FilterNode subBlend = new SubBlendNode();
    colorAdjust.addTarget(subBlend);
    edgeFilter.addTarget(subBlend);
    subBlend.registerFilterLocation(colorAdjust, 0);
    subBlend.registerFilterLocation(edgeFilter, 1);
    HalftoneFilter halftoneFilter = new HalftoneFilter(context, resourceId, scaling);
    subBlend.addTarget(halftoneFilter);
    halftoneFilter.addTarget(this);
    registerInitialFilter(colorAdjust);
    registerInitialFilter(edgeFilter);
    registerFilter(subBlend);
    registerTerminalFilter(halftoneFilter);
  }

  @Override
  public float getValue(String key) {
    return colorAdjust.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    colorAdjust.setValue(key, value);
  }
}
