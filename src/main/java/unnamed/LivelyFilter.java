/*
 * Builds the filter once in the constructor and binds saturation, contrast and brightness bars to
 * it. No starting values are set, so each bar opens at the filter's own default.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

/**
 * Filter item "lively": a ShadedFilter over chalk with argument 3 in IMAGE_MODE.
 */
public class LivelyFilter extends FilterItem{

	public LivelyFilter(Context context) {
		name = "lively";
		filter = createFilter(context);
		iconRes = R.drawable.lively_icon;
	}

	public Filter createFilter(Context context) {
		filter = new ShadedFilter(context, R.drawable.chalk, 3, IMAGE_MODE, false);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
