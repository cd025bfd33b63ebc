package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import top.cylenex.R;

public class ComicsEffect extends FilterGroup {
  ColorAdjustFilter colorAdjust = new ColorAdjustFilter();

  public ComicsEffect(Context context) {
    SmoothFilter smoothFilter = new SmoothFilter(1, 1);
    BitmapTextureFilter textureFilter = new BitmapTextureFilter();
    // The comics bitmap is decoded on every construction and fed to textureFilter together with
    // the smoothed image.
    Bitmap bitmap = BitmapLoader.loadBitmap(context, R.raw.comics);
    textureFilter.setBitmap(bitmap);

    colorAdjust.addTarget(smoothFilter);
    smoothFilter.addTarget(textureFilter);
    textureFilter.addTarget(this);

    registerInitialFilter(colorAdjust);
    registerFilter(smoothFilter);
    registerTerminalFilter(textureFilter);
  }

  @Override
  public float getValue(String key) {
    // All settings pass straight to colorAdjust, so only keys ColorAdjustFilter knows have any
    // effect.
    return colorAdjust.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    colorAdjust.setValue(key, value);
  }
}
