/*
 * Supplies a "cartoon" entry whose effect is created with a null context, with saturation, levels
 * and brightness bars all bound to the one instance built in the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

/**
 * Filter item "cartoon" built on ColorPencilEffect with the flag set to false.
 */
public class CartoonFilter extends FilterItem{

	public CartoonFilter() {
		name = "cartoon";
		filter = createFilter(null);
		iconRes = R.drawable.cartoon;
	}

	public Filter createFilter(Context context) {
		filter = new ColorPencilEffect(context, false);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addLevelsBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
