/*
 * Sends the input through colorAdjust into a SmoothedFilter, which feeds slot 0 of a blend; a
 * gamma pass of the raw input feeds slot 1. The blend's output goes to this group. SATURATION sets
 * the gamma strength as value / 10, and BRIGHTNESS and CONTRAST go to colorAdjust.
 */
package unnamed;

import android.content.Context;

public class GrungeEffect extends FilterGroup {

  ColorAdjustFilter colorAdjust = new ColorAdjustFilter();
  GammaFilter gammaFilter;
  /**
   * The default of 1.2 reads back as 12 through SATURATION_KEY.
   */
  float strength = 1.2f;

  public GrungeEffect(Context context, int resourceId, int blendType) {

    SmoothedFilter smoothed = new SmoothedFilter(context, resourceId, blendType);

    gammaFilter = new GammaFilter(strength);

    FilterNode blend = new BlendNode();
    colorAdjust.addTarget(smoothed);
    smoothed.addTarget(blend);
    gammaFilter.addTarget(blend);
    blend.addTarget(this);


    blend.registerFilterLocation(smoothed, 0);
    blend.registerFilterLocation(gammaFilter, 1);

    registerInitialFilter(colorAdjust);
    // gammaFilter is an initial filter, so it reads the group input in parallel with colorAdjust.
    registerInitialFilter(gammaFilter);
    registerFilter(smoothed);
    registerTerminalFilter(blend);
  }

  @Override
  public float getValue(String key) {
    return key.equals(FilterItem.SATURATION_KEY) ? strength * 10f :
        key.equals(FilterItem.BRIGHTNESS_KEY) ? colorAdjust.getValue(key) :
            key.equals(FilterItem.CONTRAST_KEY) ? colorAdjust.getValue(key) : 0f;
  }

  @Override
  public void setValue(String key, float value) {
    if (key.equals(FilterItem.SATURATION_KEY)) {
      // getValue multiplies strength by 10, so the two calls round-trip: a value of 12 gives 1.2,
      // which reads back as 12.
      strength = value / 10f;
      gammaFilter.setGamma(strength);
    } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      colorAdjust.setValue(key, value);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      colorAdjust.setValue(key, value);
    }
  }

}
