package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

/**
 * Filter item "cartoon+" built on ColorPencilEffect with the flag set to true; it exposes
 * saturation, levels and brightness controls.
 */
public class CartoonPlusFilter extends FilterItem{

	public CartoonPlusFilter(Context context) {
		name = "cartoon+";
		filter = createFilter(context);
		iconRes = R.drawable.cartoonplus;
	}

	public Filter createFilter(Context context) {
		filter = new ColorPencilEffect(context, true);
		return filter;
	}

	/**
	 * Bars are added in this order, so they appear top to bottom as saturation, levels,
	 * brightness.
	 */
	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addLevelsBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
