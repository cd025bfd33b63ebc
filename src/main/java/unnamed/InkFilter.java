/*
 * Defines the "ink" entry: a LayeredFilter over the ink drawable with argument 1, left at its
 * default values and adjusted through contrast and brightness bars.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class InkFilter extends FilterItem{

	public InkFilter(Context context) {
		name = "ink";
		filter = createFilter(context);
		iconRes = R.drawable.ink_icon;
	}

	public Filter createFilter(Context context) {
		filter = new LayeredFilter(context, R.drawable.ink, 1);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
