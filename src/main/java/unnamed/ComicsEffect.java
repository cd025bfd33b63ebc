package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import top.cylenex.R;

public class ComicsEffect extends FilterGroup {
  FilterChain chain = new FilterChain();

  public ComicsEffect(Context context) {
    SmoothFilter smoothFilter = new SmoothFilter(1, 1);
    BitmapTextureFilter tSource = new BitmapTextureFilter();
    // The comics bitmap is decoded on every construction and fed to tSource together with the
    // smoothed image.
    Bitmap bitmap = BitmapLoader.loadBitmap(context, R.raw.comics);
    tSource.setBitmap(bitmap);

    chain.addTarget(smoothFilter);
    smoothFilter.addTarget(tSource);
    tSource.addTarget(this);

    registerInitialFilter(chain);
    registerFilter(smoothFilter);
    registerTerminalFilter(tSource);
  }

  @Override
  public float getValue(String key) {
    // All settings pass straight to chain, so only keys FilterChain knows have any effect.
    return chain.getValue(key);
  }

  @Override
  public void setValue(String key, float value) {
    chain.setValue(key, value);
  }
}
