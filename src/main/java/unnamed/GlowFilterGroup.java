/*
 * Runs the input through colorAdjust and then a Sketch3Effect, and blends that at slot 0 with a
 * gamma pass at slot 1; the blend's output is this group's output. The SATURATION key controls the
 * gamma strength, scaled by 10. BRIGHTNESS and CONTRAST are passed on to colorAdjust, and other
 * keys read as 0 and are ignored on set.
 */
package unnamed;

import android.content.Context;

public class GlowFilterGroup extends FilterGroup {

  ColorAdjustFilter colorAdjust = new ColorAdjustFilter();
  GammaFilter gammaFilter;
  /**
   * The default of 0.9 reads back as 9 through SATURATION_KEY.
   */
  float strength = 0.90f;

  /**
   * The colour-adjusted sketch is blended with a gamma pass that reads the raw input directly,
   * because gammaFilter is an initial filter.
   */
  public GlowFilterGroup(Context context, int resourceId, int blendType) {

    Sketch3Effect sketch = new Sketch3Effect(context, resourceId, blendType);

    gammaFilter = new GammaFilter(strength);

    FilterNode blend = new BlendNode();
    colorAdjust.addTarget(sketch);
    sketch.addTarget(blend);
    gammaFilter.addTarget(blend);
    blend.addTarget(this);


    blend.registerFilterLocation(sketch, 0);
    blend.registerFilterLocation(gammaFilter, 1);

    registerInitialFilter(colorAdjust);
    registerFilter(sketch);
    registerInitialFilter(gammaFilter);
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
      // For example, a value of 12 gives a gamma of 1.2, which is written straight to the live
      // filter.
      strength = value / 10f;
      gammaFilter.setGamma(strength);
    } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      colorAdjust.setValue(key, value);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      colorAdjust.setValue(key, value);
    }
  }
}
