package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import top.cylenex.R;

/**
 * Filter item "sketch2": a ShadedFilter over sketch1 in IMAGE_MODE, leaving every value at its
 * default.
 */
public class Sketch2Filter extends FilterItem{

	public Sketch2Filter(Context context) {
		name = "sketch2";
		filter = createFilter(context);
		iconRes = R.drawable.colsketch;
	}

	public Filter createFilter(Context context) {
		filter = new ShadedFilter(context, R.drawable.sketch1, 1, IMAGE_MODE, false);
		return filter;
	}

	public void addControls(Context context, LinearLayout bar) {
		addSaturationBar(context, bar, this.filter);
		addContrastBar(context, bar, this.filter);
		addBrightnessBar(context, bar, this.filter);
	}

}
