/*
 * Defines the "bold" entry: a BoldEffect built on the chalk drawable with argument 8, with
 * contrast, levels, saturation and brightness bars that all edit that one effect instance.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class BoldFilter extends FilterItem{

	public BoldFilter(Context context) {
		name = "bold";
		filter = createFilter(context);
		iconRes = R.drawable.bold_icon;
	}

	public Filter createFilter(Context context) {
		filter = new BoldEffect(context, R.drawable.chalk, 8);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addLevelsBar(context, bar, this.filter);
		addSaturationBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
