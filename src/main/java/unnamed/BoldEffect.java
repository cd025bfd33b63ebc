/*
 * Builds a filter graph in which the input is blurred, tinted, and passed to lineFilter. That
 * result is combined with sketchLayer in sketchBlend at slots 0 and 1, then passed through
 * imageSource. blendFilter takes imageSource at slot 0 and a gamma pass at slot 1, and its output
 * goes to this group. blurFilter, sketchLayer and gammaFilter are registered as initial filters,
 * so all three read the group input. getValue and setValue convert between slider values and the
 * four parameters using linear formulas that invert each other.
 */
package unnamed;

import android.content.Context;

public class BoldEffect extends FilterGroup {

  GammaFilter gammaFilter;

  SmoothFilter blurFilter;
  TintFilter tintFilter;
  LineFilter lineFilter;

  /**
   * These defaults are what getValue reports before any change: LEVELS 2, SATURATION 13,
   * BRIGHTNESS 6, CONTRAST 2.
   */
  int levels = 5;
  float gamma = 1.3f;
  float edgeStrength = 0.35f;
  float radius = 2;
  public BoldEffect(Context context, int resourceId, int blendType) {
    blurFilter = new SmoothFilter(1, radius);
    tintFilter = new TintFilter(new float[]{edgeStrength, edgeStrength, edgeStrength}
            , 1
        );
    lineFilter = new LineFilter(0.27f, 0.9f, levels);
    SketchBlendNode sketchBlend = new SketchBlendNode();

    SketchLayerFilter sketchLayer = new SketchLayerFilter();
    blurFilter.addTarget(tintFilter);
    tintFilter.addTarget(lineFilter);

    // chain the composite filters
    lineFilter.addTarget(sketchBlend);
    sketchLayer.addTarget(sketchBlend);

    // hand over the edge-texture to the blending filter
    sketchBlend.registerFilterLocation(lineFilter, 0);
    sketchBlend.registerFilterLocation(sketchLayer, 1);

    final ImageSourceFilter imageSource = new ImageSourceFilter(context, resourceId, blendType);
    gammaFilter = new GammaFilter(gamma);

    FilterNode blendFilter = new BlendNode();
    // sketchBlend's output goes on to imageSource, and imageSource reaches this group only through
    // blendFilter.
    sketchBlend.addTarget(imageSource);
    imageSource.addTarget(blendFilter);

    gammaFilter.addTarget(blendFilter);

    blendFilter.addTarget(this);
    blendFilter.registerFilterLocation(imageSource, 0);
    blendFilter.registerFilterLocation(gammaFilter, 1);

    registerInitialFilter(blurFilter);
    registerInitialFilter(sketchLayer);

    registerFilter(tintFilter);
    // gammaFilter is registered as an initial filter, so it reads the raw group input rather than
    // any sketch output.
    registerInitialFilter(gammaFilter);
    registerFilter(sketchBlend);
    registerFilter(imageSource);
    registerFilter(lineFilter);
    registerTerminalFilter(blendFilter);
  }

  @Override
  public float getValue(String key) {
    // This reverses each formula in setValue, and an unknown key returns 0. For example,
    // edgeStrength 0.35 reads as (0.35 - 0.2) * 40 = 6.
    return key.equals(FilterItem.SATURATION_KEY) ? gamma * 10f :
        key.equals(FilterItem.LEVELS_KEY) ? levels - 3 :
            key.equals(FilterItem.BRIGHTNESS_KEY) ? ((edgeStrength - 0.2f) * 40f) :
                key.equals(FilterItem.CONTRAST_KEY) ? radius : 0f;
  }

  @Override
  public void setValue(String key, float value) {
    //for saturation
    if (key.equals(FilterItem.SATURATION_KEY)) {
      gamma = value / 10f;
      gammaFilter.setGamma(gamma);
    } else if (key.equals(FilterItem.LEVELS_KEY)) {
      // The cast truncates, so a value of 2.7 gives levels 5 and getValue then reports 2; the
      // fractional part is lost.
      levels = (int) (3.0f + value);
      lineFilter.setLevels(levels);
    } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      // A value of 6 gives 0.2 + 0.15 = 0.35, and this same strength is written to all three tint
      // channels.
      edgeStrength = 0.2f + value / 40.0f;/// edge strength
      tintFilter.setTint(edgeStrength, edgeStrength, edgeStrength);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      radius = value;/// radius
      blurFilter.setRadius(value);
    }
  }
}
