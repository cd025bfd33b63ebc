package unnamed;

import android.content.Context;

public class BoldEffect extends FilterGroup {

  GammaFilter opacityFilter;

  SmoothFilter lineFilter;
  TintFilter colorMatrixFilter;
  LineFilter thresholdFilter;

  int levels = 5;
  float scale = 1.3f;
  float edgeStrength = 0.35f;
  float radius = 2;
  public BoldEffect(Context context, int displayRatio, int blendType) {
    lineFilter = new SmoothFilter(1, radius);
    colorMatrixFilter = new TintFilter(new float[]{edgeStrength, edgeStrength, edgeStrength}
            , 1
        );
    thresholdFilter = new LineFilter(0.27f, 0.9f, levels);
    // Path: blur, then tint, then the line filter into sketch blend slot 0, with the sketch layer
    // in slot 1. That result goes through the image source into the final blend slot 0, with a
    // gamma pass of the input in slot 1.
    SketchBlendNode sketchChain = new SketchBlendNode();

    SketchLayerFilter tSource = new SketchLayerFilter();
    lineFilter.addTarget(colorMatrixFilter);
    colorMatrixFilter.addTarget(thresholdFilter);

    // chain the composite filters
    thresholdFilter.addTarget(sketchChain);
    tSource.addTarget(sketchChain);

    // hand over the edge-texture to the blending filter
    sketchChain.registerFilterLocation(thresholdFilter, 0);
    sketchChain.registerFilterLocation(tSource, 1);

    final ImageSourceFilter imageSource = new ImageSourceFilter(context, displayRatio, blendType);
    opacityFilter = new GammaFilter(scale);

    FilterNode blendFilter = new BlendNode();
    sketchChain.addTarget(imageSource);
    imageSource.addTarget(blendFilter);

    opacityFilter.addTarget(blendFilter);

    blendFilter.addTarget(this);
    blendFilter.registerFilterLocation(imageSource, 0);
    blendFilter.registerFilterLocation(opacityFilter, 1);

    registerInitialFilter(lineFilter);
    registerInitialFilter(tSource);

    registerFilter(colorMatrixFilter);
    registerInitialFilter(opacityFilter);
    registerFilter(sketchChain);
    registerFilter(imageSource);
    registerFilter(thresholdFilter);
    registerTerminalFilter(blendFilter);
  }

  @Override
  public float getValue(String key) {
    // Inverse of setValue. The defaults read as saturation 13, levels 2, brightness 6 and contrast
    // 2.
    return key.equals(FilterItem.SATURATION_KEY) ? scale * 10f :
        key.equals(FilterItem.LEVELS_KEY) ? levels - 3 :
            key.equals(FilterItem.BRIGHTNESS_KEY) ? ((edgeStrength - 0.2f) * 40f) :
                key.equals(FilterItem.CONTRAST_KEY) ? radius : 0f;
  }

  @Override
  public void setValue(String key, float value) {
    //for saturation
    if (key.equals(FilterItem.SATURATION_KEY)) {
      // Slider mappings: gamma = v / 10, levels = 3 + v truncated (2.7 gives 5), edge tint = 0.2 +
      // v / 40 (6 gives 0.35), and blur radius = v unchanged.
      scale = value / 10f;
      opacityFilter.setGamma(scale);
    } else if (key.equals(FilterItem.LEVELS_KEY)) {
      levels = (int) (3.0f + value);
      thresholdFilter.setLevels((float) levels);
    } else if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      edgeStrength = 0.2f + value / 40.0f;/// edge strength
      colorMatrixFilter.setTint(edgeStrength, edgeStrength, edgeStrength);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      radius = value;/// radius
      lineFilter.setRadius(value);
    }
  }
}
