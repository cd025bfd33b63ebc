/*
 * Draws a rounded rectangle in the tint colour with a soft shadow around it. Four corner pieces
 * share one shadowPath, drawn with a radial gradient, and four edge strips use a linear gradient.
 * The canvas is translated and rotated so the same top-left shapes serve every side. Setters only
 * store values and set dirty; draw then rebuilds bounds and the path from getBounds. Padding
 * reserves maxShadowSize on the sides and 1.5 times that on the top and bottom. The static
 * shadowRenderer must be assigned before draw runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import top.cylenex.R;

public class RoundedShadowDrawable extends Drawable {
  /**
   * About 0.7071. The term (1 - cos45) * radius adds corner padding; a radius of 10 adds about
   * 2.93.
   */
  static final double cos45Value = Math.cos(Math.toRadians(45.0));
  private final int shadowStartColor, shadowEndColor;
  final RectF bounds;
  final int insetShadow;
  private ColorStateList tintList;
  /**
   * Starts true so the first draw computes bounds and the shadow path.
   */
  private boolean dirty = true;
  Paint cornerPaint;
  Paint edgeShadowPaint, cornerShadowPaint;
  /**
   * After setShadowAndMaxShadowSize, both shadow sizes are even whole numbers and shadowSize is
   * never larger than maxShadowSize.
   */
  float cornerRadius, shadowSize, maxShadowSize;
  private boolean addPaddingForCorners = true;
  static RoundRectDrawer shadowRenderer;
  Path shadowPath;
  /**
   * How far the shadow ring extends beyond cornerRadius; it is derived from shadowSize and
   * insetShadow.
   */
  float shadowOffset;
  private boolean shadowSizeClamped = false;
  float maxExtent;

  /**
   * The order matters here. cornerPaint must exist before updateTint sets its colour, and
   * cornerShadowPaint must be configured before edgeShadowPaint copies it. The radius is rounded
   * half up, so 4.6 becomes 5. The shadow sizes are applied last because they read insetShadow.
   */
  RoundedShadowDrawable(Resources resources, ColorStateList backgroundColor,
                        float radius, float shadowSize, float maxShadowSize) {
    this.shadowStartColor = resources.getColor(R.color.cardview_shadow_start_color);
    this.shadowEndColor = resources.getColor(R.color.cardview_shadow_end_color);
    this.insetShadow = resources.getDimensionPixelSize(R.dimen.cardview_compat_inset_shadow);

    cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    updateTint(backgroundColor);
    cornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    cornerShadowPaint.setStyle(Paint.Style.FILL);
    this.cornerRadius = (int) (radius + 0.5f);
    bounds = new RectF();/// 圆角区域
    edgeShadowPaint = new Paint(cornerShadowPaint);
    edgeShadowPaint.setAntiAlias(false);
    setShadowAndMaxShadowSize(shadowSize, maxShadowSize);
  }

  /**
   * With maxShadowSize 4 and radius 10, this gives 6 + 2.93 = 8.93, which getPadding rounds up to
   * 9.
   */
  public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                               boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      return (float) (maxShadowSize * 1.5f + (1 - cos45Value) * cornerRadius);
    } else {
      return maxShadowSize * 1.5f;
    }
  }

  /**
   * Rounds half up, then steps an odd result down by one, so 3.4 gives 2, 3.6 gives 4 and 5 gives
   * 4. Callers reject negative values first.
   */
  private int roundToEven(float r) {
    int rf = (int) (r + 0.5f);
    if (rf % 2 == 1) {
      return rf - 1;
    }
    return rf;/// even
  }

  /**
   * Builds one top-left corner centred at the origin: a quarter ring between cornerRadius and
   * cornerRadius + shadowOffset. The radial gradient stays solid up to the inner radius and then
   * fades. For example, radius 8 and offset 8 give startRatio 0.5. The edge gradient runs from -r
   * + offset to -r - offset, solid for its first half.
   */
  private void buildShadowPath() {
    RectF r = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
    RectF r1 = new RectF(r);
    r1.inset(-shadowOffset, -shadowOffset);
    if (shadowPath == null) {
      shadowPath = new Path();
    } else {
      shadowPath.reset();
    }
    shadowPath.setFillType(Path.FillType.EVEN_ODD);
    // The path starts at (-r, 0), goes out to the outer radius, sweeps the outer arc to the top,
    // sweeps the inner arc back, and closes the quarter ring.
    shadowPath.moveTo(-cornerRadius, 0);
    shadowPath.rLineTo(-shadowOffset, 0);//incremental line 向corner外面多出shadowOffset
    shadowPath.arcTo(r1, 180, 90, false);
    shadowPath.arcTo(r, 270, -90, false);
    shadowPath.close();
    float startRatio = cornerRadius / (cornerRadius + shadowOffset);
    cornerShadowPaint.setShader(new RadialGradient(0, 0, cornerRadius + shadowOffset, new int[]{
        shadowStartColor, shadowStartColor, shadowEndColor
    }, new float[]{0f, startRatio, 1f}, Shader.TileMode.CLAMP));
    ///绘制edge shadow,corner外的边缘
    edgeShadowPaint.setShader(new LinearGradient(0, -cornerRadius + shadowOffset, 0,
        -cornerRadius - shadowOffset, new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
    edgeShadowPaint.setAntiAlias(false);
  }


  //draw shadow
  private void drawShadow(Canvas canvas) {
    final float edgeShadowTop = -cornerRadius - shadowOffset;
    final float inset = cornerRadius + insetShadow + shadowSize / 2;
    // For example, a width of 100 with an inset of 20 gives a strip 60 long; strips are skipped
    // when the bounds are too small for any gap.
    final boolean drawHorizontalEdges = bounds.width() - 2 * inset > 0;
    final boolean drawVerticalEdges = bounds.height() - 2 * inset > 0;
    ///=========top left
    int saved;
    saved = canvas.save();
    canvas.translate(bounds.left + inset, bounds.top + inset);
    canvas.drawPath(shadowPath, cornerShadowPaint);
    if (drawHorizontalEdges) {
      canvas.drawRect(0, edgeShadowTop, bounds.width() - 2 * inset, -cornerRadius, edgeShadowPaint);
    }
    canvas.restoreToCount(saved);
    //==========bottom right
    saved = canvas.save();
    canvas.translate(bounds.right - inset, bounds.bottom - inset);
    canvas.rotate(180f);
    canvas.drawPath(shadowPath, cornerShadowPaint);
    if (drawHorizontalEdges) {
      // This strip reaches -cornerRadius + shadowOffset instead of -cornerRadius, so it is
      // shadowOffset taller on the side facing the card than the other three.
      canvas.drawRect(0, edgeShadowTop, bounds.width() - 2 * inset, -cornerRadius + shadowOffset,
          edgeShadowPaint);
    }
    canvas.restoreToCount(saved);
    //==========left bottom
    saved = canvas.save();
    canvas.translate(bounds.left + inset, bounds.bottom - inset);
    canvas.rotate(270f);
    canvas.drawPath(shadowPath, cornerShadowPaint);
    if (drawVerticalEdges)
    {
      canvas.drawRect(0, edgeShadowTop, bounds.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
    }
    canvas.restoreToCount(saved);
    //=========top right
    saved = canvas.save();
    canvas.translate(bounds.right - inset, bounds.top + inset);
    canvas.rotate(90f);
    canvas.drawPath(shadowPath, cornerShadowPaint);
    if (drawVerticalEdges) {
      canvas.drawRect(0, edgeShadowTop, bounds.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
    }
    canvas.restoreToCount(saved);
  }

  public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // This uses the same corner term as the vertical padding, but the shadow part is not
      // multiplied by 1.5.
      return (float) (maxShadowSize + (1 - cos45Value) * cornerRadius);
    } else {
      return maxShadowSize;
    }
  }

  private void updateTint(ColorStateList tint) {
    // A null tint becomes transparent, so tintList is never null after construction, which
    // onStateChange relies on.
    tintList = tint == null ? ColorStateList.valueOf(Color.TRANSPARENT) : tint;
    cornerPaint.setColor(tintList.getColorForState(getState(), tintList.getDefaultColor()));
  }

  /**
   * Shrinks the area by maxShadowSize on the sides and by 1.5 times that on the top and bottom,
   * which matches the padding without the corner term. For bounds 0 to 200 with a max of 4, left
   * is 4 and top is 6.
   */
  private void updateBounds(Rect bounds) {
    this.bounds.set(bounds.left + maxShadowSize, bounds.top + 1.5f * maxShadowSize,
        bounds.right - maxShadowSize, bounds.bottom - 1.5f * maxShadowSize);
    //update shadow
    buildShadowPath();
  }



  float getCornerRadius() {
    return cornerRadius;
  }

  ColorStateList getTintList() {
    return tintList;
  }

  /**
   * Negative values throw. Values are rounded half up, and a value that rounds to the current
   * radius changes nothing.
   */
  void setCornerRadius(float radius) {
    if (radius < 0) {/// valid data
      throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
    }
    radius = (int) (radius + 0.5f);
    if (cornerRadius != radius) {
      cornerRadius = radius;
      dirty = true;
      invalidateSelf();
    }
  }

  /**
   * Both sizes are validated, rounded to even, and shadowSize is clamped to the maximum. If the
   * rounded pair is unchanged, nothing happens. For example, shadowSize 4 with insetShadow 2 gives
   * a shadowOffset of (int)(6 + 2 + 0.5) = 8.
   */
  void setShadowAndMaxShadowSize(float shadowSize, float maxShadowSize) {
    if (shadowSize < 0) {
      throw new IllegalArgumentException("Invalid shadow size " + shadowSize +
          ". Must be >= 0");
    }
    if (maxShadowSize < 0) {
      throw new IllegalArgumentException("Invalid max shadow size " + maxShadowSize +
          ". Must be >= 0");
    } ///valid shadow size

    shadowSize = roundToEven(shadowSize); // paranoid caller
    maxShadowSize = roundToEven(maxShadowSize); // paranoid caller ///把这两个参数整数化
    if (shadowSize > maxShadowSize) {
      shadowSize = maxShadowSize;
      if (!shadowSizeClamped) {
        shadowSizeClamped = true;
      }
    }
    // The comparison happens after rounding, so 3.6 and 4 count as the same size.
    if (this.shadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
      return; ///unchanged
    }
    this.shadowSize = shadowSize;
    this.maxShadowSize = maxShadowSize;
    this.shadowOffset = (int) (shadowSize * 1.5f + insetShadow + .5f);
    maxExtent = maxShadowSize + insetShadow;
    dirty = true;
    invalidateSelf();
  }

  /**
   * Only the paint colour changes, so the cached path stays valid and dirty is not set.
   */
  void setBackgroundTint(ColorStateList tint) {
    updateTint(tint);
    invalidateSelf();
  }

  void applyPadding(Rect result) {
    getPadding(result);
  }


  public void setAddPaddingForCorners(boolean addPaddingForCorners) {
    this.addPaddingForCorners = addPaddingForCorners;
    invalidateSelf();
  }

  float getShadowSize() {
    return shadowSize;
  }

  /**
   * Passes the current maximum so the rounding and clamping rules apply again.
   */
  void setShadowSize(float size) {
    setShadowAndMaxShadowSize(size, maxShadowSize);
  }

  float getMaxShadowSize() {
    return maxShadowSize;
  }

  void setMaxShadowSize(float size) {
    setShadowAndMaxShadowSize(shadowSize, size);
  }

  /**
   * With maxShadowSize 4, radius 8 and inset 2, this gives max(4, 12) * 2 + 6 * 2 = 36.
   */
  float getMinWidth() {
    final float content = 2 *
        Math.max(maxShadowSize, cornerRadius + insetShadow + maxShadowSize / 2);
    return content + (maxShadowSize + insetShadow) * 2;
  }

  float getMinHeight() {
    // With the same values, this gives max(4, 13) * 2 + (6 + 2) * 2 = 42; vertical sizes use the
    // 1.5 factor.
    final float content = 2 *
        Math.max(maxShadowSize, cornerRadius + insetShadow + maxShadowSize * 1.5f / 2);
    return content + (maxShadowSize * 1.5f + insetShadow) * 2;
  }

  ///=============================OVERRIDE ======
  @Override
  public void draw(Canvas canvas) {
    // Bounds and the path are rebuilt lazily here. The shadow is drawn shifted down by shadowSize
    // / 2, and the shift is undone so the rectangle itself sits exactly on the bounds.
    if (dirty) {
      updateBounds(getBounds());
      dirty = false;
    }
    float shadowTranslation = shadowSize / 2;
    canvas.translate(0, shadowTranslation);

    drawShadow(canvas);
    canvas.translate(0, -shadowTranslation);
    shadowRenderer.drawRoundRect(canvas, bounds, cornerRadius, cornerPaint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Alpha goes to all three paints, while setColorFilter below affects only the rectangle and
    // not the shadow.
    cornerPaint.setAlpha(alpha);
    cornerShadowPaint.setAlpha(alpha);
    edgeShadowPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    cornerPaint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Both offsets are rounded up to whole pixels. The padding is symmetric on each axis, and this
   * method always returns true.
   */
  @Override
  public boolean getPadding(Rect padding) {
    ///calc padding for vertical and horizontal

    final int vOffset = (int) Math.ceil(calculateVerticalPadding(
        maxShadowSize, cornerRadius, addPaddingForCorners));
    final int hOffset = (int) Math.ceil(calculateHorizontalPadding(maxShadowSize,
        cornerRadius, addPaddingForCorners));
    padding.set(hOffset, vOffset, hOffset, vOffset);
    return true;
  }

  @Override
  public boolean isStateful() {
    return (tintList != null && tintList.isStateful()) ||
        super.isStateful();
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    // Only sets dirty; the geometry is recomputed on the next draw.
    super.onBoundsChange(bounds);
    dirty = true;
  }

  @Override
  protected boolean onStateChange(int[] stateSet) {
    // Returns true only when the state picks a different colour; the dirty flag and invalidation
    // follow from that.
    final int newColor = tintList.getColorForState(stateSet, tintList.getDefaultColor());
    boolean colorChanged = cornerPaint.getColor() != newColor;
    if (colorChanged) {
      cornerPaint.setColor(newColor);
      dirty = true;
      invalidateSelf();
    }
    return colorChanged;
  }

  /**
   * An implementation is supplied through the static shadowRenderer, which every instance shares.
   */
  interface RoundRectDrawer {
    void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
  }
}
