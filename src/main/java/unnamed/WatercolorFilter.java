/*
 * Describes the watercolor entry with its name, icon and a WaterRippleFilter, and offers contrast
 * and saturation bars bound to that filter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class WatercolorFilter extends FilterItem {
  public WatercolorFilter(Context context) {
    name = "watercolor";
    filter = createFilter(context);
    iconRes = R.drawable.aqua;
  }
  @Override
  public Filter createFilter(Context context) {
    // Each call also overwrites the filter field, so the latest instance replaces the earlier one.
    filter = new WaterRippleFilter(context);
    return filter;
  }

  @Override
  public void addControls(Context context, LinearLayout layout) {
    addContrastBar(context, layout, filter);
    addSaturationBar(context, layout, filter);
  }
}
