/*
 * Defines the "coal" entry: a ShadedFilter over the coal drawable in TEXTURE_MODE that starts at
 * contrast 7 and saturation 0. It has only contrast and brightness bars, so no bar here changes
 * saturation.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

public class CoalFilter extends FilterItem{

	public CoalFilter(Context context) {
		name = "coal";
		filter = createFilter(context);
		iconRes = R.drawable.coal_icon;
	}

	public Filter createFilter(Context context) {
		filter = new ShadedFilter(context, R.drawable.coal, 1, TEXTURE_MODE, false);
		filter.setValue(CONTRAST_KEY, 7.0f);
		filter.setValue(SATURATION_KEY, 0.0f);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
