/*
 * Passes the input through colorAdjust, then a radius-2 smoothFilter, then an ImageSourceFilter
 * with blend type 1. Only BRIGHTNESS and CONTRAST are forwarded to colorAdjust. SATURATION reads
 * as 0 and setting it does nothing here.
 */
package unnamed;

import android.content.Context;

public class Grunge2Effect extends FilterGroup {
  ColorAdjustFilter colorAdjust = new ColorAdjustFilter();

  /**
   * The smoothing radius and blend type are fixed when the group is built and have no setter.
   */
  public Grunge2Effect(Context context, int resourceId) {
    float radius = 2f;
    SmoothFilter smoothFilter = new SmoothFilter(1,
        radius);
    ImageSourceFilter imageSource = new ImageSourceFilter(
        context, resourceId, 1);
    colorAdjust.addTarget(smoothFilter);
    smoothFilter.addTarget(imageSource);
    imageSource.addTarget(this);
    // colorAdjust is the entry point, and imageSource is the output wired to this group.
    registerInitialFilter(colorAdjust);
    registerFilter(smoothFilter);
    registerTerminalFilter(imageSource);
  }

  @Override
  public float getValue(String key) {
    return key.equals(FilterItem.BRIGHTNESS_KEY) ? colorAdjust.getValue(key)
        : key.equals(FilterItem.CONTRAST_KEY) ? colorAdjust.getValue(key) : 0;
  }

  @Override
  public void setValue(String key, float value) {
    if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      colorAdjust.setValue(key, value);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      colorAdjust.setValue(key, value);
    }
  }
}
