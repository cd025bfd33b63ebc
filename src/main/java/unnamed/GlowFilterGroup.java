package unnamed;

import android.content.Context;

public class GlowFilterGroup extends FilterGroup {

  FilterChain colorAdjust = new FilterChain();
  GammaFilter alphaFilter;
  float strength = 0.90f;

  /**
   * The colour-adjusted sketch is blended with a gamma pass that reads the raw input directly,
   * because alphaFilter is an initial filter.
   */
  public GlowFilterGroup(Context context, int image1, int blendType) {

    Sketch3Effect isketch1 = new Sketch3Effect(context, image1, blendType);

    alphaFilter = new GammaFilter(strength);

    FilterNode blend = new BlendNode();
    colorAdjust.addTarget(isketch1);
    isketch1.addTarget(blend);
    alphaFilter.addTarget(blend);
    blend.addTarget(this);


    blend.registerFilterLocation(isketch1, 0);
    blend.registerFilterLocation(alphaFilter, 1);

    registerInitialFilter(colorAdjust);
    registerFilter(isketch1);
    registerInitialFilter(alphaFilter);
    registerTerminalFilter(blend);

  }

  @Override
  public float getValue(String key) {
    // The saturation slider drives gamma strength as value / 10, so the default 0.90 reads as 9.
    // Other keys go to colorAdjust or read 0.
    return key.equals(FilterItem.SATURATION_KEY) ? strength * 10f :
        key.equals(FilterItem.BRIGHTNESS_KEY) ? colorAdjust.getValue(key) :
            key.equals(FilterItem.CONTRAST_KEY) ? colorAdjust.getValue(key) : 0f;
  }

  @Override
  public void setValue(String key, float value) {
    if (key.equals(FilterItem.SATURATION_KEY)) {
      strength = value / 10f;
      alphaFilter.setGamma(strength);
    } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      colorAdjust.setValue(key, value);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      colorAdjust.setValue(key, value);
    }
  }
}
