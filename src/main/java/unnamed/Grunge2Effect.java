package unnamed;

import android.content.Context;

/**
 * Smooths the input and then passes it through an image source. Only brightness and contrast are
 * exposed; other keys read 0 and are ignored on set.
 */
public class Grunge2Effect extends FilterGroup {
  FilterChain chain = new FilterChain();

  public Grunge2Effect(Context context, int displayRatio) {
    float blendfactor = 2f;
    SmoothFilter smoothFilter = new SmoothFilter(1,
        blendfactor);
    ImageSourceFilter imageSource = new ImageSourceFilter(
        context, displayRatio, 1);
    chain.addTarget(smoothFilter);
    smoothFilter.addTarget(imageSource);
    imageSource.addTarget(this);
    // chain is the entry point, and imageSource is the output wired to this group.
    registerInitialFilter(chain);
    registerFilter(smoothFilter);
    registerTerminalFilter(imageSource);
  }

  @Override
  public float getValue(String key) {
    return key.equals(FilterItem.BRIGHTNESS_KEY) ? chain.getValue(key)
        : key.equals(FilterItem.CONTRAST_KEY) ? chain.getValue(key) : 0;
  }

  @Override
  public void setValue(String key, float value) {
    if (key.equals(FilterItem.BRIGHTNESS_KEY)) {
      chain.setValue(key, value);
    } else if (key.equals(FilterItem.CONTRAST_KEY)) {
      chain.setValue(key, value);
    }
  }
}
